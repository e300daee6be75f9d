package unnamed;

public final class MxSecondsPreference extends HeaderBase {
    public MxSecondsPreference(Integer random) {
        this.content = random;
    }

    @Override
    public final String getString() {
        return ((Integer) content).toString();
    }

    @Override
    public final void setString(String raw) {
        try {
            int value = Integer.parseInt(raw);
            // The accepted range is 0 to 120, and anything outside becomes the default 3, so "200"
            // and "-1" both store 3. Non-numeric text raises HeaderFormatException.
            if (value < 0 || value > 120) value = 3;
            content = (value);
        } catch (Exception ex) {
            throw new HeaderFormatException("Can't parse MX seconds integer from: ".concat(raw), ex);
        }
    }

    public MxSecondsPreference() {
        content = (3);
    }
}
