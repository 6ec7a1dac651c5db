// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.nativ;

/**
 * An express ad's size. The stand-in's views keep their own size.
 */
public class ADSize {
    /**
     * Width and height are dropped here.
     */
    public ADSize(int width, int height) {
    }
}
