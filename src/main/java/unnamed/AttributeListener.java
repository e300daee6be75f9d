package unnamed;

/**
 * Hears a request's attributes being added, replaced or removed.
 */
public interface AttributeListener {

    void attributeAdded(AttributeEvent event);

    void attributeReplaced(AttributeEvent event);

    void attributeRemoved(AttributeEvent event);
}
