/*
 * Async callback: complete, optionally with a value, or report progress.
 */
package com.torderio.xiaofu.dsbridge;

public interface CompletionHandler<T> {
    void complete();

    void complete(T retValue);

    void setProgressData(T retValue);
}
