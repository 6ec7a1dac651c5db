/*
 * Immutable pair of a deep link and a web URL; the constructor is package-private, so only this
 * package builds them.
 */
package unnamed;

/**
 * What a wake ad opens: a deep link, with a web page to fall back on.
 */
public class WakeAdInfo {

    private final String deeplinkUrl;
    private final String webUrl;

    WakeAdInfo(String deeplinkUrl, String webUrl) {
        this.deeplinkUrl = deeplinkUrl;
        this.webUrl = webUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
