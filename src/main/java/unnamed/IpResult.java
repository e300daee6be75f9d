/*
 * Wraps a single InetAddress in a final field.
 */
package unnamed;

import java.net.InetAddress;

public final class IpResult {
	public final InetAddress address;

	public IpResult(InetAddress address) {
		this.address = address;
	}
}
