package unnamed;

/** The value a long-click step hands to the next one. */
public final class Value extends Result {
    public Value(Object value) {
        super(value);
    }
}
