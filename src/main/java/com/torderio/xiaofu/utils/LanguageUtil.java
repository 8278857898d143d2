/*
 * Builds a Locale from the saved language code and the upper-cased saved country code.
 * createConfigurationContext applies it to a copy of the configuration and returns a new context,
 * leaving the given one unchanged. updateConfiguration changes the given context's resources in
 * place.
 */
package com.torderio.xiaofu.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.LanguageConfig;

import java.util.Locale;

/**
 * Applies the saved language (LanguageConfig) of the saved market (CountryConfig) to a context.
 */
public class LanguageUtil {

    private static Locale getLocale() {
        // Locale.ROOT makes the upper-casing ignore the device language, so "mx" always becomes
        // "MX".
        return new Locale(LanguageConfig.Config.getCurrentLanguageCode(),
                CountryConfig.Config.getCurrentCountryCode().toUpperCase(Locale.ROOT));
    }

    public static Context createConfigurationContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        return context.createConfigurationContext(configuration);
    }

    public static void updateConfiguration(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
