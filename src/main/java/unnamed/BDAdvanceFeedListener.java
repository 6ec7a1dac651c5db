/*
 * Adds onAdLoad, which hands the host the loaded native ad items as one list.
 */
package unnamed;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Hears an aggregated native (feed) ad: the loaded items, their shows and clicks.
 */
@Keep
public interface BDAdvanceFeedListener extends BaseAdListener {

    void onAdLoad(List<FeedAdItem> list);
}
