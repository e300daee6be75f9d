package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineSegment extends PathOperation {
  public float x;
  public float y;

  @Override
  public final void applyTransform(Matrix matrix, Path path) {
    // Draw the line in untransformed space, then restore the transform
    Matrix inverse = this.transformMatrix;
    // transformMatrix is reused as scratch space, so its earlier contents are overwritten.
    matrix.invert(inverse);
    path.transform(inverse);
    path.lineTo(x, y);
    path.transform(matrix);
  }
}
