package unnamed;

public final class CacheState {
    /** SystemClock.elapsedRealtime of the last save of the listed contacts. */
    public long lastUpdate;
}
