package unnamed;

/** A pipeline whose first step is the given Range. */
public final class Transform extends Holder {
    public Transform(Range range) {
        super(range);
    }
}
