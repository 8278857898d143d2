/*
 * Checks that choosing an environment and then a market through the config singletons sets the
 * language code, the network and third-party config, and the isLa and SF-login flags together. The
 * environment is set first, and a later configCountry call keeps it. The test runs on a plain
 * Application instead of the app's own one, so only these calls set the config.
 */
package com.torderio.xiaofu.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryConfigTest {

    @Test
    public void choosingAMarketSetsItsLanguageAndNetworkConfig() {
        // QA hosts carry a qa label in their names; the PROD test below checks that hosts then
        // have none.
        EnvironmentConfig.Config.configEnv(EnvironmentEnum.QA);
        CountryConfig.Config.configCountry(CountryEnum.BR);

        assertEquals(CountryEnum.BR, CountryConfig.Config.getCurrentCountry());
        // BR maps to Portuguese, and the analytics URL's lang parameter joins language and country
        // as pt_BR.
        assertEquals("pt", LanguageConfig.Config.getCurrentLanguageCode());
        NetworkConfigBean network = HttpConfig.Config.getNetworkConfig();
        assertEquals("xiaofu-br-qa", network.client_id);
        // The OAuth URL is the base root with v2/oauth2/ appended.
        assertEquals("https://la-br-v4-api.qa.la-cloud.example/", network.base_root_url);
        assertEquals("https://la-br-v4-api.qa.la-cloud.example/v2/oauth2/", network.oauth_url);
        assertTrue(network.het_analytical_url.endsWith("?lang=pt_BR"));
        assertEquals("het-br-qa", ThirdLibConfig.Config.getThirdLibConfigBean().het_app_id);
        assertTrue(CountryConfig.Config.isLa());
        assertFalse(ConfigFactory.Companion.isHaveSfLogin());

        // a market without its own language keeps the country default; the choice is read back
        CountryConfig.Config.configCountry(CountryEnum.MX);
        assertEquals("es", LanguageConfig.Config.getCurrentLanguageCode());
        assertEquals("MX", CountryConfig.Config.getCountry());
        assertEquals(EnvironmentEnum.QA, EnvironmentConfig.Config.getCurrentEnv());
        // Unlike BR, MX has SF login.
        assertTrue(ConfigFactory.Companion.isHaveSfLogin());
        CountryConfig.Config.configCountry(CountryEnum.TW);
        // TW falls outside the isLa group.
        assertFalse(CountryConfig.Config.isLa());
    }

    @Test
    public void prodHostsHaveNoEnvironmentLabel() {
        // PROD is set before the country, so the country's hosts are the PROD ones.
        EnvironmentConfig.Config.configEnv(EnvironmentEnum.PROD);
        CountryConfig.Config.configCountry(CountryEnum.PE);
        NetworkConfigBean network = HttpConfig.Config.getNetworkConfig();
        assertEquals("https://h5.pe.la-portal.example/", network.base_web_url);
        assertEquals("https://sso.pe.sso-portal.example/", network.sf_oauth_url);
    }
}
