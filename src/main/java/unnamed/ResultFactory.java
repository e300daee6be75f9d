/*
 * Builds ResultData from an InputPoint and a map of hints.
 */
package unnamed;

import java.util.Map;

public interface ResultFactory {
  ResultData create(InputPoint point, Map hints);
}
