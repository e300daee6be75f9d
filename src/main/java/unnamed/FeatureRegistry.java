/*
 * Builds two static lists when the class loads. Each list is fixed, ordered singletons filtered
 * down to the entries whose minimum and maximum SDK bounds include the running
 * Build.VERSION.SDK_INT. The result is read through permissionGroupSpecs and featureSpecs.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FeatureRegistry {
    public static final ArrayList permissionGroupSpecs;
    public static final ArrayList featureSpecs;

    // Keeps only the entries whose SDK range covers the running device.
    static {
        ArrayList<Object> specs = new ArrayList();
        specs.add(FirstSpec.INSTANCE);
        specs.add(SecondSpec.INSTANCE);
        specs.add(ThirdSpec.INSTANCE);
        specs.add(FourthSpec.INSTANCE);
        specs.add(FifthSpec.INSTANCE);
        specs.add(SixthSpec.INSTANCE);
        specs.add(SeventhSpec.INSTANCE);

        ArrayList<PermissionGroupSpec> filteredSpecs = new ArrayList();
        Iterator<Object> iterator = specs.iterator();
        PermissionGroupSpec spec;
        SdkRange range;
        while (iterator.hasNext()) {
            // Every one of the seven entries must be a PermissionGroupSpec, or the cast throws
            // during class initialization.
            spec = (PermissionGroupSpec) iterator.next();
            range = new SdkVersionRange(spec.minSdk, spec.maxSdk, 1);
            int sdk = Build.VERSION.SDK_INT;
            // The lower bound comes straight from minSdk and the upper bound from the range's last
            // value. With minSdk 26 and a last value of 30, SDK 29 is kept and SDK 31 is dropped.
            if (spec.minSdk <= sdk && sdk <= range.last) {
                filteredSpecs.add(spec);
            }
        }
        // Kept entries stay in the order they were added above.
        permissionGroupSpecs = filteredSpecs;

        // A second, independent pass applies the same bound check to the FeatureSpec singletons.
        ArrayList<Object> secondSpecs = new ArrayList();
        secondSpecs.add(FirstFeature.INSTANCE);
        secondSpecs.add(SecondFeature.INSTANCE);
        secondSpecs.add(ThirdFeature.INSTANCE);
        secondSpecs.add(FourthFeature.INSTANCE);
        secondSpecs.add(FifthFeature.INSTANCE);

        ArrayList<FeatureSpec> filteredSecondSpecs = new ArrayList();
        Iterator<Object> secondIterator = secondSpecs.iterator();

        FeatureSpec secondSpec;
        SdkRange secondRange;

        while (secondIterator.hasNext()) {
            secondSpec = (FeatureSpec) secondIterator.next();
            secondRange = new SdkVersionRange(secondSpec.minSdk, secondSpec.maxSdk, 1);
            int secondSdk = Build.VERSION.SDK_INT;
            if (secondSpec.minSdk <= secondSdk && secondSdk <= secondRange.last) {
                filteredSecondSpecs.add(secondSpec);
            }
        }
        featureSpecs = filteredSecondSpecs;
    }
}
