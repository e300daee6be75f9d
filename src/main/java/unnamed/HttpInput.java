package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of a request, read from the bytes its connection has received.
 */
public final class HttpInput extends ServletInputStream {
    public final InputStream content;

    public HttpInput(InputStream content) {
        this.content = content;
    }

    @Override
    public int read() throws IOException {
        return content.read();
    }

    @Override
    public int available() throws IOException {
        return content.available();
    }
}
