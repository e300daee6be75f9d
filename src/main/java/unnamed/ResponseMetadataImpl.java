package unnamed;

/**
 * The head of a response: its status code.
 */
public final class ResponseMetadataImpl {
    /** The interim response that asks the client to send its body. */
    public static final ResponseMetadataImpl CONTINUE = new ResponseMetadataImpl(100);

    public final int status;

    public ResponseMetadataImpl(int status) {
        this.status = status;
    }
}
