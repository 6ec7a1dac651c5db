// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.comm.managers;

import android.content.Context;

/**
 * The SDK's one init entry point. The stand-in keeps nothing: its ads need no init.
 */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored; the SDK requires this before any ad load.
     */
    public void initWith(Context context, String appId) {
    }
}
