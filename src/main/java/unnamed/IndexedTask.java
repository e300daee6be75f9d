package unnamed;

/** A task whose kind selects its role. */
public final class IndexedTask {
  public final int kind;

  public IndexedTask(int kind) {
    this.kind = kind;
  }
}
