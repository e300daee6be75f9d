package unnamed;

import java.util.concurrent.Executor;

/** Runs protocol tasks, such as device discovery, off the receiving thread. */
public interface ProtocolExecutor extends Executor {}
