package unnamed;

import java.util.Collections;

/** Holds the shared empty list that repeated fields start from. */
public final class ProtoArrayList extends MutableProtoList {
  /** Frozen, so it is copied before anything is added. */
  public static final ProtoArrayList EMPTY_LIST = new ProtoArrayList();

  static {
    EMPTY_LIST.mutable = false;
  }

  private ProtoArrayList() {
    super(Collections.emptyList());
  }
}
