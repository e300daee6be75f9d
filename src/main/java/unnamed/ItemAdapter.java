package unnamed;

/** The items a dialog lists. */
public interface ItemAdapter {
}
