package unnamed;

import android.content.Context;

import com.google.android.gms.location.LocationResult;

// Stand-ins for issue 8's FeatureSpec, LocationSink and WorkScheduler, only as far as
// MultiplexFunction's kind 0 names them, so that MultiplexFunction compiles. The intro helper's
// versions replace this file when the branches are merged.

final class FeatureSpec {
    Object feature;
}

final class LocationSink {
    LocationSink(FeatureSpec spec, LocationResult result) {
    }
}

final class WorkScheduler {
    static Object loadConfig(Context context, String featureId, boolean force, LocationSink sink) {
        throw new UnsupportedOperationException("issue 8");
    }
}
