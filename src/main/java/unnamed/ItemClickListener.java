package unnamed;

import android.view.View;

/** A click listener that tells its callback which view was clicked, by sourceId. */
public final class ItemClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ItemClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(view, sourceId);
    }
}
