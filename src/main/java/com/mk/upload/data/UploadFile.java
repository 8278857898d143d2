/*
 * An immutable holder of a file and two names, all set once in the constructor.
 */
package com.mk.upload.data;

import java.io.File;

public class UploadFile {
    private final String name;
    private final String fileName;
    private final File file;

    public UploadFile(String name, String fileName, File file) {
        this.name = name;
        this.fileName = fileName;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }
}
