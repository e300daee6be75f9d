/*
 * Holds one mutable int, starting at the value given to the constructor.
 */
package unnamed;

/**
 * A count.
 */
public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
