/*
 * Holds the endpoint URLs and the numeric step, type and result codes passed to event reports.
 * Each URL getter runs its constant through withServer. withServer reads the adserver.url system
 * property on every call, so setting the property at runtime redirects all later lookups.
 */
package unnamed;

public class ApiConstants {
    private static final String INIT_URL = "https://count.adserver.example/sdk/init";
    private static final String CONFIG_URL = "https://adx.adserver.example/position/sdk/config";
    private static final String ERROR_URL = "https://count.adserver.example/sdk/error";
    private static final String BATCH_COUNT_URL = "https://count.adserver.example/sdk/batchCountInfo";
    private static final String EXT_BIND_URL = "https://count.adserver.example/sdk/ext_bind";
    private static final String AD_URL = "https://adx.adserver.example/position/sdk/ad";

    /**
     * When set (e.g. {@code http://127.0.0.1:8090}), replaces the scheme and host of every URL here.
     */
    private static final String SERVER_PROPERTY = "adserver.url";

    public static final int SDK_BUILD_CODE = 42111081;

    //操作步骤
    public static final int REQUEST_STEP_1 = 1;
    /**
     * The step numbers order a report within a load: the banner classes use 3 before a load, 4 for
     * its outcome, 5 on show and 6 on click.
     */
    public static final int REQUEST_STEP_2 = 2;
    public static final int REQUEST_STEP_3 = 3;
    public static final int REQUEST_STEP_4 = 4;
    public static final int REQUEST_STEP_5 = 5;
    public static final int REQUEST_STEP_6 = 6;
    public static final int REQUEST_STEP_7 = 7;

    //操作类型
    public static final int OPERATE_TYPE_1 = 1;
    public static final int OPERATE_TYPE_2 = 2;
    public static final int OPERATE_TYPE_3 = 3;

    //返回码
    public static final int RESULT_CODE_1000 = 1000;
    /**
     * Each code's name repeats its value. The banner classes pass 1003 before a load, 1004 or 1005
     * for a non-empty or empty load result, 1006 when starting the load throws, and 1020 and 1021
     * on show and click.
     */
    public static final int RESULT_CODE_1001 = 1001;
    public static final int RESULT_CODE_1002 = 1002;
    public static final int RESULT_CODE_1003 = 1003;
    public static final int RESULT_CODE_1004 = 1004;
    public static final int RESULT_CODE_1005 = 1005;
    public static final int RESULT_CODE_1006 = 1006;
    public static final int RESULT_CODE_1007 = 1007;
    public static final int RESULT_CODE_1008 = 1008;
    public static final int RESULT_CODE_1009 = 1009;
    public static final int RESULT_CODE_1010 = 1010;
    public static final int RESULT_CODE_1011 = 1011;
    public static final int RESULT_CODE_1012 = 1012;
    public static final int RESULT_CODE_1013 = 1013;
    public static final int RESULT_CODE_1014 = 1014;
    public static final int RESULT_CODE_1015 = 1015;
    public static final int RESULT_CODE_1016 = 1016;
    public static final int RESULT_CODE_1017 = 1017;
    public static final int RESULT_CODE_1018 = 1018;
    public static final int RESULT_CODE_1019 = 1019;
    public static final int RESULT_CODE_1020 = 1020;
    public static final int RESULT_CODE_1021 = 1021;
    public static final int RESULT_CODE_1022 = 1022;
    public static final int RESULT_CODE_1023 = 1023;
    public static final int RESULT_CODE_1024 = 1024;
    public static final int RESULT_CODE_1025 = 1025;

    public static final int ERROR_CODE_3103 = 3103;

    public static String getInitUrl() {
        return withServer(INIT_URL);
    }

    public static String getConfigUrl() {
        return withServer(CONFIG_URL);
    }

    public static String getErrorUrl() {
        return withServer(ERROR_URL);
    }

    public static String getBatchCountUrl() {
        return withServer(BATCH_COUNT_URL);
    }

    public static String getExtBindUrl() {
        return withServer(EXT_BIND_URL);
    }

    public static String getAdUrl() {
        return withServer(AD_URL);
    }

    /**
     * Returns the URL unchanged when the property is unset or empty. Otherwise it keeps everything
     * from the path onward and prefixes the property value in place of the scheme and host.
     */
    private static String withServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Searching from three characters past the start of "://" skips the scheme's own slashes,
        // so the first slash found is the one that ends the host.
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        // The regex strips every trailing slash from the property value, and the kept path already
        // begins with '/'. So a value ending in "//" still joins the path with exactly one slash.
        return server.replaceAll("/+$", "") + url.substring(pathStart);
    }
}
