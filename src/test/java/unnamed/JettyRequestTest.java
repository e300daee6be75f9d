/*
 * Unit tests for JettyRequest over an HttpChannelImpl whose server, remote-address supplier and
 * send callback belong to the test. The supplier reads remote on every call, and each
 * ResponseMetadataImpl sent is added to sent. request(n) builds a fresh request over an n-byte
 * body of zeros and makes it the connection's request, so the latest one wins. The tests cover
 * attributes and parameters, finding the request through wrappers, attribute listeners, remote
 * address text, the 100-continue rule and startAsync against the dispatch state.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class JettyRequestTest {
    private final Server server = new Server();
    private final List<ResponseMetadataImpl> sent = new ArrayList<>();
    private InetSocketAddress remote;
    /**
     * The lambda reads remote each time, so later reassignments in remoteAddress take effect.
     */
    private final HttpChannelImpl connection =
            new HttpChannelImpl(server, () -> remote, (info, content, complete) -> sent.add(info));

    private JettyRequest request(int bodyBytes) {
        JettyRequest request = new JettyRequest(connection,
                new HttpInput(new ByteArrayInputStream(new byte[bodyBytes])));
        // fromRequest reaches the request through the connection, so this link must point at the
        // newest one.
        connection.request = request;
        return request;
    }

    @Test
    public void readsRequestLineParametersAndAttributes() {
        JettyRequest request = request(0);
        // Before requestInfo is set, the query string is empty and lookups give empty
        // enumerations, not null.
        assertEquals("", request.getQueryString());
        assertFalse(request.getParameterValues("a").hasMoreElements());
        assertFalse(request.getAttributeNames().hasMoreElements());
        // The Server, HttpConnection and HttpTransport names answer getAttribute but are not
        // listed by getAttributeNames, as the later list with only "name" shows.
        assertEquals(server, request.getAttribute(Server.class.getName()));
        assertEquals(connection, request.getAttribute(HttpConnection.class.getName()));
        assertNotNull(request.getAttribute(HttpTransport.class.getName()));

        // storeAttribute takes the value first and the name second.
        request.storeAttribute("v", "name");
        assertEquals("v", request.getAttribute("name"));
        ParameterMap parameters = new ParameterMap();
        parameters.put("a", Arrays.asList("1", "2"));
        // "head" as the method makes isHead true, and the URI and parameters come from the same
        // RequestInfo.
        request.requestInfo = new RequestInfo("head", new HttpURI("/x"), parameters);
        assertEquals(Arrays.asList("1", "2"), Collections.list(request.getParameterValues("a")));
        assertFalse(request.getParameterValues("b").hasMoreElements());
        assertEquals(Arrays.asList("name"), Collections.list(request.getAttributeNames()));
        assertEquals("/x", request.getRequestURI());
        assertSame(parameters, request.getFields());
        assertTrue(request.isHead());
        // toString prints the method and URI in parentheses, then @ and a suffix the test does not
        // fix.
        assertTrue(request.toString().startsWith("JettyRequest(head /x)@"));
    }

    @Test
    public void findsRequestItselfOrThroughConnectionAttribute() {
        JettyRequest request = request(0);
        assertSame(request, JettyRequest.fromRequest(request));
        // The proxy answers every method with connection, so an attribute lookup finds the
        // connection and, through it, the request.
        ServletRequest other = (ServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ServletRequest.class}, (proxy, method, args) -> connection);
        assertSame(request, JettyRequest.fromRequest(other));
        // Every overridden method returns null, so fromRequest must unwrap the wrapper to reach
        // the request.
        ServletRequest wrapper = new RequestWrapper(request) {
            public Object getAttribute(String name) { return null; }
            public Enumeration getAttributeNames() { return null; }
            public Enumeration getParameterValues(String name) { return null; }
            public String getProtocol() { return null; }
            public String getRemoteAddr() { return null; }
            public ServletInputStream getInputStream() { return null; }
            public boolean isAsyncStarted() { return false; }
            public AsyncContext startAsync() { return null; }
        };
        assertSame(request, JettyRequest.fromRequest(wrapper));
    }

    @Test
    public void storingAnAttributeTellsTheListeners() {
        JettyRequest request = request(0);
        List<String> heard = new ArrayList<>();
        request.listeners.add(new AttributeListener() {
            public void attributeAdded(AttributeEvent event) { heard.add("added " + event.value); }
            public void attributeReplaced(AttributeEvent event) { heard.add("replaced " + event.value); }
            public void attributeRemoved(AttributeEvent event) { heard.add("removed " + event.value); }
        });
        request.storeAttribute("v", "name");
        request.storeAttribute("w", "name");
        request.storeAttribute(null, "name");
        // The value reported is the old one on replace and removal: added v, replaced v (by w),
        // removed w (by null).
        assertEquals(Arrays.asList("added v", "replaced v", "removed w"), heard);
    }

    @Test
    public void remoteAddress() {
        JettyRequest request = request(0);
        // With no remote address the text is empty; an unresolved address gives its host name, a
        // resolved one its numeric form.
        assertEquals("", request.getRemoteAddr());
        remote = InetSocketAddress.createUnresolved("client.example", 80);
        assertEquals("client.example", request.getRemoteAddr());
        remote = new InetSocketAddress(InetAddress.getLoopbackAddress(), 80);
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), request.getRemoteAddr());
    }

    @Test
    public void inputStreamSendsContinueOnceOnlyWithoutWaitingBody() throws IOException {
        JettyRequest request = request(0);
        // With expect100 on and an empty body, the first getInputStream sends CONTINUE; the second
        // call sends nothing more.
        connection.expect100 = true;
        assertSame(request.input, request.getInputStream());
        request.getInputStream();
        assertEquals(Arrays.asList(ResponseMetadataImpl.CONTINUE), sent);

        connection.expect100 = true;
        // A 3-byte body is already waiting, so no CONTINUE is sent and the count stays at 1.
        request(3).getInputStream();
        assertEquals(1, sent.size());
    }

    @Test(expected = IllegalStateException.class)
    public void inputStreamRefusedInReaderState() throws IOException {
        JettyRequest request = request(0);
        request.readerState = 2;
        request.getInputStream();
    }

    @Test
    public void committedBeforeContinueFails() {
        connection.expect100 = true;
        // Once the response is committed, CONTINUE cannot be sent, so getInputStream throws
        // IOException and nothing is recorded.
        connection.response.committed = true;
        try {
            request(0).getInputStream();
            fail();
        } catch (IOException e) {
            assertTrue(sent.isEmpty());
        }
    }

    @Test
    public void startAsyncRunsListenersOnceWhileDispatched() {
        JettyRequest request = request(0);
        List<AsyncContextEvent> events = new ArrayList<>();
        connection.channel.listeners = new ArrayList<>(Arrays.asList((Consumer<AsyncContextEvent>) events::add));
        assertFalse(request.isAsyncStarted());
        try {
            // Before the channel is DISPATCHED, startAsync throws and no listener runs.
            request.startAsync();
            fail();
        } catch (IllegalStateException notDispatched) {
            assertTrue(events.isEmpty());
        }

        connection.channel.dispatchState = DispatchState.DISPATCHED;
        request.startAsync();
        assertEquals(1, events.size());
        assertSame(request, events.get(0).request);
        assertTrue(request.isAsyncStarted());
        try {
            // A second start throws and does not run the listeners again.
            request.startAsync();
            fail();
        } catch (IllegalStateException alreadyAsync) {
            assertEquals(1, events.size());
        }
        connection.channel.dispatchState = DispatchState.IDLE;
        // Once started, the request stays async even after the channel goes idle.
        assertTrue(request.isAsyncStarted());
    }

    @Test(expected = IllegalStateException.class)
    public void startAsyncRefusedWhenUnsupported() {
        JettyRequest request = request(0);
        connection.channel.dispatchState = DispatchState.DISPATCHED;
        // Any non-null message here makes startAsync refuse even while dispatched.
        request.asyncUnsupportedMsg = "servlet";
        request.startAsync();
    }
}
