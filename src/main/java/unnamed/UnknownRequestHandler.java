package unnamed;

/**
 * Catch-all handler: it accepts every request, then throws IllegalStateException naming that
 * request.
 */
public final class UnknownRequestHandler extends RequestHandler {
	@Override
	public final boolean canHandle(Request request) {
		return true;
	}

	@Override
	public final RequestResult handle(Request request) {
		throw new IllegalStateException("Unrecognized type of request: " + request);
	}
}
