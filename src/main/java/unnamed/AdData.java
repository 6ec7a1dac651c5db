/*
 * Built only through fromJson, which copies each key of one ad object into a private field. The
 * getters hand the fields out unchanged, except for the image list, which is wrapped. The can and
 * has checks test for empty strings. Report URL arrays are returned as the same array objects, so
 * callers share them, and three progress arrays can be replaced through setters.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One of the SDK's own ads, as the ad server sends it: what to show, what a click does
 * (interaction type 2 download, 6 web page, 9 deep link) and the URLs to report to.
 */
public class AdData {

    private int adType;
    private int templateType;
    private int interactionType;
    private int imageMode;
    private String title;
    private String description;
    private String buttonText;
    private String iconUrl;
    /**
     * Null when the key is missing or is not an array.
     */
    private String[] imageList;
    private String videoUrl;
    private String thumbImageUrl;
    private String webUrl;
    private String deeplinkUrl;
    private String downloadUrl;
    private String[] showReportUrls;
    private String[] clickReportUrls;
    private String[] platformAdId;
    private String[] startUrls;
    private String[] completeUrls;
    private String[] skipUrls;
    private String[] firstQuartileUrls;
    private String[] midpointUrls;
    private String[] thirdQuartileUrls;
    private String[] fullProgressUrls;
    private String[] quarterProgressUrls;
    private String[] halfProgressUrls;

    /**
     * Reads one ad object; missing keys stay 0 or null.
     */
    public static AdData fromJson(JSONObject json) {
        AdData ad = new AdData();
        ad.adType = json.optInt("adType");
        ad.templateType = json.optInt("templateType");
        ad.interactionType = json.optInt("interactionType");
        ad.imageMode = json.optInt("imageMode");
        // The null fallback keeps a missing key null, so the TextUtils.isEmpty checks below treat
        // missing and empty alike.
        ad.title = json.optString("title", null);
        ad.description = json.optString("description", null);
        ad.buttonText = json.optString("buttonText", null);
        ad.iconUrl = json.optString("iconUrl", null);
        ad.imageList = strings(json, "imageList");
        ad.videoUrl = json.optString("videoUrl", null);
        ad.thumbImageUrl = json.optString("thumbImageUrl", null);
        ad.webUrl = json.optString("webUrl", null);
        ad.deeplinkUrl = json.optString("deeplinkUrl", null);
        ad.downloadUrl = json.optString("downloadUrl", null);
        ad.showReportUrls = strings(json, "showReportUrls");
        ad.clickReportUrls = strings(json, "clickReportUrls");
        ad.platformAdId = strings(json, "platformAdId");
        ad.startUrls = strings(json, "startUrls");
        ad.completeUrls = strings(json, "completeUrls");
        ad.skipUrls = strings(json, "skipUrls");
        ad.firstQuartileUrls = strings(json, "firstQuartileUrls");
        ad.midpointUrls = strings(json, "midpointUrls");
        ad.thirdQuartileUrls = strings(json, "thirdQuartileUrls");
        ad.fullProgressUrls = strings(json, "fullProgressUrls");
        ad.quarterProgressUrls = strings(json, "quarterProgressUrls");
        ad.halfProgressUrls = strings(json, "halfProgressUrls");
        return ad;
    }

    /**
     * Returns null rather than an empty array when the key is absent or not an array, so every
     * caller must null-check; the tracker does.
     */
    private static String[] strings(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i, null);
        }
        return values;
    }

    /** 1 image, 2 video. */
    public int getAdType() {
        return adType;
    }

    public int getTemplateType() {
        return templateType;
    }

    /** 2 download, 6 web page, 9 deep link. */
    public int getInteractionType() {
        return interactionType;
    }

    public int getImageMode() {
        return imageMode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImageList() {
        // Arrays.asList gives a fixed-size view over the array, so callers can't add or remove
        // entries; a missing list becomes an empty list.
        return imageList == null ? Collections.<String>emptyList() : Arrays.asList(imageList);
    }

    /** The first image, or null. */
    public String getImageUrl() {
        return getImageUrlAt(0);
    }

    /** The i-th image, or null when there is none. */
    public String getImageUrlAt(int i) {
        // Any index out of range, negatives included, gives null instead of throwing; e.g. index 3
        // of a three-image list is null.
        return imageList != null && i >= 0 && i < imageList.length ? imageList[i] : null;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean canOpenDeeplink() {
        // TextUtils.isEmpty is true for both null and "", so either one disables the deep link.
        return !TextUtils.isEmpty(deeplinkUrl);
    }

    public boolean canOpenWebPage() {
        return !TextUtils.isEmpty(webUrl);
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    public String[] getShowReportUrls() {
        return showReportUrls;
    }

    public String[] getClickReportUrls() {
        return clickReportUrls;
    }

    /** The splash skip report URLs. */
    public String[] getPlatformAdId() {
        return platformAdId;
    }

    public String[] getStartUrls() {
        return startUrls;
    }

    public String[] getCompleteUrls() {
        return completeUrls;
    }

    public String[] getSkipUrls() {
        return skipUrls;
    }

    public String[] getFirstQuartileUrls() {
        return firstQuartileUrls;
    }

    public String[] getMidpointUrls() {
        return midpointUrls;
    }

    public String[] getThirdQuartileUrls() {
        return thirdQuartileUrls;
    }

    public String[] getFullProgressUrls() {
        return fullProgressUrls;
    }

    /**
     * These three setters are the only ones, so these are the only report lists that can change
     * after parsing.
     */
    public void setFullProgressUrls(String[] fullProgressUrls) {
        this.fullProgressUrls = fullProgressUrls;
    }

    public String[] getQuarterProgressUrls() {
        return quarterProgressUrls;
    }

    public void setQuarterProgressUrls(String[] quarterProgressUrls) {
        this.quarterProgressUrls = quarterProgressUrls;
    }

    public String[] getHalfProgressUrls() {
        return halfProgressUrls;
    }

    public void setHalfProgressUrls(String[] halfProgressUrls) {
        this.halfProgressUrls = halfProgressUrls;
    }
}
