package unnamed;

/** The extension registry handed through a parse to nested messages; it holds no extensions. */
public final class ExtensionRegistry implements ExtensionLookup {}
