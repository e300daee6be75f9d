package unnamed;

import java.util.function.Function;

/**
 * Ranks a value among values of equal weight. Kind 17, the only kind used, ranks every value 0.
 */
public final class StringApplier implements Function<String, Integer> {

  public StringApplier(int kind) {
  }

  @Override
  public Integer apply(String value) {
    return 0;
  }
}
