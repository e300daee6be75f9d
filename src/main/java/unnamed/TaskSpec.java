package unnamed;

/** A ringtone to cache and how many tries it has had. */
public final class TaskSpec {
    public final String url;
    public final int attempt;

    public TaskSpec(String url, int attempt) {
        this.url = url;
        this.attempt = attempt;
    }
}
