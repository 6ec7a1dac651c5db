/*
 * Implements each ad kind's load call the same way. requestAds builds the slot params, and request
 * posts them on the HTTP executor and parses the ads. The answer comes back to an AdsCallback on
 * the main thread, which wraps the AdData in the kind's controller and calls the caller's
 * listener. Single-ad kinds use only the first ad, while feed and express kinds wrap every ad.
 * loadWakeAd uses the same request with category params instead of a slot, and loadShowClickAd
 * only posts and expects no answer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the SDK's own ads from the ad server and hands them to the listeners on the main thread.
 */
public class AdLoaderImpl implements AdNative {

    /**
     * Error code used when the server can't be reached, sends no code, answers 200 with no ads, or
     * a splash fails to render.
     */
    private static final int NO_AD = -1;

    private final Context context;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread whichever
     * thread called the load method.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdLoaderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadNativeExpressAd(@NonNull final AdSlot2 adSlot, @NonNull final NativeExpressAdListener adListener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                List<ExpressAd> expressAds = new ArrayList<>();
                // The server's order is kept, and onAds only ever gets a non-empty list, so the
                // listener never receives an empty one.
                for (AdData ad : ads) {
                    expressAds.add(createExpressAd(adSlot, ad));
                }
                adListener.onNativeExpressAdLoad(expressAds);
            }

