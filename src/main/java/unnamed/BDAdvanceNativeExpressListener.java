/*
 * Adds callbacks for the loaded template items and, for each item view, its render success with
 * width and height, its render failure and its dislike.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Hears an aggregated template ad: the loaded items, their render results and dislikes.
 */
@Keep
public interface BDAdvanceNativeExpressListener extends BaseAdListener {

    void onAdLoad(List<ExpressAdItem> list);

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(View view);

    void onDislike(View view);
}
