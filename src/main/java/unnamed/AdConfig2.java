/*
 * Carries the app id, app name and debug switch passed to SDK initialization. The private
 * constructor means instances come only from AdConfigBuilder, though the public setters still
 * allow values to change after building.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public class AdConfig2 {
   /**
    * 应用id
    */
   private String appId;
   /**
    * 应用名
    */
   private String appName;
   /**
    * 是否打开debug模式
    */
   private boolean openDebug = false;

   private AdConfig2() {
   }

   public String getAppId() {
      return appId;
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }

   public String getAppName() {
      return appName;
   }

   public void setAppName(String appName) {
      this.appName = appName;
   }

   public boolean isOpenDebug() {
      return openDebug;
   }

   public void setOpenDebug(boolean openDebug) {
      this.openDebug = openDebug;
   }

   /**
    * Collects values through chained with-methods; a value never set stays null, or false for
    * openDebug.
    */
   public static class AdConfigBuilder {
      private String appId;
      private String appName;
      private boolean openDebug;

      public AdConfigBuilder withAppId(String appId) {
         this.appId = appId;
         return this;
      }

      public AdConfigBuilder withAppName(String appName) {
         this.appName = appName;
         return this;
      }

      public AdConfigBuilder withOpenDebug(boolean openDebug) {
         this.openDebug = openDebug;
         return this;
      }

      /**
       * Creates a fresh AdConfig2 on each call and copies all three fields, so later builder
       * changes do not reach configs already built.
       */
      public AdConfig2 build() {
         AdConfig2 adConfig2 = new AdConfig2();
         adConfig2.setAppId(this.appId);
         adConfig2.setOpenDebug(this.openDebug);
         adConfig2.setAppName(this.appName);
         return adConfig2;
      }
   }
}
