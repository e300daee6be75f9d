package unnamed;

/** Holds the first step of a long-click pipeline. */
public class Holder {
    public final Object callback;

    public Holder(Object callback) {
        this.callback = callback;
    }
}
