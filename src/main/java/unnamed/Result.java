package unnamed;

/** A finished long-click step's value. */
public class Result extends Success<Object> {
    public Result(Object value) {
        super(value);
    }
}
