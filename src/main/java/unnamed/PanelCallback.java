/*
 * Serves several callback roles through one object and uses target and busy differently for each
 * role. The roles are a text-direction check against a DirectionHeuristic, a list builder that
 * appends numbers to a StringBuilder, a failure description in toString, and menu presenter
 * callbacks that forward to a PanelHolder's toolbar and window callback. busy is the fallback
 * direction in the text check, a first-item marker in the list builder, the retry flag in
 * toString, and a reentry guard while a menu closes.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

import java.io.InputStream;

public final class PanelCallback
        implements MenuPresenterCallback, PanelListener {

    public final Object target;
    public boolean busy;
    public int kind;

    public PanelCallback(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    public PanelCallback(Object target, boolean busy, int type) {
        this.kind = type;
        this.target = target;
        this.busy = busy;
    }

    /**
     * Kind 3, with textDir as target and flag as the fallback direction result.
     */
    public PanelCallback(DirectionHeuristic textDir, boolean flag) {
        this(textDir, flag, 3);
    }

    /**
     * Kind 1 with busy set to true, so the first onData writes no separator.
     */
    public PanelCallback(StringBuilder buf) {
        this(buf, true, 1);
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isRtlText(CharSequence text, int length) {
        // length is that of the prefix to scan. It must be between 0 and text.length(), and text
        // must be non-null, or IllegalArgumentException is thrown.
        if (text != null && length >= 0 && 0 <= text.length() - length) {
            // A null heuristic returns the fallback without scanning.
            if (((DirectionHeuristic)
                    target) ==
                    null) {
                return isBusy();
            }
            // 0: right-to-left, 1: left-to-right, 2: not decided yet
            int dir = 2;
            for (int i = 0; i < length && dir == 2; ++i) {
                // The first strong character decides.
                switch (Character.getDirectionality(text.charAt(i))) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        dir = 1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        dir = 0;
                        break;
                    default:
                        dir = 2;
                        break;
                }
            }
            // For "123 abc" the digits and the space are not strong, so 'a' decides left-to-right
            // and the result is false. An all-digit prefix or a length of 0 yields busy.
            return dir == 0 ? true : (dir == 1 ? false : isBusy());
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean onData(InputStream stream, int type) {
        StringBuilder tape = (StringBuilder) target;
        if (busy) {
            busy = false;
        } else {
            tape.append(", ");
        }
        tape.append(type);
        return true;
    }

    @Override
    public String toString() {
        // Only kind 2 describes the exception in target with busy as the retry flag, e.g.
        // ...[failure=java.io.IOException,retry=true].
        switch (kind) {
            case 2: {
                Exception error = (Exception) target;
                return String.format("%s[failure=%s,retry=%b]", super.toString(), error, busy);
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // busy blocks reentry, so a close triggered from inside dismissPopupMenus or onPanelClosed
        // returns at once.
        if (busy) {
            return;
        }
        busy = true;
        PanelHolder holder = (PanelHolder) target;
        // Hides the overflow menu and dismisses a showing sub-menu popup.
        holder.toolbar.dismissPopupMenus();
        holder.callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        busy = false;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        PanelHolder holder = (PanelHolder) target;
        // Reports the sub-menu to the window callback under the support action bar feature and
        // returns true.
        holder.callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu);
        return true;
    }

}
