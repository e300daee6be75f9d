package unnamed;

/** The successful outcome of a long-click step, holding its value. */
public final class Value extends Result implements Outcome {
    public Value(Object value) {
        super(value);
    }
}
