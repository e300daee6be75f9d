package unnamed;

import java.util.List;

/** The list of a repeated field. */
public interface ProtoList extends List {}
