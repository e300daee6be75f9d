/*
 * Static integer constants, one per attribute name, covering font provider and font settings,
 * coordinator layout keylines, anchors, behaviors and inset edges, and a status bar background.
 * The fields are not final, so any code can reassign them, and later reads then see the new value.
 */
package unnamed;

public abstract class AttributeIds {
  public static int alpha = 2130903087;
  public static int coordinatorLayoutStyle = 2130903355;
  public static int font = 2130903539;
  public static int fontProviderAuthority = 2130903541;
  public static int fontProviderCerts = 2130903542;
  public static int fontProviderFetchStrategy = 2130903543;
  public static int fontProviderFetchTimeout = 2130903544;
  public static int fontProviderPackage = 2130903545;
  public static int fontProviderQuery = 2130903546;
  public static int fontStyle = 2130903548;
  public static int fontVariationSettings = 2130903549;
  public static int fontWeight = 2130903550;
  public static int keylines = 2130903639;
  public static int layout_anchor = 2130903652;
  public static int layout_anchorGravity = 2130903653;
  public static int layout_behavior = 2130903654;
  public static int layout_dodgeInsetEdges = 2130903699;
  public static int layout_insetEdge = 2130903708;
  public static int layout_keyline = 2130903709;
  public static int statusBarBackground = 2130904027;
  public static int ttcIndex = 2130904215;
}
