package unnamed;

/** Builds a popup's content. */
public interface PopupBuilder {
}
