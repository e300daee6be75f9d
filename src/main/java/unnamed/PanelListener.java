package unnamed;

import java.io.InputStream;

/** Takes each item of a stream by its type; true while more are wanted. */
public interface PanelListener {
    boolean onData(InputStream stream, int type);
}
