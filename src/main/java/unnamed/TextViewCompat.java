package unnamed;

import android.widget.TextView;

/**
 * Static forwards to TextView auto-size and font-variation methods. These methods exist only from
 * Android API level 26, so callers must check the level on older devices. The unit argument is a
 * TypedValue dimension unit.
 */
public abstract class TextViewCompat {
	public static void setAutoSizeTextTypeUniform(TextView textView, int minSize, int maxSize, int granularity, int unit) {
		textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, unit);
	}

	public static void setAutoSizeTextTypeUniformWithPresetSizes(TextView textView, int[] sizes, int unit) {
		textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
	}

	public static int getAutoSizeStepGranularity(TextView textView) {
		return textView.getAutoSizeStepGranularity();
	}

	public static boolean setFontVariationSettings(TextView textView, String settings) {
		return textView.setFontVariationSettings(settings);
	}
}
