/*
 * Extends FeedAdItem with abstract getters for a video view, ad text, ad type and privacy URL.
 */
package unnamed;

import android.view.View;

/**
 * A FeedAdItem with the extra data some channels give.
 */
public abstract class BaseNativeAd implements FeedAdItem {

    public abstract View getVideoView();

    public abstract String getAdText();

    public abstract int getAdType();

    public abstract String getPrivacyUrl();
}
