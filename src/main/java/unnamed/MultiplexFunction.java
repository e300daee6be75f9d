/*
 * Packs several unrelated one-argument callbacks into one Function1, choosing the behavior by kind
 * and reading two captured values whose types depend on kind. Kind 0 loads configuration for a
 * feature with a location sink, 1 queues a ringtone task and returns a short id, 2 cancels a
 * delayed task, 3 chains a holder's callback into another lambda, 4 confirms removing a contact's
 * ringtone, 5 saves contact ids under a lock, and any other kind shows a snackbar.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.location.LocationResult;
import com.google.android.material.snackbar.Snackbar;

import com.welteria.topislamicringtone.R;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiplexFunction extends Lambda implements Function1 {

    /**
     * Captured values whose meaning depends on kind. A value of the wrong type for its kind fails
     * with ClassCastException in invoke.
     */
    public final Object arg2;
    public final Object arg1;
    public final int kind;

    public MultiplexFunction(int kind, Object arg1, Object arg2) {
        super(1);
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Kind 3, with holder stored as arg1.
     */
    public MultiplexFunction(Holder holder, Function1 callback) {
        this(3, holder, callback);
    }

    /**
     * Kind 5. The order is swapped here, so context becomes arg1 and the list becomes arg2.
     */
    public MultiplexFunction(List list, Context context) {
        this(5, context, list);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                FeatureSpec spec = (FeatureSpec) arg;
                // The feature's string form is the id. The spec and the LocationResult from arg2
                // are wrapped in a LocationSink that is handed to loadConfig.
                String featureId = String.valueOf(spec.feature);
                LocationSink locationSink = new LocationSink(spec, (LocationResult) arg2);
                return WorkScheduler.loadConfig((Context) arg1, featureId, false, locationSink);
            }
            case 1: {
                String ringtoneUrl = (String) arg;
                // Submits a TaskSpec for the URL to the ringtone cache of the context in arg1
                // before building the id.
                AbstractCollectionBase.submit(RingtoneCache.cacheFor((Context) arg1), new TaskSpec(ringtoneUrl, 0));
                StringBuilder id = new StringBuilder();
                id.append((String) arg2);
                id.append(':');
                int size = ringtoneUrl.length();
                id.append(ringtoneUrl.substring(size - (8 > size ? size : 8)));
                return id.toString();
            }
            case 2: {
                ViewHost viewHost = (ViewHost) arg1;
                // Removes the pending task from the view host's handler so it does not run later.
                viewHost.handler.removeCallbacks((DelayedTask) arg2);
                return Unit.INSTANCE;
            }
            case 3: {
                // The callback's result is cast to Value. Its content goes through a kind 3
                // DispatchLambda bound to this, and that result is wrapped in a new Value.
                Object result = (Outcome) ((Function1) ((Holder) arg1).callback).invoke(arg);
                result = new DispatchLambda(3, this).invoke(((Value) result).value);
                return new Value(result);
            }
            case 4: {
                ViewEvent viewEvent = (ViewEvent) arg;
                View view = viewEvent.view;
                boolean confirmed = viewEvent.confirm;
                // Only a confirming event opens the dialog. Its title names the contact, and its
                // OK button runs RemoveRingtoneAction for the event's owner, view and index. In
                // both cases the soft keyboard is hidden and TRUE is returned.
                if (confirmed) {
                    AlertBuilder builder = new AlertBuilder(view.getContext());
                    ContactRef contact = (ContactRef) arg2;
                    Context context = (Context) arg1;
                    AlertParams params = builder.params;
                    params.title = context.getString(R.string.remove_ringtone_ask, contact.displayName);
                    params.message = context.getString(R.string.remove_ringtone);
                    params.positiveButtonText = context.getString(R.string.ok);
                    params.positiveButtonListener = new RemoveRingtoneAction(viewEvent.owner, view, contact, viewEvent.index);
                    params.negativeButtonText = context.getString(R.string.cancel);
                    params.negativeButtonListener = new DismissListener(1);
                    builder.create().show();
                }
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return Boolean.TRUE;
            }
            case 5: {
                Iterable iterable = (List) arg2;
                Context context = (Context) arg1;
                Integer integer;
                // The timestamp update and the id save both happen under RingtoneCache.lock, so
                // other code holding the lock sees them together.
                synchronized (RingtoneCache.lock) {
                    RingtoneCache.state.lastUpdate = SystemClock.elapsedRealtime();
                    // Sized to the source list, falling back to 10 only for an iterable whose size
                    // is not known.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ContactRow contactRow : (Iterable<ContactRow>) iterable) {
                        arrayList.add(Integer.valueOf(contactRow.id));
                    }
                    integer = ContactStore.instance.forContext(context).saveIds(arrayList);
                }
                return integer;
            }
            default: {
                // The default kind reads arg as a string resource id, formats it with the label of
                // the RingtoneType in arg2, and shows it as a long snackbar on the view in arg1.
                int res = ((Number) arg).intValue();
                View view = (View) arg1;
                Context context = view.getContext();
                RingtoneType type = (RingtoneType) arg2;
                String message = context.getString(res, context.getString(type.stringRes));
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }

    }
}
