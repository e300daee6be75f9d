/*
 * A SettingsMessage builder that hands its default instance to GeneratedMessage.Builder.
 */
package unnamed;

/** Builder of {@link SettingsMessage}. */
public final class SettingsMessageBuilder extends GeneratedMessage.Builder {
  public SettingsMessageBuilder(SettingsMessage defaultInstance) {
    super(defaultInstance);
  }
}
