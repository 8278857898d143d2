/*
 * Empty marker interface that UploadCallback extends; it declares no methods.
 */
package com.mk.upload.callback;

public interface FileCallback {
}
