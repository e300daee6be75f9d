package unnamed;

public final class TextOps {
    private TextOps() {
    }

    /** The switch case of a message's dynamicMethod kind: kinds are numbered as the cases (0 to 7). */
    public static int methodOrdinal(int method) {
        return method;
    }
}
