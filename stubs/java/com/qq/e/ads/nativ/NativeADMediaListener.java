// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.nativ;

/**
 * Told of a native video's playback. The stand-in plays no video.
 */
public interface NativeADMediaListener {
}
