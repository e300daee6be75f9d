package unnamed;

public abstract class AbstractCollectionBase {
}
