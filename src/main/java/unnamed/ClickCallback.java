/*
 * Receives a clicked view together with an integer id for its source.
 */
package unnamed;

import android.view.View;

public interface ClickCallback {
    void onClick(View view, int sourceId);
}
