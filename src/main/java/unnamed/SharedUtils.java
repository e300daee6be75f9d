package unnamed;

public abstract class SharedUtils {
}
