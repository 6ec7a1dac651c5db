package com.bianxianmao.sdk.encoding;

/**
 * How a resource is written to disk.
 */
public enum EncodeStrategy {
    /**
     * The source bytes are written as they are.
     */
    SOURCE
}
