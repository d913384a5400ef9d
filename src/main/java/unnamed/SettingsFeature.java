package unnamed;

/**
 * A feature that also exposes its Settings through getSettings.
 */
public interface SettingsFeature extends Feature {
   Settings getSettings();
}
