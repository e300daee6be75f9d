/*
 * Contract for a popup that can be shown, dismissed, asked whether it is showing, and that exposes
 * its PopupBuilder.
 */
package unnamed;

public interface Dismissible {

    boolean isShowing();

    void dismiss();

    void show();

    PopupBuilder getBuilder();
}
