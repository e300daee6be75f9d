/*
 * Copies the given elements into a private ArrayList, which get and size read and add inserts
 * into.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A repeated field's list backed by an ArrayList. */
public class MutableProtoList extends AbstractProtoList {
  private final ArrayList elements;

  public MutableProtoList(Collection elements) {
    this.elements = new ArrayList(elements);
  }

  @Override
  public Object get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public void add(int index, Object element) {
    // Frozen lists such as ProtoArrayList.EMPTY_LIST refuse adds, so MergeVisitor copies one
    // before adding to it.
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    elements.add(index, element);
    modCount++;
  }
}
