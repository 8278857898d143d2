/*
 * Holds a muscle name and key pair; the only constructor requires both values and stores them
 * unchanged.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

public class EquipmentPhotoBean implements Serializable {

    public static final long serialVersionUID = 1000006L;
    public String muscle_name;
    public String muscle_key;

    public EquipmentPhotoBean(String name, String code) {
        muscle_name = name;
        muscle_key = code;
    }

}
