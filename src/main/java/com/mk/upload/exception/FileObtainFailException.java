/*
 * Unchecked exception with a fixed message about a file that could not be read.
 */
package com.mk.upload.exception;

public class FileObtainFailException extends RuntimeException {

    public FileObtainFailException(){
        super("file read fail, remove from this task");
    }

}
