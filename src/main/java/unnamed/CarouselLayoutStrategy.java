package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutStrategy extends AbstractCarouselStrategy {

    public final int mode;

    public final CarouselLayoutManager layoutManager;

    /**
     * The mode keeps the raw orientation, but the parent receives the opposite one.
     */
    public CarouselLayoutStrategy(CarouselLayoutManager layoutManager, int orientation) {
        // An orientation of 1 passes 0 to the parent, and any other value passes 1.
        super(orientation == 1 ? 0 : 1);
        this.mode = orientation;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getContainerSize() {
        // Only mode 0 is special-cased; every other value, including 1, takes the default branch
        // here and in the getters below.
        switch (this.mode) {
            case 0:
                return layoutManager.o;
            default:
                return this.layoutManager.o - layoutManager.D();
        }
    }

    @Override
    public final int getStartOffset() {
        switch (this.mode) {
            case 0:
                return layoutManager.E();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndOffset() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.n - this.layoutManager.F();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int getPaddingStart() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager layoutManager = this.layoutManager;
                // When B0() holds, the start padding is n; otherwise it is zero.
                return layoutManager.B0() ? layoutManager.n : 0;
        }
    }

    @Override
    public final int getPaddingEnd() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return layoutManager.G();
        }
    }
}
