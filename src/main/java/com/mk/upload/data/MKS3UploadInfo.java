package com.mk.upload.data;

/**
 * Where and how to upload one object, as the storage auth service answers.
 */
public class MKS3UploadInfo {
    public String authorization;
    public String fileName;
    public String uri;
    public String cdnuri;
    public String host;
    public String xamzDate;
}
