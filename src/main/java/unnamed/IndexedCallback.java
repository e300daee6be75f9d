package unnamed;

/** A callback whose kind selects its role. */
public final class IndexedCallback {
  public final int kind;

  public IndexedCallback(int kind) {
    this.kind = kind;
  }
}
