package unnamed;

public final class TextOps {
    private TextOps() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
