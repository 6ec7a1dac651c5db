/*
 * Fetches ad configurations for an AdLoader and posts the outcome to the loader's handler as a
 * Message. It reports an event before the request and another after it, and on success it stores
 * the sorted list in the loader's shared adConfigs field.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class AdvanceRequestTask implements Runnable {

    final AdLoader loader;

    AdvanceRequestTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AdEventReporter.getInstance().report(loader.activity, 1, 0, loader.adToken, 1000);
        Map<String, String> requestParams = AdLoader.buildRequestParams(loader, loader.activity, loader.adToken, loader.requestParams);
        ArrayList<AdConfig> adConfigs = AdConfigRequester.requestAdConfigs(requestParams);
        Message message = new Message();
        // A null or empty result is a failure that sets what=1 with an error text, and the
        // loader's existing adConfigs is left as it was.
        if (adConfigs == null || adConfigs.isEmpty()) {
            message.what = 1;
            message.obj = "advance sdk request error";
            AdEventReporter.getInstance().report(loader.activity, 2, 0, loader.adToken, 1001);
        } else {
            loader.adConfigs = adConfigs;
            Collections.sort(loader.adConfigs);
            message.what = 0;
            AdEventReporter.getInstance().report(loader.activity, 2, 0, loader.adToken, 1002);
        }
        // The message is sent only after adConfigs is assigned and sorted, so a handler that
        // reacts to what=0 reads the new list.
        loader.handler.sendMessage(message);
    }
}
