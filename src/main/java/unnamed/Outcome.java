package unnamed;

/** Any step result: OperationResult's cases and the long-click pipeline's Value. */
public interface Outcome {
}
