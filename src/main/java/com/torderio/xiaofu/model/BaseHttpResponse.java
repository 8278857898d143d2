/*
 * Generic envelope pairing an int code and a message with a result of type T.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

public class BaseHttpResponse<T> implements Serializable {
    public static final long serialVersionUID = 1234566543L;
    public int code;
    public String message;
    public T result;
}
