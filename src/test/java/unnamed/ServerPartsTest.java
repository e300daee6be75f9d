/*
 * Tests small server pieces: the AbstractLifecycle state machine through a recording subclass,
 * WeightedList ordering of quality-weighted header values, DocumentBuilderPool parsing, and
 * UnknownRequestHandler. Part records getState() inside doStart and doStop, which shows the state
 * the base class reports while each hook runs.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ServerPartsTest {
    static class Part extends AbstractLifecycle {
        final List<String> seen = new ArrayList<>();
        boolean failStart;

        @Override
        public void doStart() {
            // Recorded before the optional throw, so even a failing start records STARTING.
            seen.add(getState());
            if (failStart) {
                throw new IllegalArgumentException("boom");
            }
        }

        @Override
        public void doStop() {
            seen.add(getState());
        }
    }

    @Test
    public void lifecycleMovesThroughStates() {
        Part part = new Part();
        part.start();
        assertEquals("STARTED", part.getState());
        part.stop();
        assertEquals(Arrays.asList("STARTING", "STOPPING"), part.seen);
        // toString is expected as the class name, hashCode in hex and the state in braces.
        assertEquals(String.format("Part@%x{STOPPED}", part.hashCode()), part.toString());
    }

    @Test
    public void failingStartFailsAndRethrows() {
        Part part = new Part();
        part.failStart = true;
        try {
            part.start();
            fail();
        } catch (IllegalArgumentException e) {
            // The state must be FAILED, and the exception must still reach the caller.
            assertEquals("FAILED", part.getState());
        }
    }

    @Test
    public void weightedListIteratesByWeightWithoutZeros() {
        WeightedList list = new WeightedList();
        list.addValue("text/plain;q=0.5, text/html, image/png;q=0, application/json;q=\"0.8\";level=1");
        List<Object> values = new ArrayList<>();
        list.iterator().forEachRemaining(values::add);
        // text/html has no q and ranks first. application/json follows at the quoted 0.8, keeping
        // its level parameter but not q. text/plain comes last at 0.5, and image/png at q=0 is
        // dropped.
        assertEquals(Arrays.asList("text/html", "application/json;level=1", "text/plain"), values);
    }

    @Test
    public void poolParsesNamespacesWithoutExternalEntities() throws Exception {
        DocumentBuilderPool pool = new DocumentBuilderPool() {};
        // Parsing null input gives a document with no root element rather than an error.
        assertNull(pool.parse(null, null).getDocumentElement());

        File secret = File.createTempFile("entity", ".txt");
        Files.write(secret.toPath(), "secret".getBytes());
        String xml = "<!DOCTYPE r [<!ENTITY e SYSTEM \"" + secret.toURI() + "\">]>"
                + "<r xmlns=\"urn:a\">&e;</r>";
        Document document = pool.parse(new InputSource(new StringReader(xml)), null);
        assertEquals("urn:a", document.getDocumentElement().getNamespaceURI());
        // The entity points at the temp file, and its text must not appear, so the external entity
        // is not loaded.
        assertFalse(document.getDocumentElement().getTextContent().contains("secret"));
        secret.delete();
    }

    @Test(expected = IllegalStateException.class)
    public void unknownRequestHandlerTakesAndRefuses() {
        UnknownRequestHandler handler = new UnknownRequestHandler();
        assertTrue(handler.canHandle(new Request()));
        handler.handle(new Request());
    }
}
