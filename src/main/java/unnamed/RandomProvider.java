/*
 * Abstract RandomBase whose subclasses supply the java.util.Random to use through get.
 */
package unnamed;

import java.util.Random;

public abstract class RandomProvider extends RandomBase {
  public abstract Random get();
}
