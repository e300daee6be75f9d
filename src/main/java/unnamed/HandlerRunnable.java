package unnamed;

import android.os.Handler;

/**
 * The kind chosen at construction selects the work: 0 sends message code 1 through the owner's
 * handler, and any other value runs the owner's update directly.
 */
public final class HandlerRunnable implements Runnable {
	public final int kind;
	public final UpdateScheduler owner;

	public HandlerRunnable(UpdateScheduler owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				Handler handler = this.owner.handler;
				handler.sendMessage(handler.obtainMessage(1));
				return;
			}
			default:
				UpdateScheduler scheduler = this.owner;
				// Holds the owner's lock so the update is serialized with other code that
				// synchronizes on it.
				synchronized (scheduler.lock) {
					scheduler.performUpdate();
				}
				return;
		}
	}
}
