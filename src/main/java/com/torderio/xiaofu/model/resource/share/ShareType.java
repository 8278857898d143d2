/*
 * Two kinds of shared content: plain text or an image.
 */
package com.torderio.xiaofu.model.resource.share;

public enum ShareType {
    Text,
    Image
}
