/*
 * Serializable holder pairing a name with a photo URL through public fields.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

/**
 * 裁切之后的照片
 */
public class AnalyticalDistinguishPhotoBeanV3 implements Serializable {
    public String name;
    public String photo_url;

}
