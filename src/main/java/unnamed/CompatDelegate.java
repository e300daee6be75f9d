package unnamed;

/** Carries an activity's compat behaviour: set up first, then created. */
public interface CompatDelegate {
  void setUp();

  void create();
}
