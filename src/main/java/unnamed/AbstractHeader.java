package unnamed;

/** A UPnP header holding its parsed value. */
public abstract class AbstractHeader {
  public Object value;

  public abstract String getHeaderValue();

  public abstract void setHeaderValue(String headerValue);
}
