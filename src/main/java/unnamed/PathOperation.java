package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of a shape's path, applied under a transform. */
public abstract class PathOperation {
  public final Matrix transformMatrix = new Matrix();

  public abstract void applyTransform(Matrix matrix, Path path);
}
