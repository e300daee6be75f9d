package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link ServiceBinderParcelable} back from a parcel, keeping the binder it was sent with. */
public final class IndexedCreator implements Parcelable.Creator<ServiceBinderParcelable> {
  public final int kind;

  public IndexedCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public ServiceBinderParcelable createFromParcel(Parcel parcel) {
    ServiceBinderParcelable receiver = new ServiceBinderParcelable();
    IBinder binder = parcel.readStrongBinder();
    receiver.binder = () -> binder;
    return receiver;
  }

  @Override
  public ServiceBinderParcelable[] newArray(int size) {
    return new ServiceBinderParcelable[size];
  }
}
