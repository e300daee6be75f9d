package unnamed;

/** Visits a message's fields against another message's (kind 1). */
public interface Visitor {
  ProtoList visitList(ProtoList mine, ProtoList other);
}
