package unnamed;

/** What a ResultTask gives back. */
public interface TaskResult {
}
