package unnamed;

/**
 * Tells attribute listeners of a changed request attribute.
 */
public final class AttributeEvent {
    public final ContextHandler context;
    public final ServletRequest request;
    public Object value;

    public AttributeEvent(ContextHandler context, ServletRequest request) {
        this.context = context;
        this.request = request;
    }
}
