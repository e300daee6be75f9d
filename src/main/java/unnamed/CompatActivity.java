package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

/** An activity with a compat delegate and a saved-state registry. */
public interface CompatActivity extends SavedStateRegistryOwner {
  CompatDelegate getDelegate();
}
