package unnamed;

/** A host of UPnP services that incoming messages are handled for. */
public interface ServiceHost {}
