/*
 * Adapts a CarouselLayoutManager's size and padding into the container size, start and end offsets
 * and start and end paddings that AbstractCarouselStrategy asks for. The stored mode picks one of
 * two formulas in every method: mode 0 is one case and any other value falls to the default
 * branch.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutStrategy extends AbstractCarouselStrategy {

    public final int mode;

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutStrategy(CarouselLayoutManager layoutManager, int orientation) {
        // The superclass gets 0 when orientation is 1 and 1 for any other value, so for the inputs
        // 0 and 1 it holds the opposite of mode.
        super(orientation == 1 ? 0 : 1);
        this.mode = orientation;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getContainerSize() {
        switch (this.mode) {
            case 0:
                // Mode 0 uses the full height. The other branch subtracts the bottom padding, so a
                // height of 800 with a bottom padding of 20 gives 780.
                return layoutManager.getHeight();
            default:
                return this.layoutManager.getHeight() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getStartOffset() {
        switch (this.mode) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndOffset() {
        switch (this.mode) {
            case 0:
                // The end offset is the inner right edge: a width of 1080 with a right padding of
                // 40 gives 1040. The default branch returns the raw width.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getPaddingStart() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager layoutManager = this.layoutManager;
                // In a right-to-left layout the start padding is the width; otherwise it is zero.
                return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? layoutManager.getWidth() : 0;
        }
    }

    @Override
    public final int getPaddingEnd() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                // In the default mode the end padding reads the top padding.
                return layoutManager.getPaddingTop();
        }
    }
}
