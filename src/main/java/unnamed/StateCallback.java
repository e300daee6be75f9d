package unnamed;

/** A saved-state callback whose kind selects its role, on its target. */
public final class StateCallback {
    public final int kind;
    public final Object target;

    public StateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
