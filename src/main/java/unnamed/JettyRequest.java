/*
 * Adapts an HTTP connection's request state to the HttpRequest interface. Parsed request data
 * comes from the RequestInfo field, the body from the HttpInput, and async state from the
 * ChannelState held by the connection. getInputStream sets readerState to 1 and may send an
 * interim 100 Continue before the body is read. startAsync creates or reuses an AsyncContextState,
 * sets the channel's async state to STARTED inside the channel's request-state scope, and then
 * runs any listeners taken from the channel. Attributes live in a lazily created map, and
 * storeAttribute tells the registered listeners about adds, removes and replacements.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

public final class JettyRequest
        implements HttpRequest {

    public static final Logger LOG;
    /**
     * Attribute listeners notified by storeAttribute. Each element is cast to AttributeListener
     * there, so only such objects may be added.
     */
    public final ArrayList listeners = new ArrayList<>();
    public final HttpConnection connection;
    public final HttpInput input;

    /**
     * Passed into both the async events and the attribute events this request builds.
     */
    public ContextHandler contextHandler;
    /**
     * Parsed request line and parameters. While this is null, getMethod, getRequestURI and
     * getFields return null, getParameterValues returns an empty enumeration, and isHead returns
     * false.
     */
    public RequestInfo requestInfo;
    public AsyncContextState asyncContext;
    /**
     * Null until the first storeAttribute, which creates it with initial size 4.
     */
    public AttributeMap attributes;
    public boolean handled;
    /**
     * getQueryString replaces null with an empty string the first time it is read.
     */
    public String queryString;

    public long timestamp;

    /**
     * When non-null, startAsync throws IllegalStateException carrying this text.
     */
    public String asyncUnsupportedMsg = null;
    public Dispatcher dispatcher;
    /**
     * Selects square brackets instead of parentheses in toString.
     */
    public boolean flagged = false;
    /**
     * getInputStream proceeds only from 0 or 1 and leaves it at 1. Any other value makes it throw.
     */
    public int readerState = 0;
    public OutputBuffer outputBuffer;
    public String authType;
    public String protocol;

    static {
        LOG = Log.getLogger(JettyRequest.class.getName());
        Collections.singleton(Locale.getDefault());
        new Counter(0x1);
    }

    public JettyRequest(HttpConnection connection, HttpInput input) {
        this.connection = connection;
        this.input = input;
    }

    /**
     * Finds the underlying JettyRequest for a servlet request. It returns the request itself if it
     * is one, else the request of an HttpConnection stored as an attribute under that class's
     * name, else the innermost request after unwrapping. The result is null when none of these
     * matches.
     */
    public static JettyRequest fromRequest(ServletRequest request) {
        JettyRequest jettyRequest = null;
        if (request instanceof JettyRequest) {
            return (JettyRequest) request;
        }
        Object httpConnection = request.getAttribute(HttpConnection.class.getName());
        if (httpConnection instanceof HttpConnection) {
            jettyRequest = ((HttpConnection) httpConnection).request;
        } else {
            // Each wrapper layer is peeled off until a non-wrapper is reached, so a chain of
            // wrappers resolves to its innermost request.
            while (request instanceof RequestWrapper) {
                request = ((RequestWrapper) request).getRequest();
            }
            if (request instanceof JettyRequest)
                jettyRequest = (JettyRequest) request;
        }
        return jettyRequest;
    }

    @Override
    public ServletInputStream getInputStream()
            throws IOException {
        // Any reader state other than 0 or 1 throws, so repeated calls in state 1 return the same
        // input.
        int state = readerState;
        if (state != 0 && state != 1) {
            throw new IllegalStateException("READER");
        }
        this.readerState = 1;
        HttpChannelImpl connection = (HttpChannelImpl) this.connection;
        // When the client asked for 100-continue and no body bytes are buffered yet, an interim
        // 100 response is sent so the client starts sending the body.
        if (connection.expect100) {
            int available = input.available();
            if (connection.expect100) {
                // Cleared before sending, so a later call does not send a second 100 response.
                connection.expect100 = false;
                if (available == 0) {
                    // A 100 status cannot follow a committed response, so this throws instead. A
                    // false return from send means another commit got there first.
                    if (connection.response.isCommitted()) {
                        throw new IOException("Committed before 100 Continues");
                    }
                    if (!connection.send(ResponseMetadataImpl.CONTINUE, null, false)) {
                        throw new IOException("Concurrent commit while trying to send 100-Continue");
                    }
                }
            }
        }
        return input;
    }

    @Override
    public String getQueryString() {
        if (this.queryString == null) {
            this.queryString = "";
        }
        return queryString;
    }

    @Override
    public Object getAttribute(String name) {
        // The class names of the server, connection and transport (package unnamed) resolve to
        // the live objects first, shadowing any stored attribute with the same name. A null
        // transport falls through to the map.
        if (name.startsWith("unnamed.")) {
            HttpConnection connection = this.connection;
            if (Server.class.getName().equals(name)) {
                return connection.getServer();
            }
            if (HttpConnection.class.getName().equals(name)) {
                return connection;
            }
            if (HttpTransport.class.getName().equals(name)) {
                HttpTransport transport = connection.transport;
                if (transport != null) {
                    return transport;
                }
            }
        }
        // Without a stored map, any name not resolved above yields null.
        Object result = null;
        AttributeMap map = this.attributes;
        if (map != null) {
            result = map.getAttribute(name);
        }
        return result;
    }

    @Override
    public boolean isAsyncStarted() {
        // Reads the dispatch and async state inside the request-state scope so both are seen
        // together. While dispatched, any async state other than NOT_ASYNC counts as started;
        // otherwise only STARTED or EXPIRING do.
        boolean result = false;
        ChannelState state = this.connection.channel;
        try (Scope scope = state.channel.getRequestState()) {
            if (state.dispatchState == DispatchState.DISPATCHED) {
                result = state.asyncState != AsyncState.NOT_ASYNC;
            } else {
                AsyncState asyncState = state.asyncState;
                if (asyncState == AsyncState.STARTED || asyncState == AsyncState.EXPIRING) {
                    result = true;
                }
            }
        }

        return result;
    }


    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public Enumeration getParameterValues(String name) {
        // A missing request info and an unknown name both give an empty enumeration, never null.
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo == null) {
            return Collections.emptyEnumeration();
        }
        Enumeration values = requestInfo.parameters.getValues(name);
        if (values == null) {
            values = Collections.enumeration(Collections.emptyList());
        }
        return values;
    }

    @Override
    public String getMethod() {
        String method = null;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            method = requestInfo.method;
        }
        return method;
    }

    @Override
    public String getRemoteAddr() {
        // Without a remote address the result is an empty string. An unresolved socket address has
        // no InetAddress, so its host string is returned; otherwise the numeric text is returned,
        // e.g. 127.0.0.1.
        InetSocketAddress address = this.connection.endPoint.getRemoteAddress();
        if (address == null) {
            return "";
        }
        InetAddress inetAddress = address.getAddress();
        if (inetAddress == null) {
            return address.getHostString();
        } else {
            return inetAddress.getHostAddress();
        }
    }

    @Override
    public Enumeration getAttributeNames() {
        AttributeMap attributeMap = this.attributes;
        // Empty before the first store. Otherwise it holds a copy of the stored attributes' names.
        if (attributeMap == null) {
            return Collections.emptyEnumeration();
        }
        // The copy means later stores do not change an enumeration that was already handed out.
        return Collections.enumeration(new ArrayList<>(attributeMap.getAttributeNameSet()));
    }

    /**
     * Starts asynchronous handling, which is allowed only while the request is dispatched and not
     * yet async. The context object is created once and reused on later calls, while a fresh event
     * is built on each call.
     */
    @Override
    public AsyncContext startAsync() {
        if (this.asyncUnsupportedMsg != null) {
            throw new IllegalStateException("!asyncSupported: " + this.asyncUnsupportedMsg);
        }
        HttpConnection connection = this.connection;
        ChannelState state = connection.channel;
        if (this.asyncContext == null) {
            AsyncContextState asyncContextState = new AsyncContextState();
            asyncContextState.channel = state;
            this.asyncContext = asyncContextState;
        }
        AsyncContextEvent asyncEvent = new AsyncContextEvent(this.contextHandler, this.asyncContext, state, this,
                this, connection.response);
        ArrayList asyncListeners;
        try (Scope scope = state.channel.getRequestState()) {
            if (ChannelState.log.isDebugEnabled()) {
                state.debug();
            }
            // The check and the state change happen inside the same scope. Throwing here leaves
            // the state unchanged and reports the current status text.
            if (state.dispatchState != DispatchState.DISPATCHED || state.asyncState != AsyncState.NOT_ASYNC) {
                throw new IllegalStateException(state.getStatusString());
            }
            state.asyncState = AsyncState.STARTED;
            state.event = asyncEvent;
            // Taking the listeners and nulling the field inside the scope hands a given listener
            // list to at most one startAsync call. The listeners then run outside the scope
            // through a DispatchTask starting at index 0.
            asyncListeners = state.listeners;
            state.listeners = null;
        }
        if (asyncListeners != null) {
            state.runAsync(asyncEvent, new DispatchTask(asyncListeners, asyncEvent, 0));
        }
        return this.asyncContext;
    }

    @Override
    public String getRequestURI() {
        String url = null;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            url = requestInfo.uri.path;
        }
        return url;
    }

    /**
     * Returns the parameter map held by the request info itself, not a copy, or null when there is
     * no request info.
     */
    public ParameterMap getFields() {
        ParameterMap parameterMap = null;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            parameterMap = requestInfo.parameters;
        }
        return parameterMap;
    }

    /**
     * True only when request info exists and its method matches HEAD according to HttpMethod.is.
     */
    public boolean isHead() {
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            if (HttpMethod.HEAD.is(requestInfo.method)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores value under name (value comes first) and then notifies every listener. The old value
     * is read before the store so the event kind can be chosen. The event carries the old value
     * when there was one, else the new value; replacing "a" with "b" reports "a". Storing null
     * under an absent name fires attributeAdded with a null value.
     */
    public void storeAttribute(Object value, String name) {
        AttributeMap attributeMap = this.attributes;
        Object oldValue = null;
        if (attributeMap != null) {
            oldValue = attributeMap.getAttribute(name);
        }
        if ("org.eclipse.jetty.server.Request.queryEncoding".equals(name)) {
            if (value != null) {
                value.toString();
            }
        } else if ("org.eclipse.jetty.server.sendContent".equals(name)) {
            LOG.getClass();
        }
        // The map is created on the first store, even when that store is a null value.
        if (this.attributes == null) {
            this.attributes = new AttributeMapImpl(4);
        }
        this.attributes.setAttribute(value, name);
        if (!this.listeners.isEmpty()) {
            Object eventValue = oldValue == null ? value : oldValue;
            AttributeEvent event = new AttributeEvent(this.contextHandler, this);
            event.value = eventValue;
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                // A new name is added, a null value removes, any other store replaces.
                AttributeListener listener = (AttributeListener) iterator.next();
                if (oldValue == null) {
                    listener.attributeAdded(event);
                } else if (value == null) {
                    listener.attributeRemoved(event);
                } else {
                    listener.attributeReplaced(event);
                }
            }
        }
    }


    /**
     * Formats as the simple class name, then method, a space and the URI inside parentheses, or
     * brackets when flagged, then @ and the hex identity hash. A missing method or URI prints as
     * null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(JettyRequest.class.getSimpleName());
        String delimiter = "[";
        if (!this.flagged) {
            delimiter = "(";
        }
        stringBuilder.append(delimiter);
        stringBuilder.append(this.getMethod());
        stringBuilder.append(' ');
        RequestInfo requestInfo = this.requestInfo;
        stringBuilder.append(requestInfo == null ? null : requestInfo.uri);
        delimiter = "]";
        if (!this.flagged) {
            delimiter = ")";
        }
        stringBuilder.append(delimiter);
        stringBuilder.append('@');
        stringBuilder.append(Integer.toHexString(this.hashCode()));
        return stringBuilder.toString();
    }


}
