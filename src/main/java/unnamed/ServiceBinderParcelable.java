/*
 * Parcelable that is written to a parcel as a binder: the first write wraps this object in a
 * CallbackStub, and every write sends that same binder. onResult is an empty hook that subclasses
 * may override.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ServiceBinderParcelable implements Parcelable {
  public static final Parcelable.Creator<ServiceBinderParcelable> CREATOR = new IndexedCreator(24);
  public CallbackBinder binder;

  public void onResult(int resultCode, Bundle resultData) {}

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Locking on this object means concurrent writes create one stub and all write the same
    // binder.
    synchronized (this) {
      if (this.binder == null) {
        this.binder = new CallbackStub(this);
      }
      parcel.writeStrongBinder(this.binder.asBinder());
    }
  }
}
