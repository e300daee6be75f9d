/*
 * Mutable holder of dialog settings: title, icon, message, button texts and their click listeners,
 * a custom view or item adapter with selection state, a cancelable flag and a tag. It also keeps
 * the themed context it was built with and an inflater taken from that context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

public final class AlertParams {
  public CharSequence title;
  public Drawable icon;
  public CharSequence message;
  public CharSequence positiveButtonText;
  public CharSequence negativeButtonText;
  public DialogInterface.OnClickListener negativeButtonListener;
  public DialogInterface.OnClickListener positiveButtonListener;
  public DialogInterface.OnClickListener neutralButtonListener;
  public boolean cancelable;
  public View customView;
  public ItemAdapter adapter;
  public Object checkedItem;
  /**
   * -1 is the starting value, before any index has been chosen.
   */
  public int selectedIndex = -1;
  public String tag;
  /**
   * Both final fields are set once in the constructor. The inflater is taken from this context, so
   * views it inflates use this context's theme.
   */
  public final ContextThemeWrapper context;
  public final LayoutInflater inflater;

  public AlertParams(ContextThemeWrapper context) {
    this.context = context;
    this.inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
}
