package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

/**
 * Request bound to one connection and its input.
 */
public final class JettyRequest
        implements HttpRequest {

    public static final Logger LOG;
    public final ArrayList listeners = new ArrayList<>();
    public final HttpConnection connection;
    public final HttpInput input;

    public ContextHandler contextHandler;
    public RequestInfo requestInfo;
    public AsyncContextState asyncContext;
    public AttributeMap attributes;
    public boolean handled;
    public String queryString;

    public long timestamp;

    public String asyncUnsupportedMsg = null;
    public Dispatcher dispatcher;
    public boolean flagged = false;
    public int readerState = 0;
    public OutputBuffer outputBuffer;
    public String authType;
    public String protocol;

    static {
        Properties properties = Log.properties;
        String id = JettyRequest.class.getName();
        Logger logger = Log.getLogger(id);
        LOG = logger;
        Collections.singleton(Locale.getDefault());
        new Counter(0x1);
    }

    public JettyRequest(HttpConnection connection, HttpInput input) {
        this.connection = connection;
        this.input = input;
    }

    /**
     * Returns the request itself, or the one held by a connection stored as an attribute.
     * Otherwise it returns null.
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
        int state = readerState;
        // 0 means no body access yet and 1 means the stream was taken. Any other state throws
        // "READER". Asking for the stream again is allowed.
        if (state != 0 && state != 1) {
            throw new IllegalStateException("READER");
        }
        this.readerState = 1;
        HttpChannelImpl connection = (HttpChannelImpl) this.connection;
        boolean expect = connection.expect100;
        HttpInput input = this.input;
        // A 100 Continue is sent at most once, and only when no body bytes are already available.
        if (expect) {
            int expected = input.available();
            HttpChannelImpl connection2 = (HttpChannelImpl) this.connection;
            boolean expect2 = connection2.expect100;
            if (expect2) {
                // Cleared before sending, so a later call never sends a second interim response.
                connection2.expect100 = false;
                if (expected == 0) {
                    boolean committed = connection2.response.isCommitted();
                    // Once the response is committed, an interim 100 can no longer go out.
                    if (committed) {
                        throw new IOException("Committed before 100 Continues");
                    }
                    HttpChannelImpl connection3 = (HttpChannelImpl) this.connection;
                    committed = connection3.send(ResponseMetadataImpl.CONTINUE, null, false);
                    if (!committed) {
                        throw new IOException("Concurrent commit while trying to send 100-Continue");
                    }
                }
            }
        }
        return input;
    }

    @Override
    public String getQueryString() {
        // A missing query string becomes "" and stays cached.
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
            boolean equals = Server.class.getName().equals(name);
            HttpConnection connection = this.connection;
            if (equals) {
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
        Object result = null;
        AttributeMap map = this.attributes;
        if (map != null) {
            Object value = map.getAttribute(name);
            result = value;
        }
        return result;
    }

    @Override
    public boolean isAsyncStarted() {
        boolean asyncState = false;
        HttpConnection connection = this.connection;
        ChannelState state = connection.channel;
        // State is read inside the request-state scope, which try-with-resources closes.
        try (Scope scope = state.channel.getRequestState()) {
            DispatchState dispatchState = state.dispatchState;
            DispatchState dispatched = DispatchState.DISPATCHED;
            boolean result = false;
            // While dispatched, any async state other than NOT_ASYNC counts as started. Otherwise
            // only STARTED or EXPIRING does.
            if (dispatchState == dispatched) {
                AsyncState asyncState2 = state.asyncState;
                AsyncState notAsync = AsyncState.NOT_ASYNC;
                result = asyncState2 != notAsync;
            } else {
                AsyncState asyncState3 = state.asyncState;
                AsyncState started = AsyncState.STARTED;
                if (asyncState3 == started || asyncState3 == AsyncState.EXPIRING) {
                    result = true;
                }
            }
            asyncState = result;
        }

        return asyncState;
    }


    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public Enumeration getParameterValues(String name) {
        Enumeration _enumeration;
        RequestInfo requestInfo = this.requestInfo;
        // Never returns null. The result is empty when there is no request info or no such
        // parameter.
        if (requestInfo == null) {
            _enumeration = Collections.emptyEnumeration();
        } else {
            ParameterMap parameterMap = requestInfo.parameters;
            Enumeration valuesEnumeration = parameterMap.getValues(name);
            if (valuesEnumeration == null) {
                valuesEnumeration =
                        Collections.enumeration(Collections.emptyList());
            }
            _enumeration = valuesEnumeration;
        }
        return _enumeration;
    }

    @Override
    public String getMethod() {
        String method = null;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            String path = requestInfo.method;
            method = path;
        }
        return method;
    }

    @Override
    public String getRemoteAddr() {
        HttpConnection connection = this.connection;
        EndPoint endPoint = connection.endPoint;
        InetSocketAddress address = endPoint.getRemoteAddress();
        // An unresolved address yields its host string. No address yields "".
        if (address == null) {
            return "";
        }
        InetAddress inetAddress = address.getAddress();
        if (inetAddress == null) {
            String unresolved = address.getHostString();
            return unresolved;
        } else {
            String addr = inetAddress.getHostAddress();
            return addr;
        }
    }

    @Override
    public Enumeration getAttributeNames() {
        Enumeration _enumeration;
        AttributeMap attributeMap = this.attributes;
        // Empty before the first store. Otherwise it holds a copy of the stored attributes' names.
        if (attributeMap == null) {
            _enumeration = Collections.emptyEnumeration();
        } else {
            Enumeration enumeration = Collections.enumeration(new ArrayList<>(attributeMap.getAttributeNameSet()));
            _enumeration = enumeration;
        }
        return _enumeration;
    }

    @Override
    public AsyncContext startAsync() {
        String asyncUnsupportedMsg = this.asyncUnsupportedMsg;
        // Any recorded reason rejects async start.
        if (asyncUnsupportedMsg != null) {
            throw new IllegalStateException("!asyncSupported: " + this.asyncUnsupportedMsg);
        }
        HttpConnection connection = this.connection;
        ChannelState state = connection.channel;
        // Created once and reused by later calls.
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
            DispatchState dispatchState = state.dispatchState;
            DispatchState dispatched = DispatchState.DISPATCHED;
            // Async may start only while dispatched and not yet async. Otherwise the current
            // status becomes the exception message.
            if (dispatchState != dispatched || state.asyncState != AsyncState.NOT_ASYNC) {
                String statusString = state.getStatusString();
                throw new IllegalStateException(statusString);
            }
            state.asyncState = AsyncState.STARTED;
            state.event = asyncEvent;
            asyncListeners = state.listeners;
            // Listeners are taken and cleared under the scope so they run once. They are
            // dispatched after the scope closes.
            state.listeners = null;
        }
        if (asyncListeners != null) {
            DispatchTask dispatchTask =
                    new DispatchTask(asyncListeners, asyncEvent, 0);
            state.runAsync(asyncEvent, dispatchTask);
        }
        AsyncContextState asyncContext = this.asyncContext;
        return asyncContext;
    }

    @Override
    public String getRequestURI() {
        String url = null;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            HttpURI httpURI = requestInfo.uri;
            String path = httpURI.path;
            url = path;
        }
        return url;
    }

    public ParameterMap getFields() {
        ParameterMap parameterMap = null;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            parameterMap = requestInfo.parameters;
        }
        ParameterMap parameters = parameterMap;

        return parameters;
    }

    public boolean isHead() {
        HttpMethod httpMethod;
        RequestInfo requestInfo = this.requestInfo;
        if (requestInfo != null) {
            String method = requestInfo.method;
            httpMethod = HttpMethod.HEAD;
            if (httpMethod.is(method)) {
                return true;
            }
        }
        return false;
    }

    public void storeAttribute(Object value, String name) {
        AttributeMap attributeMap = this.attributes;
        Object oldValue = null;
        if (attributeMap != null) {
            Object attribute = attributeMap.getAttribute(name);
            oldValue = attribute;
        }
        if ("org.eclipse.jetty.server.Request.queryEncoding".equals(name)) {
            if (value != null) {
                value.toString();
            }
        } else if ("org.eclipse.jetty.server.sendContent".equals(name)) {
            LOG.getClass();
        }
        // The map is created on the first store.
        if (this.attributes == null) {
            AttributeMapImpl attributeMapImpl = new AttributeMapImpl(4);
            this.attributes = attributeMapImpl;
        }
        this.attributes.setAttribute(value, name);
        ArrayList sessionListeners = this.listeners;
        if (!sessionListeners.isEmpty()) {
            // The event carries the old value when there was one, else the new value.
            Object eventValue = oldValue == null ? value : oldValue;
            AttributeEvent event = new AttributeEvent(this.contextHandler, this);
            event.value = eventValue;
            Iterator iterator = sessionListeners.iterator();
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


    @Override
    public String toString() {
        String response;
        StringBuilder stringBuilder = new StringBuilder();
        String simpleName = JettyRequest.class.getSimpleName();
        stringBuilder.append(simpleName);
        boolean flagged = this.flagged;
        String delimiter = "[";
        if (!flagged) {
            delimiter = "(";
        }
        stringBuilder.append(delimiter);
        String method = this.getMethod();
        stringBuilder.append(method);
        stringBuilder.append(' ');
        RequestInfo requestInfo1 = this.requestInfo;
        stringBuilder.append(requestInfo1 == null ? null : requestInfo1.uri);
        boolean flagged2 = this.flagged;
        delimiter = "]";
        if (!flagged2) {
            delimiter = ")";
        }
        stringBuilder.append(delimiter);
        stringBuilder.append('@');
        int hashCode = this.hashCode();
        String hex = Integer.toHexString(hashCode);
        stringBuilder.append(hex);
        response = stringBuilder.toString();
        return response;
    }


}
