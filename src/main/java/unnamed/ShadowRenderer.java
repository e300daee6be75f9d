/*
 * The no-argument constructor fills the Object fields with a Path and Paints and sets three black
 * shades whose alpha fades from 68 to 20 to 0. The other constructor reuses the same fields for
 * two executors, a DefaultProvider and indexed objects with fixed numbers. Callers must know which
 * constructor built an instance before casting a field. All instances share the static color and
 * position arrays.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

import java.util.concurrent.Executors;

/** Holds either shadow drawing state or a worker pool setup, depending on the constructor used. */
public final class ShadowRenderer {

  public static final int[] radialColors = new int[3];
  public static final float[] radialPositions = new float[] {0f, .5f, 1f};
  public static final int[] linearColors = new int[4];
  public static final float[] linearPositions = new float[] {0f, 0f, .5f, 1f};

  public final Object fillPaint;
  public final Object fillPaintCopy;
  public final Object clearPaint;
  public final Object shadowPaint;
  public final Object path;

  public final int startColor;
  public final int midColor;
  public final int endColor;

  public ShadowRenderer() {
    this.path = new Path();

    this.clearPaint = new Paint();
    this.shadowPaint = new Paint();

    this.startColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    this.midColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    this.endColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
    ((Paint) shadowPaint).setColor(startColor);

    ((Paint) clearPaint).setColor(Color.TRANSPARENT);

    this.fillPaint = new Paint(Paint.DITHER_FLAG);
    ((Paint) fillPaint).setStyle(Paint.Style.FILL);
    // The copy is made after the style is set, so it keeps both the dither flag and the fill
    // style.
    this.fillPaintCopy = new Paint((Paint) fillPaint);
  }

  /** Sets up two fixed thread pools sized between 2 and 4 threads, plus their companion objects. */
  public ShadowRenderer(IndexedCallback callback) {
    // Thread count is the number of processors minus one, clamped to 2 through 4: 8 cores give 4,
    // 3 cores give 2, and 1 core still gives 2.
    this.shadowPaint = Executors.newFixedThreadPool(
        Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
        new PoolThreadFactory(false));
    this.fillPaint = Executors.newFixedThreadPool(
        Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
        new PoolThreadFactory(true));
    this.fillPaintCopy = new DefaultProvider();
    this.clearPaint = new IndexedCallback(17);
    this.path = new IndexedTask(7);
    this.startColor = 4;
    this.midColor = Integer.MAX_VALUE;
    this.endColor = 20;
  }
}
