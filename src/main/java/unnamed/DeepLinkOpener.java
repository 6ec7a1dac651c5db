/*
 * Tries to open a deep link with an ACTION_VIEW intent. When no activity can handle it,
 * BxmWebActivity opens with the web URL instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bxm.sdk.ad.activity.BxmWebActivity;

/**
 * Opens an ad's deep link in the app that handles it, or its web page when no app does.
 */
public class DeepLinkOpener {

    public static void open(Context context, String deeplinkUrl, String webUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdLog.log("no app for deep link " + deeplinkUrl + ", opening the web page");
            // Only ActivityNotFoundException leads here. Other exceptions from startActivity
            // propagate to the caller.
            Intent intent = new Intent(context, BxmWebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The page is passed under the "url" extra.
            intent.putExtra("url", webUrl);
            context.startActivity(intent);
        }
    }
}
