package unnamed;

import android.widget.TextView;

/**
 * Each method forwards directly to TextView, with no platform version check here.
 */
public abstract class TextViewCompat {
	/**
	 * Arguments are min size, max size, step granularity and unit, in TextView's order.
	 */
	public static void setAutoSizeTextTypeUniform(TextView textView, int i, int i2, int i3, int i4) {
		textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, i4);
	}

	public static void setAutoSizeTextTypeUniformWithPresetSizes(TextView textView, int[] sizes, int i) {
		textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, i);
	}

	public static int getAutoSizeStepGranularity(TextView textView) {
		return textView.getAutoSizeStepGranularity();
	}

	public static boolean setFontVariationSettings(TextView textView, String settings) {
		return textView.setFontVariationSettings(settings);
	}
}
