package unnamed;

/** Where an event comes from; its toString names it. */
public interface EventSource {
}
