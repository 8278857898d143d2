package com.torderio.xiaofu.model

class PrivacyCheckRequest {
    companion object {
        /** version of the privacy text the user agrees to */
        const val VERSION = "1"
    }
}
