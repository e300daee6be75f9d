/*
 * Carries, in final fields set once by the constructor, what an async listener may need: the
 * channel state and its async context, alongside both the connection's base request and the
 * servlet-level request.
 */
package unnamed;

/**
 * Tells async listeners what went asynchronous: the context, the request and its response.
 */
public final class AsyncContextEvent {
    public final ContextHandler context;
    public final AsyncContextState asyncContext;
    public final ChannelState state;
    public final JettyRequest baseRequest;
    public final ServletRequest request;
    public final OutputBuffer response;

    public AsyncContextEvent(ContextHandler context, AsyncContextState asyncContext, ChannelState state,
            JettyRequest baseRequest, ServletRequest request, OutputBuffer response) {
        this.context = context;
        this.asyncContext = asyncContext;
        this.state = state;
        this.baseRequest = baseRequest;
        this.request = request;
        this.response = response;
    }
}
