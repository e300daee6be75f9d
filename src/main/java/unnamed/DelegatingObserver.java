package unnamed;

/**
 * Forwards completion, errors and context to a wrapped observer; subclasses override whatever they
 * intercept, but getContext is final and always comes from the delegate.
 */
public abstract class DelegatingObserver implements Observer {
	public final Observer delegate;

	public DelegatingObserver(Observer delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onComplete() {
		this.delegate.onComplete();
	}

	@Override
	public void onError(Throwable error) {
		this.delegate.onError(error);
	}

	@Override
	public final ObserverContext getContext() {
		return this.delegate.getContext();
	}

	/**
	 * Takes the wrapper's downstream observer as the delegate, not the wrapper itself.
	 */
	public DelegatingObserver(ObserverWrapper wrapper) {
		this.delegate = wrapper.downstream;
	}
}
