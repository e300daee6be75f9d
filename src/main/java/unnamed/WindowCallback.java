package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Hears a window's panels (by feature id) open and close their menus. */
public interface WindowCallback {
    void onMenuOpened(int featureId, MenuBuilder menu);

    void onPanelClosed(int featureId, MenuBuilder menu);
}
