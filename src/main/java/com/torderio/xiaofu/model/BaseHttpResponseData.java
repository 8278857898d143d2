/*
 * Same envelope as BaseHttpResponse but with capitalised Code, Message and Data fields.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

public class BaseHttpResponseData<T> implements Serializable {
    public static final long serialVersionUID = 1234566543L;

    public int Code;
    public String Message;

    public T Data;
}
