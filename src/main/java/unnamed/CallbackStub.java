package unnamed;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

/** Takes results sent through its binder to its owner. */
public final class CallbackStub extends IResultReceiver.Stub implements CallbackBinder {
  public final ServiceBinderParcelable owner;

  public CallbackStub(ServiceBinderParcelable owner) {
    this.owner = owner;
  }

  @Override
  public void send(int resultCode, Bundle resultData) {
    owner.onResult(resultCode, resultData);
  }
}
