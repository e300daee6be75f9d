package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/** Hears a menu presenter close a menu or open a sub-menu. */
public interface MenuPresenterCallback extends MenuPresenter.Callback {
}
