package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The parsed headers of a message, by header type. */
public final class MessageHeaders {
  public final Map<HeaderType, List<AbstractHeader>> headerMap = new LinkedHashMap<>();

  /** The first header of the type that is of the given class, or null. */
  public AbstractHeader findHeader(HeaderType type, Class<? extends AbstractHeader> kind) {
    List<AbstractHeader> headers = headerMap.get(type);
    if (headers != null) {
      for (AbstractHeader header : headers) {
        if (kind.isInstance(header)) {
          return header;
        }
      }
    }
    return null;
  }
}
