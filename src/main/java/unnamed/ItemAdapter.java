package unnamed;

/** The list a dialog may show; no dialog here sets one. */
public class ItemAdapter {
}
