/*
 * Request parameters for a single ad load: token, image and express view sizes, and activity id.
 * Instances come only from AdSlotBuilder through the private constructor. Sizes default to 640x320
 * for the express view and 0x0 for images, and iconSize is fixed at 150 because it has no setter.
 */
package unnamed;

import androidx.annotation.Keep;

public class AdSlot2 {
    private String adToken;

    /**
     * AdSlotBuilder never sets this, so it stays 0 unless setAdCount is called after build.
     */
    private int adCount;
    /**
     * 图片宽高
     */
    private int imageWidth;

    private int imageHeight;

    /**
     * 传入的广告View期待的宽高
     */
    private int expressWidth = 640;

    private int expressHeight = 320;

    private String activityId;

    // 图标尺寸
    private int iconSize = 150;

    private int unusedLimit = -1;

    private boolean enabledFlag;

    private int extraCount;

    private int extraValue;

    private AdSlot2() {
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }


    public String getAdToken() {
        return adToken;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getExpressWidth() {
        return expressWidth;
    }

    public void setExpressWidth(int expressWidth) {
        this.expressWidth = expressWidth;
    }

    public int getExpressHeight() {
        return expressHeight;
    }

    public void setExpressHeight(int expressHeight) {
        this.expressHeight = expressHeight;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIconSize() {
        return iconSize;
    }

    /**
     * Builder that mirrors the slot's defaults. For example, with no setExpressViewSize call,
     * build yields 640x320; after setExpressViewSize(300, 150) it yields 300x150.
     */
    @Keep
    public static class AdSlotBuilder {
        private String adToken;
        private int imageWidth;
        private int imageHeight;

        private int expressWidth = 640;
        private int expressHeight = 320;

        private String activityId;

        /**
         * Width and height are stored in that order. Left uncalled, both stay 0.
         */
        public AdSlotBuilder setImageAcceptedSize(int w, int h) {
            this.imageWidth = w;
            this.imageHeight = h;
            return this;
        }

        public AdSlotBuilder setExpressViewSize(int w, int h) {
            this.expressWidth = w;
            this.expressHeight = h;
            return this;
        }

        public AdSlotBuilder setAdToken(String adToken) {
            this.adToken = adToken;
            return this;
        }

        public AdSlotBuilder setActivityId(String activityId) {
            this.activityId = activityId;
            return this;
        }


        /**
         * Each call makes a new slot with token, both size pairs and activity id copied. Fields
         * the builder lacks keep the slot's own initial values, for example adCount 0 and iconSize
         * 150.
         */
        public AdSlot2 build() {
            AdSlot2 adSlot2 = new AdSlot2();

            adSlot2.setAdToken(this.adToken);
            adSlot2.setExpressHeight(this.expressHeight);
            adSlot2.setExpressWidth(this.expressWidth);
            adSlot2.setImageHeight(this.imageHeight);
            adSlot2.setImageWidth(this.imageWidth);

            adSlot2.setActivityId(this.activityId);
            return adSlot2;
        }

    }

}
