/*
 * Collects string entries, each with a weight read from a q=value parameter, and yields them by
 * descending weight. addDefaultWeight appends a weight of one, which applyParameter may replace
 * for the last entry; iterator sorts once by swapping out-of-order pairs and drops zero-weight
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class WeightedList extends ParserBase {

  public static final Double ZERO = new Double(0.0d);
  public static final Double ONE = new Double(1.0d);
  /**
   * Parallel to items: the weight at an index belongs to the entry at that index, so each swap or
   * removal is mirrored in both lists.
   */
  public final ArrayList weights = new ArrayList<>();
  public boolean sorted = false;
  public final StringApplier consumer;

  public WeightedList() {
    super(true);
    consumer = new StringApplier(17);
  }

  @Override
  public final void applyParameter(StringBuffer sb, int attributeName, int valueOffset) {
    Double weight;
    if (attributeName < 0) { // if not within a parameter
      if (sb.charAt(sb.length() - 1) == ';') {
        sb.setLength(sb.length() - 1);
      }
    } else if (valueOffset < 0 || sb.charAt(attributeName) != 'q'
        || valueOffset <= attributeName
        || sb.length() < attributeName
        || sb.charAt(attributeName + 1) != '=') {
    } else {
      // For "text/html;q=0.5" with attributeName 10 and valueOffset 12, the weight parses as 0.5
      // and the buffer is cut to "text/html".
      try {
        if (!quoted || sb.charAt(valueOffset) != '\"') {
          weight = new Double(sb.substring(valueOffset));
        } else {
          weight = new Double(sb.substring(valueOffset + 1, sb.length() - 1));
        }
      } catch (Exception e) {
        // An unparsable weight counts as zero, so sort later removes the entry.
        weight = ZERO;
      }
      sb.setLength(Math.max(0, attributeName - 1));
      if (!ONE.equals(weight)) {
        // Only the latest entry's weight is replaced, so weights must already hold an element.
        this.weights.set(this.weights.size() - 1, weight);
      }
    }
  }

  @Override
  public final void addDefaultWeight() {
    this.weights.add(ONE);
  }

  // Orders the entries by descending weight, then drops trailing zero-weight entries.
  public final void sort() {
    int size;
    this.sorted = true;
    int position = this.items.size();
    Double lastWeight = ZERO;
    int previousPosition = Integer.MIN_VALUE;
    while (true) {
      int idx = position - 1;
      if (position <= 0) {
        break;
      }
      String sequence = (String) this.items.get(idx);
      Double weightRef = (Double) this.weights.get(idx);
      // A positive result means the entry at idx weighs less than the one after it.
      int compareWithWeight = lastWeight.compareTo(weightRef);
      if (compareWithWeight <= 0) {
        if (compareWithWeight == 0) {
          this.consumer.apply(sequence);
        }
        if (compareWithWeight != 0 || previousPosition <= 0) {
          // in order so far: move on to the previous entry
          this.consumer.apply(sequence);
          previousPosition = 0;
          position = idx;
          lastWeight = weightRef;
          continue;
        }
      }
      // Swap the pair in both lists and rescan from the end; weights [0.5, 1.0] become [1.0, 0.5].
      this.items.set(idx, (String) this.items.get(position));
      this.items.set(position, sequence);
      this.weights.set(idx, (Double) this.weights.get(position));
      this.weights.set(position, weightRef);
      position = this.items.size();
      lastWeight = ZERO;
      previousPosition = 0;
    }
    while (true) {
      size = this.weights.size();
      if (size <= 0 || !((Double) this.weights.get(size - 1)).equals(ZERO)) {
        break;
      }
      this.weights.remove(size - 1);
      this.items.remove(size - 1);
    }
  }

  @Override
  public final Iterator iterator() {
    // Sorting happens once, on the first call.
    if (!this.sorted) {
      sort();
    }
    return this.items.iterator();
  }
}
