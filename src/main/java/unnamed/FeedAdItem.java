/*
 * Common face of a native ad from any channel. It gives text and image fields for the host's own
 * layout, view registration, lifecycle calls and the channel tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * One loaded native ad of an aggregated slot, whatever channel served it.
 */
@Keep
public interface FeedAdItem {

    String getTitle();

    String getDescription();

    String getIcon();

    List<String> getImageList();

    View getAdView();

    int getImageMode();

    /**
     * Binds the host's views to the ad so that its show and clicks are counted.
     */
    void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, AdViewRegistrar.AdViewClickListener listener);

    void resume();

    void destroy();

    /**
     * Tag of the serving channel, e.g. "bxm_channel" for items from BxmFeedLoader.
     */
    String getSdkTag();
}
