/*
 * SSDP header whose value is a UniqueServiceName. It is formatted with toString and parsed with
 * UniqueServiceName.parse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceUsnHeader extends AbstractHeader {
    public ServiceUsnHeader() {
        super();
    }

    @Override
    public final String getHeaderValue() {
        // Throws if value is unset or not a UniqueServiceName.
        return ((UniqueServiceName) value).toString();
    }

    @Override
    public final void setHeaderValue(String headerValue) {
        try {
            value = UniqueServiceName.parse(headerValue);
        } catch (Exception exception) {
            // Any parse exception is wrapped as a HeaderFormatException. Its message gains a fixed
            // prefix and the original exception is kept as the cause.
            throw new HeaderFormatException(Intrinsics.stringPlus("Invalid service USN header value, ", exception.getMessage()), exception);
        }
    }

    public ServiceUsnHeader(UniqueServiceName usn) {
        this();
        this.value = usn;
    }

    public ServiceUsnHeader(DeviceUuid udn, ServiceType serviceType) {
        // Builds the USN from the device UDN and the service type, then delegates to the USN
        // constructor.
        this(new UniqueServiceName(udn, serviceType));
    }
}
