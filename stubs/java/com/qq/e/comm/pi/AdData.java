// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.comm.pi;

/**
 * The data bound to an express ad view.
 */
public interface AdData {
    int getAdPatternType();
}
