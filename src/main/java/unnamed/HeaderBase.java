package unnamed;

/** A header holding its parsed content. */
public abstract class HeaderBase {
  public Object content;

  public abstract String getString();

  public abstract void setString(String raw);
}
