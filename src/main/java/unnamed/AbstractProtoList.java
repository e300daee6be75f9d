package unnamed;

import java.util.AbstractList;

/** A repeated field's list that its message can freeze (kind 3). */
public abstract class AbstractProtoList extends AbstractList implements MessageList {
  /** False once frozen: adding then fails, so a parse copies the list first. */
  public boolean mutable = true;
}
