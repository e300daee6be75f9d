package unnamed;

/** The empty list that repeated string fields start from: the shared frozen empty list. */
public final class LazyProtoLists {
  public static final ProtoList EMPTY = ProtoArrayList.EMPTY_LIST;
}
