package unnamed;

import android.os.IInterface;

/** The binder through which a result comes back. */
public interface CallbackBinder extends IInterface {
}
