package com.mk.upload;

public final class R {
    private R() {
        // prevent instantiation
    }
}
