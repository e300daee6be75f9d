/*
 * Gathers a title, a message and two buttons in an AlertParams, then create copies them into a
 * platform AlertDialog.Builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

/** Collects a dialog's settings in params, then builds it with the context's theme. */
public final class AlertBuilder {
    public final AlertParams params;

    public AlertBuilder(Context context) {
        // Wrapping the context with its own theme makes the dialog take on the caller's styling.
        this.params = new AlertParams(new ContextThemeWrapper(context, context.getTheme()));
    }

    public final AlertDialog create() {
        AlertParams p = params;
        return new AlertDialog.Builder(p.context)
            .setTitle(p.title)
            .setMessage(p.message)
            .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
            .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
            .create();
    }
}
