/*
 * Abstract action-bar facade: subclasses must implement the title, display-option, menu,
 * navigation and callback operations. The remaining hooks have defaults that report false, return
 * null or do nothing, so a subclass overrides only the ones it supports.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBarWrapper {
	public abstract void collapseActionView();

	public abstract Context getContext();

	public abstract int getDisplayOptions();

	public abstract void invalidateMenu();

	public abstract boolean isOverflowShowing();

	public abstract boolean performShortcut(int keyCode, KeyEvent keyEvent);

	public abstract void setDisplayShowHome(boolean show);

	public abstract void setDisplayShowTitle(boolean show);

	public abstract void setElevation(float elevation);

	public abstract void setHomeButtonEnabled(boolean enabled);

	public abstract void setNavigationMode(int mode);

	public abstract void setShowHideAnimationEnabled(boolean enabled);

	public abstract void setSubtitle(CharSequence subtitle);

	public abstract void setTitle(String title);

	public abstract void setWindowCallback(WindowCallback windowCallback);

	/**
	 * The boolean hooks below all answer false unless a subclass overrides them.
	 */
	public boolean isVisible() {
		return false;
	}

	public boolean hasMenu() {
		return false;
	}

	public void onDestroy() {
	}

	public boolean onKeyEvent(KeyEvent keyEvent) {
		return false;
	}

	public boolean hasExpandedActionView() {
		return false;
	}

	/**
	 * Returns null by default, so callers must handle a missing action mode.
	 */
	public ActionModeCompat getActionProvider(ActionModeCallback callback) {
		return null;
	}
}
