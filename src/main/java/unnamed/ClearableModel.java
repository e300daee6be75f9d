package unnamed;

import androidx.lifecycle.ViewModel;

/** A ViewModel whose subclasses release what they hold in onCleared. */
public abstract class ClearableModel extends ViewModel {
}
