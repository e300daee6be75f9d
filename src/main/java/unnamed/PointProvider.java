package unnamed;

import android.graphics.PointF;

/**
 * Provider for {@link android.graphics.PointF} through a {@link #pointAt(int)} method.
 */
public interface PointProvider {

	/**
	 * Returns the point for the given index.
	 *
	 * @param index Index of the point
	 * @return The {@link android.graphics.PointF} object
	 */
	PointF pointAt(int index);
}
