/*
 * Declares the size, offsets and paddings a carousel layout reads along the orientation fixed at
 * construction.
 */
package unnamed;

/** A carousel's bounds along one orientation. */
public abstract class AbstractCarouselStrategy {

    /**
     * Final, so a strategy never changes axis.
     */
    public final int orientation;

    public AbstractCarouselStrategy(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getContainerSize();

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract int getPaddingStart();

    public abstract int getPaddingEnd();
}
