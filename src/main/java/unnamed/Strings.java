package unnamed;

public final class Strings {
  private Strings() {
  }

  /** The switch case of a message's dynamicMethod kind: kinds are numbered as the cases (0 to 7). */
  public static int methodIdOf(int method) {
    return method;
  }
}
