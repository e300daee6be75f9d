/*
 * Reuses XML document builders from one factory that is set to be namespace-aware and has external
 * entity features turned off. The constructor probes one builder. If that builder reports
 * namespace awareness, the constructor fills a concurrent queue with twenty builders and turns
 * pooling on. parse takes a builder from the queue, or makes a new one when the queue is empty. It
 * then parses the input, or returns an empty document when the input is null. When pooling is on,
 * it resets the builder and puts it back.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Pools namespace-aware document builders for reuse. */
public abstract class DocumentBuilderPool {
  public final transient AppLogger logger = AppLoggers.get(DocumentBuilderPool.class);

  public final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
  public final boolean namespaceAware;
  /**
   * Idle builders; since parse returns builders it created on demand, the queue can grow past its
   * first twenty.
   */
  public final ConcurrentLinkedQueue builderPool;

  @SuppressWarnings("resource")
  public DocumentBuilderPool() {
    this.factory.setNamespaceAware(true);
    // Keep external entities from being resolved where the parser supports these features.
    try {
      this.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      this.factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException ignored) {
      // Not supported by this parser.
    }
    ConcurrentLinkedQueue buffer = new ConcurrentLinkedQueue();
    this.builderPool = buffer;
    boolean isNamespaceAware = false;

    try {
      DocumentBuilder builder = this.factory.newDocumentBuilder();
      builder.reset();
      isNamespaceAware = builder.isNamespaceAware();
      if (isNamespaceAware) {
        int i = 0;
        final int poolSize = 20;
        while (i < poolSize) {
          Object pooled = this.factory.newDocumentBuilder();
          buffer.add(pooled);
          ++i;
        }
      }
    } catch (ParserConfigurationException ex) {
      // Pooling stays off when no builder can be created.
    } finally {
      // Assigned in finally so the final field is set even when creation fails, leaving it false
      // and pooling off.
      this.namespaceAware = isNamespaceAware;
    }
  }

  public final Document parse(InputSource input, ParseErrorHandler errorHandler)
      throws IOException, ParserConfigurationException, SAXException {
    DocumentBuilder builder = null;
    if (this.namespaceAware) {
      builder = (DocumentBuilder) this.builderPool.poll();
    }

    if (builder == null) {
      builder = this.factory.newDocumentBuilder();
    }

    try {
      if (errorHandler != null) {
        builder.setErrorHandler(errorHandler);
      }

      if (input != null) {
        return builder.parse(input);
      }

      return builder.newDocument();
    } finally {
      if (this.namespaceAware) {
        // Reset clears per-parse state such as the error handler before another caller reuses the
        // builder.
        builder.reset();
        this.builderPool.add(builder);
      }
    }
  }
}
