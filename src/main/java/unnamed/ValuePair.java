package unnamed;

/** A key and its value, for {@link BundleUtil#bundleOf}. */
public final class ValuePair {
    public final String first;
    public final Object second;

    public ValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
