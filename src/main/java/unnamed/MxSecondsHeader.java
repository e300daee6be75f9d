/*
 * Header value holding an Integer count of seconds, defaulting to 3. setString parses text and
 * wraps any parse failure in HeaderFormatException.
 */
package unnamed;

public final class MxSecondsHeader extends HeaderBase {
    public MxSecondsHeader(Integer seconds) {
        this.content = seconds;
    }

    @Override
    public final String getString() {
        return ((Integer) content).toString();
    }

    @Override
    public final void setString(String raw) {
        try {
            int value = Integer.parseInt(raw);
            // Values outside 0 to 120 fall back to 3: "150" stores 3, "120" stores 120.
            if (value < 0 || value > 120) value = 3;
            content = (value);
        } catch (Exception ex) {
            throw new HeaderFormatException("Can't parse MX seconds integer from: ".concat(raw), ex);
        }
    }

    public MxSecondsHeader() {
        content = (3);
    }
}
