package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A comma-separated header list such as Accept: values, each with optional ";name=value"
 * parameters. Commas and semicolons inside double quotes do not separate. A subclass sees each
 * value start (addDefaultWeight) and each of its parameters (applyParameter).
 */
public abstract class ParserBase implements Iterable {
  public final ArrayList items = new ArrayList<>();
  /** Whether double quotes stay in the values. */
  public final boolean quoted;

  public ParserBase(boolean quoted) {
    this.quoted = quoted;
  }

  /**
   * Called with the value so far followed by one parameter: attributeName is where the
   * parameter's name starts (-1 for an empty parameter) and valueOffset where its value starts
   * (-1 without '='). The buffer may be cut back.
   */
  public abstract void applyParameter(StringBuffer sb, int attributeName, int valueOffset);

  /** Called once as each value starts. */
  public abstract void addDefaultWeight();

  /** Adds the values of one header line. */
  public void addValue(String header) {
    for (String element : split(header, ',')) {
      ArrayList<String> parts = split(element, ';');
      if (parts.size() == 1 && parts.get(0).isEmpty()) {
        continue;
      }
      StringBuffer sb = new StringBuffer(unquote(parts.get(0)));
      addDefaultWeight();
      for (int p = 1; p < parts.size(); p++) {
        String param = unquote(parts.get(p));
        sb.append(';');
        int name = sb.length();
        sb.append(param);
        int equals = param.indexOf('=');
        applyParameter(sb, param.isEmpty() ? -1 : name, equals < 0 ? -1 : name + equals + 1);
      }
      items.add(sb.toString());
    }
  }

  @Override
  public Iterator iterator() {
    return items.iterator();
  }

  private String unquote(String part) {
    return quoted ? part : part.replace("\"", "");
  }

  // The trimmed parts of text between the separators that are outside double quotes.
  private static ArrayList<String> split(String text, char separator) {
    ArrayList<String> parts = new ArrayList<>();
    StringBuilder part = new StringBuilder();
    boolean inQuotes = false;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '"') {
        inQuotes = !inQuotes;
      }
      if (c == separator && !inQuotes) {
        parts.add(part.toString().trim());
        part.setLength(0);
      } else {
        part.append(c);
      }
    }
    parts.add(part.toString().trim());
    return parts;
  }
}
