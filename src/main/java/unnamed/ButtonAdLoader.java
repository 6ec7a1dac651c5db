/*
 * Loads a button ad for one ad-slot token after checking that AppInfoProvider is initialized and
 * that both bundled ad libraries meet a minimum version. The constructor and
 * setBdAdvanceButtonListener only store state. loadAd builds an AdSlot2 from adToken, creates an
 * AdNative from BxmAdSdk's manager and hands the result to a ButtonAdListener holding this loader.
 * bindButtonListener attaches a ButtonInteractionListener, also linked back to this loader, to a
 * given ButtonAd.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

/**
 * 按钮广告加载器，负责处理广告加载（包括请求、回调等）
 */
public class ButtonAdLoader {
    Activity activity;
    ViewGroup container;
    /**
     * Optional and only used when building or sending the request throws; if it is null, such a
     * failure is just reported.
     */
    AdFailedListener buttonListener;
    /**
     * 广告位ID
     */
    String adToken;

    @Keep
    public ButtonAdLoader(Activity activity,ViewGroup adContainer,String adToken) {
        this.container = adContainer;
        this.activity = activity;
        this.adToken = adToken;
    }

    @Keep
    public void setBdAdvanceButtonListener(AdFailedListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * 加载广告
     */
    @Keep
    public void loadAd() {
        // Initialization is a hard precondition: calling loadAd too early throws instead of
        // reporting a failure.
        if (!AppInfoProvider.getInstance().isInit()) {
            throw new RuntimeException("BxmSdk is not init, please check.");
        }
        // 版本号去掉点后按数字与最低版本比较
        int ttSdkVersion = 3103;
        try {
            ttSdkVersion = Integer.parseInt(TTAdSdk.getAdManager().getSDKVersion().replace(".", ""));
        } catch (Throwable e) {
        }
        if (3103 > ttSdkVersion) {
            throw new RuntimeException("please use TTAdSdk in BXMSDK");
        }
        // The same scheme applies to SDKStatus: an unreadable version keeps the default 42111081
        // and passes the check below.
        int gdtSdkVersion = 42111081;
        try {
            gdtSdkVersion = Integer.parseInt(SDKStatus.getIntegrationSDKVersion().replace(".", ""));
        } catch (Throwable e) {
        }
        if (42111081 > gdtSdkVersion) {
            throw new RuntimeException("please use GDTSDK in BXMSDK");
        }
        // A null or empty token is only logged and the method returns; buttonListener is not
        // called in this case.
        if (TextUtils.isEmpty(adToken)) {
            AdLog.error("广告位ID不能为空");
            return;
        }
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdSlot2 adSlot = new AdSlot2.AdSlotBuilder()
                    .setAdToken(adToken)
                    .build();
            AdNative adNative = adManager.createAdNative(activity);
            // This is reported before the request is sent, so it is recorded even if loadButtonAd
            // then throws.
            AdEventReporter.getInstance().report(activity, 3, 3, adToken, 1012);
            adNative.loadButtonAd(adSlot, new ButtonAdListener(ButtonAdLoader.this));
        } catch (Exception e) {
            // Any Exception from the manager, the slot builder or the request is reported and
            // turned into onAdFailed.
            AdEventReporter.getInstance().report(activity, 4, 3, adToken, 1015);
            if (buttonListener != null) {
                buttonListener.onAdFailed();
            }
        }
    }

    final void bindButtonListener(ButtonAd ad) {
        ad.setButtonInteractionListener(new ButtonInteractionListener(ButtonAdLoader.this));
    }
}
