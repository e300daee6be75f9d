/*
 * Static pass-through wrappers for platform APIs added in Android 12 (API level 31): ContentInfo
 * building, expedited jobs and display rounded corners. Callers must check the API level before
 * calling them.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class PlatformCompat {
    /**
     * source should be one of ContentInfo's SOURCE_ constants, and clip is the content being
     * delivered.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new android.view.ContentInfo.Builder(clip, source);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // JobInfo.Builder.build() rejects expedited jobs combined with some options, such as
        // periodic scheduling.
        builder.setExpedited(true);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // The result is null when the display has no rounded corner there.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // The result may be null.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        // The builder's fluent return value is discarded. The change is made on the builder passed
        // in, which the caller keeps using.
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

}
