/*
 * IOException subtype whose one constructor passes a caller-supplied description through as the
 * message.
 */
package com.torderio.xiaofu.encoder;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String desc) {
        super(desc);
    }
}