            @Override
            public void onError(int code, String message) {
                adListener.onError(code, message);
            }
        });
    }

    /**
     * Template types 1-2 are video, 3-4 the express view, 5 the three-image feed, 6 the banner;
     * every other type is the single-image template.
     */
    private ExpressAd createExpressAd(AdSlot2 adSlot, AdData ad) {
        switch (ad.getTemplateType()) {
            case 1:
            case 2:
                return new ExpressVideoAd(context, adSlot, ad);
            case 3:
            case 4:
                return new NativeExpressAdView(context, adSlot, ad);
            case 5:
                return new ExpressFeedAd(context, adSlot, ad);
            case 6:
                return new ExpressBannerAd(context, adSlot, ad);
            // Unknown types fall back to the single-image template, including 0 when the key is
            // missing.
            default:
                return new ExpressTemplateAd(context, adSlot, ad);
        }
    }

    @Override
    public void loadWakeAd(String category, final WakeAdListener listener) {
        // Only category and appId are sent; there is no adToken or count as in requestAds.
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("appId", AppInfoProvider.getInstance().getAppId());
        request(params, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                // get(0) can't fail because request calls onAds only with a non-empty list; only
                // the first ad's two URLs reach the listener.
                AdData ad = ads.get(0);
                listener.onWakeAdLoad(new WakeAdInfo(ad.getDeeplinkUrl(), ad.getWebUrl()));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError2(code, message);
            }
        });
    }

    @Override
    public void loadButtonAd(@NonNull final AdSlot2 adSlot, @NonNull final ButtonAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                // Only the first ad is used even when the server sent more; here the slot comes
                // before the ad in the constructor.
                listener.onButtonAdLoad(new ButtonAdController(context, adSlot, ads.get(0)));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    /**
     * Tells the server that an activity's ad was shown and clicked; nothing is answered.
     */
    @Override
    public void loadShowClickAd(String activeId) {
        final Map<String, String> params = new HashMap<>();
        params.put("activeId", activeId);
        params.put("appId", AppInfoProvider.getInstance().getAppId());
        // Runs on the HTTP executor; a failure is only logged, and the caller never hears of it.
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUtil.post(ApiConstants.getExtBindUrl(), params);
                } catch (Exception e) {
                    AdLog.warn("show/click postback failed: " + e);
                }
            }
        });
    }

    @Override
    public void loadBannerAd(@NonNull final AdSlot2 adSlot, @NonNull final BannerAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                // Here the ad comes before the slot, unlike ButtonAdController.
                listener.onBannerAdLoad(new BxmBannerAdController(context, ads.get(0), adSlot));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadInteractionAd(@NonNull final AdSlot2 adSlot, @NonNull final InteractionAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                listener.onInteractionAdLoad(new InteractionAdImpl(context, ads.get(0), adSlot));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadFloatIconAd(@NonNull final AdSlot2 adSlot, @NonNull final FloatIconAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                listener.onFloatIconAdLoad(new FloatIconAdController(context, ads.get(0), adSlot));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(@NonNull AdSlot2 adSlot, @NonNull final RewardVideoAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                // Reward and full video ads are built from the ad alone; the slot is not passed
                // on.
                listener.onRewardVideoAdLoad(new RewardVideoAdImpl(context, ads.get(0)));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadFullVideoAd(@NonNull AdSlot2 adSlot, @NonNull final FullVideoAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                listener.onFullVideoAdLoad(new FullVideoAdImpl(context, ads.get(0)));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    /**
     * The splash is handed over only once it has rendered; a render failure is a load error.
     */
    @Override
    public void loadSplashAd(@NonNull AdSlot2 adSlot, @NonNull final SplashAdListener listener) {
        requestAds(adSlot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                final SplashAdImpl splashAd = new SplashAdImpl(context, ads.get(0));
                splashAd.renderAd(new RenderResultCallback() {
                    @Override
                    public void onRenderSuccess() {
                        listener.onSplashAdLoad(splashAd);
                    }

                    @Override
                    public void onRenderFail() {
                        // A render failure reports NO_AD with its own message; the ad that was
                        // fetched is not handed over.
                        listener.onError(NO_AD, "splash render failed");
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadFeedAd(@NonNull final AdSlot2 slot, @NonNull final FeedAdListener listener) {
        requestAds(slot, new AdsCallback() {
            @Override
            public void onAds(List<AdData> ads) {
                List<NativeAd> nativeAds = new ArrayList<>();
                for (AdData ad : ads) {
                    // Every ad becomes a NativeAdController; there is no template switch as in
                    // createExpressAd.
                    nativeAds.add(new NativeAdController(context, ad, slot));
                }
                listener.onFeedAdLoad(nativeAds);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    private void requestAds(AdSlot2 adSlot, AdsCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("adToken", adSlot.getAdToken());
        // A count of 0 or below is sent as 1; e.g. getAdCount() of 0 sends count=1, while 3 sends
        // 3.
        params.put("count", String.valueOf(Math.max(1, adSlot.getAdCount())));
        params.put("appId", AppInfoProvider.getInstance().getAppId());
        params.put("activityId", adSlot.getActivityId());
        request(params, callback);
    }

    /**
     * Posts the params to the ad URL in the background and answers on the main thread: the
     * server's code and message when it refuses, -1 when it can't be reached or has no ad.
     */
    private void request(final Map<String, String> params, final AdsCallback callback) {
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                // These defaults stand when the post throws before any answer is read.
                int code = NO_AD;
                String message = "no ad";
                final List<AdData> ads = new ArrayList<>();
                try {
                    JSONObject answer = new JSONObject(HttpUtil.post(ApiConstants.getAdUrl(), params));
                    // A missing code counts as NO_AD, and a missing msg keeps "no ad".
                    code = answer.optInt("code", NO_AD);
                    message = answer.optString("msg", message);
                    JSONArray data = answer.optJSONArray("data");
                    // Ads are parsed only for code 200, and any other code leaves the list empty
                    // so the error path runs. A parse error partway through jumps to the catch but
                    // keeps the ads already added, so onAds can still receive them.
                    for (int i = 0; code == 200 && data != null && i < data.length(); i++) {
                        ads.add(AdData.fromJson(data.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    AdLog.warn("ad request failed: " + e);
                    code = NO_AD;
                    message = String.valueOf(e.getMessage());
                }
                // A 200 answer with no ads becomes NO_AD, so listeners never get 200 as an error
                // code; e.g. code 200 and an empty data array give -1 with the server's msg.
                final int errorCode = code == 200 ? NO_AD : code;
                final String errorMessage = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list decides the branch, not the code.
                        if (ads.isEmpty()) {
                            callback.onError(errorCode, errorMessage);
                        } else {
                            callback.onAds(ads);
                        }
                    }
                });
            }
        });
    }

    /**
     * Private bridge between request and the public listeners; exactly one of its methods is
     * called per request.
     */
    private interface AdsCallback {
        void onAds(List<AdData> ads);

        void onError(int code, String message);
    }
}
