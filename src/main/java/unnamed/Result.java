package unnamed;

/** A finished step's value. */
public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
