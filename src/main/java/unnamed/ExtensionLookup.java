package unnamed;

/** Where a parse looks up extension fields; the messages here declare none. */
public interface ExtensionLookup {}
