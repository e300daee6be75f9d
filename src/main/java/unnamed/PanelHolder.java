package unnamed;

import androidx.appcompat.widget.Toolbar;

/** A toolbar's action bar panel: the toolbar and the window callback its menus report to. */
public final class PanelHolder {
    public final Toolbar toolbar;
    public final WindowCallback callback;

    public PanelHolder(Toolbar toolbar, WindowCallback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }
}
