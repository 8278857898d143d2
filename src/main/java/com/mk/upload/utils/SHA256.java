/*
 * Digest and hex-encoding helpers for a file's content.
 */
package com.mk.upload.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class SHA256 {

    /**
     * SHA-256 of a file's content.
     */
    public byte[] hashV2(String filePath) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int n;
            // The file is hashed in 8192-byte chunks and the loop stops when read returns -1, so
            // large files never sit whole in memory.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        return digest.digest();
    }

    public String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Each byte becomes two lowercase hex digits, and a negative byte such as -1 gives
            // "ff", so a 32-byte digest gives 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
