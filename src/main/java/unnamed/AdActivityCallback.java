/*
 * Adds an onActivityClosed callback to those inherited from ActivityListenerBase.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public interface AdActivityCallback extends ActivityListenerBase {
    void onActivityClosed();
}
