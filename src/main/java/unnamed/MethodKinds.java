package unnamed;

/** The kinds of a message's dynamicMethod, numbered as its switch cases (0 to 7). */
public final class MethodKinds {
  public static int indexOf(int method) {
    return method;
  }
}
