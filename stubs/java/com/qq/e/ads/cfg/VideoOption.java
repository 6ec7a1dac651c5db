// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.cfg;

/**
 * Video playing options. The stand-in plays no video.
 */
public class VideoOption {
}
