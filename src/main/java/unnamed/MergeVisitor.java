package unnamed;

/**
 * Merges another message into this one: each of its values that is set (not its default) replaces
 * this message's value; lists are joined, this one's elements first.
 */
public final class MergeVisitor implements Visitor {
  public int visitInt(int mine, int other, boolean minePresent, boolean otherPresent) {
    return otherPresent ? other : mine;
  }

  public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
    return otherPresent ? other : mine;
  }

  public boolean visitBoolean(
      boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
    return otherPresent ? other : mine;
  }

  public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
    return otherPresent ? other : mine;
  }

  @Override
  public MessageList visitList(ProtoList mine, ProtoList other) {
    int size = mine.size();
    if (size > 0 && !other.isEmpty()) {
      if (!((AbstractProtoList) mine).mutable) {
        mine = GeneratedMessage.mutableCopy(mine);
      }
      mine.addAll(other);
    }
    return (MessageList) (size > 0 ? mine : other);
  }
}
