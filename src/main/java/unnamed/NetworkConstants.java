package unnamed;

public final class NetworkConstants {
	public static final int DEFAULT = 0;

	private NetworkConstants() {
	}
}
