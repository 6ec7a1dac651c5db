/*
 * Keeps one process-wide instance holding the application context and the app id, name and debug
 * flag copied from the config given to init. Before init runs, the getters return null or false,
 * so AdLog prints no debug lines and reports the text null as appId.
 */
package unnamed;

import android.content.Context;

/**
 * Holds what {@link BxmAdSdk#init} was given: the application context and the app's settings.
 */
public class AppInfoProvider {

    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private Context context;
    private String appId;
    private String appName;
    private boolean debug;
    private boolean init;

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    void init(Context context, AdConfig2 config) {
        // Only the application context is stored, so this singleton never holds an activity.
        this.context = context.getApplicationContext();
        this.appId = config.getAppId();
        this.appName = config.getAppName();
        this.debug = config.isOpenDebug();
        this.init = true;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isInit() {
        return init;
    }
}
