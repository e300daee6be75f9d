package unnamed;

import java.io.InputStream;

/**
 * The stream a request body is read from.
 */
public abstract class ServletInputStream extends InputStream {
}
