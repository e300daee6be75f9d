/*
 * Dialog fragment base holding an insertion-ordered, duplicate-free item set.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SelectionFragment extends androidx.fragment.app.DialogFragment {

  public final LinkedHashSet items = new LinkedHashSet<>();

}
