/*
 * Holds one AdNativeFactoryImpl, created at class load and shared by every caller.
 */
package unnamed;

class AdManagerHolder {

   private static final AdNativeFactory manager = new AdNativeFactoryImpl();

   public static AdNativeFactory getManager() {
      return manager;
   }
}
