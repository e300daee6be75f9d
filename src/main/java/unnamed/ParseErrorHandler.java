package unnamed;

import org.xml.sax.ErrorHandler;

/**
 * Receives the warnings and errors of an XML parse.
 */
public interface ParseErrorHandler extends ErrorHandler {
}
