package unnamed;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A request as the server hands it to its handlers.
 */
public interface ServletRequest {

    Object getAttribute(String name);

    Enumeration getAttributeNames();

    Enumeration getParameterValues(String name);

    String getProtocol();

    String getRemoteAddr();

    ServletInputStream getInputStream() throws IOException;

    boolean isAsyncStarted();

    AsyncContext startAsync();
}
