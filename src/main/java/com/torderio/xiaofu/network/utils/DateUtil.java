/*
 * Returns the current time in the default zone as yyyy-MM-dd HH:mm:ss, on a 24-hour clock.
 */
package com.torderio.xiaofu.network.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
