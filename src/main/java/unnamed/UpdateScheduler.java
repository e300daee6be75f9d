package unnamed;

import android.os.Handler;

/** Runs updates, directly under its lock or through message 1 on its handler. */
public abstract class UpdateScheduler {
	public final Object lock = new Object();
	public final Handler handler;

	public UpdateScheduler(Handler handler) {
		this.handler = handler;
	}

	public abstract void performUpdate();
}
