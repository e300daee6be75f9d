package unnamed;

/** The algorithm a text direction check runs; without one the check answers its default. */
public interface DirectionHeuristic {
}
