/*
 * Holds one back-stack entry built from BackStackEntryParams, copying its destination, arguments,
 * id, saved state, view model store owner and maximum lifecycle state. updateLifecycle performs
 * one-time setup, guarded by initialized: it attaches the saved-state controller, optionally
 * attaches the owner, and restores saved state. Every call then pushes the lower of currentState
 * and maxState into the lifecycle registry. copyArguments hands out a separate Bundle rather than
 * the stored one.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public final class NavBackStackEntry {

    public final BackStackEntryParams entryParams;
    public final StateController savedStateController;
    public final Destination destination;
    public final Bundle arguments;
    public final ModelStoreOwner viewModelStoreOwner;
    public final String entryId;
    public final Bundle savedStateBundle;
    public final StateRegistry lifecycleRegistry;
    public boolean initialized;
    public LifecycleState currentState;
    public LifecycleState maxState;

    /**
     * Builds an empty bundle from zero pairs and copies every argument into it, so edits to the
     * result leave the stored arguments untouched; returns null when there were no arguments.
     */
    public final Bundle copyArguments() {
        Bundle arguments = this.arguments;
        if (arguments == null) {
            return null;
        } else {
            Pair[] pairs = new Pair[0];
            Bundle copy = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
            copy.putAll(arguments);
            return copy;
        }
    }

    public final void updateLifecycle() {
        if (!this.initialized) {
            savedStateController.attach();
            this.initialized = true;
            // Owner attachment runs only when the params carried a view model store owner, and
            // always before saved state is restored.
            if (viewModelStoreOwner != null) {
                SharedUtils.attachOwner(this.entryParams);
            }
            savedStateController.restore(this.savedStateBundle);
        }
        // Caps by enum ordinal: currentState ordinal 4 with maxState ordinal 2 sets maxState;
        // equal ordinals set currentState.
        if (this.maxState.ordinal() < this.currentState.ordinal()) {
            this.lifecycleRegistry.setCurrentState(this.maxState);
        } else {
            this.lifecycleRegistry.setCurrentState(this.currentState);
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(Reflection.getOrCreateKotlinClass(this.entryParams.getClass()).getSimpleName());
        sb.append("(" + this.entryId + ")");
        sb.append(" destination=");
        sb.append(this.destination);
        return sb.toString();
    }

    public NavBackStackEntry(final BackStackEntryParams entryParams) {
        super();
        this.entryParams = entryParams;
        this.destination = entryParams.destination;
        this.arguments = entryParams.arguments;
        this.maxState = entryParams.maxState;
        this.viewModelStoreOwner = entryParams.viewModelStoreOwner;
        this.entryId = entryParams.id;
        this.savedStateBundle = entryParams.savedState;
        this.savedStateController = new StateController(new StateControllerImpl(entryParams, new StateCallback(3, entryParams)));
        final LazyValue savedStateLazy = new LazyValue(new EntryInitializer(0));
        this.lifecycleRegistry = new StateRegistry(entryParams);
        // The registry receives this state only once updateLifecycle runs.
        this.currentState = LifecycleState.INITIALIZED;
        savedStateLazy.getValue();
        new LazyValue(new EntryInitializer(1));
    }
}
