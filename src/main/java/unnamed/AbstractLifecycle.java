/*
 * Runs a start/stop lifecycle whose state codes are -1 failed, 0 stopped, 1 starting, 2 started
 * and 3 stopping. Subclasses supply doStart and doStop, and the final start and stop methods call
 * them while holding the shared lock and moving the state through the intermediate code. Any
 * Throwable raised during a transition goes through fail, which records -1, and is then rethrown
 * to the caller. The query methods read the volatile state without the lock, so they may see a
 * transition that is still in progress.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractLifecycle implements Lifecycle {
	public static final AppLogger LOG;
	public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
	public final Object lock = new Object();
	/**
	 * Writes happen only inside start, stop and fail; volatile lets the unlocked query methods see
	 * them.
	 */
	public volatile int state = 0;
	public long stopTimeout = 30000L;

	static {
		LOG = LogConfig.getLogger(AbstractLifecycle.class.getName());
	}

	public abstract void doStart();

	public abstract void doStop();

	public final boolean isRunning() {
		// Copies the volatile field once so both comparisons test the same value even if another
		// thread changes state in between.
		int state = this.state;
		return state == 2 || state == 1;
	}

	public final boolean isStarted() {
		return this.state == 2;
	}

	public final boolean isStarting() {
		return this.state == 1;
	}

	public final boolean isStopped() {
		return this.state == 0;
	}

	/**
	 * Codes outside -1..3 fall through to null, so callers printing this value must allow for a
	 * null.
	 */
	public final String getState() {
		int state = this.state;
		if (state == -1) {
			return "FAILED";
		}
		if (state == 0) {
			return "STOPPED";
		}
		if (state == 1) {
			return "STARTING";
		}
		if (state == 2) {
			return "STARTED";
		}
		if (state != 3) {
			return null;
		}
		return "STOPPING";
	}

	/**
	 * Only a starting or started component returns early, so a call in the stopped, stopping or
	 * failed state runs doStart again. For example, state -1 passes the check, becomes 1, and
	 * becomes 2 if doStart returns normally.
	 */
	public final void start() {
		synchronized (this.lock) {
			try {
				int state = this.state;
				if (state == 2 || state == 1) {
					return;
				}
				AppLogger logger = LOG;
				logger.getClass();
				this.state = 1;
				Iterator it = this.listeners.iterator();
				if (it.hasNext()) {
					if (it.next() == null) {
						throw null;
					}
					throw new ClassCastException();
				}
				doStart();
				this.state = 2;
				if (logger.isDebugEnabled()) {
					StartupTimer.mark();
				}
				Iterator it2 = this.listeners.iterator();
				if (it2.hasNext()) {
					if (it2.next() == null) {
						throw null;
					}
					throw new ClassCastException();
				}
			} catch (Throwable error) {
				fail(error);
				throw error;
			}
		}
	}

	/**
	 * Mirrors start: it returns early only when stopping or stopped, so a started, starting or
	 * failed component moves through 3 to 0. If doStop throws, the state ends at -1 rather than 0.
	 */
	public final void stop() {
		synchronized (this.lock) {
			try {
				int state = this.state;
				if (state == 3 || state == 0) {
					return;
				}
				LOG.getClass();
				this.state = 3;
				Iterator it = this.listeners.iterator();
				if (it.hasNext()) {
					if (it.next() == null) {
						throw null;
					}
					throw new ClassCastException();
				}
				doStop();
				this.state = 0;
				Iterator it2 = this.listeners.iterator();
				if (it2.hasNext()) {
					if (it2.next() == null) {
						throw null;
					}
					throw new ClassCastException();
				}
			} catch (Throwable error) {
				fail(error);
				throw error;
			}
		}
	}

	/**
	 * Sets the failed code without taking the lock, so when called directly it can overwrite a
	 * state written concurrently by start or stop.
	 */
	public final void fail(Throwable error) {
		this.state = -1;
		if (LOG.isDebugEnabled()) {
			toString();
			Objects.toString(error);
		}
		Iterator it = this.listeners.iterator();
		if (it.hasNext()) {
			throw ListenerErrors.forListener(it);
		}
	}

	@Override
	public String toString() {
		Class<?> cls = getClass();
		String simpleName = cls.getSimpleName();
		// An anonymous subclass has an empty simple name, so the superclass name is used instead;
		// without this the text would begin with "@".
		if (simpleName.length() == 0 && cls.getSuperclass() != null) {
			simpleName = cls.getSuperclass().getSimpleName();
		}
		// The hash code is printed in hex followed by the state name, for example
		// "Worker@1b6d3586{STARTED}".
		return String.format("%s@%x{%s}", new Object[]{simpleName, Integer.valueOf(hashCode()), getState()});
	}

	public void setStopTimeout(long stopTimeout) {
		this.stopTimeout = stopTimeout;
	}
}
