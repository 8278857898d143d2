/*
 * IOException subtype carrying no message and no members beyond the implicit constructor.
 */
package com.torderio.xiaofu.encoder;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
