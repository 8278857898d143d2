/*
 * Defines fixed strings and ints shared across the app, and builds the home-page URL for a given
 * platform from the current language and country settings.
 */
package com.torderio.xiaofu.constant;

import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.LanguageConfig;

public class Constant {

    public static final int TYPE_AI_TEST = 100;//AI检测
    public static final int TYPE_REMOTE_TEST = 103;//远程协助

    public static final String GETPLAYTEXT = "getPlayText";
    public static final String GETPLAYPATH = "getPlayPath";
    public static final String DETECTORLOG = "detectorLog";
    public static final String USER_SELECT_VOICE = "auto_select_voice";


    /**
     * 文件存储路径
     */
    public static final String FILE_PATH = "TordeRio";

    //提供给DOM判断接口执行结果的两个特定字符串

    public static final String JS_RETURN_TURE = "true";

    public static final String JS_RETURN_FALSE = "false";

    /**
     * BASE_URL and CONTENT_URL hold int codes, not addresses, despite their names.
     */
    public static final int BASE_URL = 10014;
    public static final int CONTENT_URL = 10015;

    //场景回调名称
    public static final String DETECTERTXT = "detecterTxt";
    public static final String TEXTPLAYDETECTORIMPL = "TextPlayDetectorImpl";
    //检测照片
    public static final String PREPARETAKEPHOTO = "prepareTakePhoto";
    //判断光环境
    public static final String CHECKLIGHT = "checkLight";
    //操作bridge 对象
    public static final String LISTEN_SWIPE = "LISTEN_SWIPE";
    //打开相机
    public static final String CAMERA_AROUND = "camera_around";

    public static final String Dashboard_URL = "https://poc.vendor.example/test/la-poc/index.html#/home";

    /**
     * 隐私政策
     */
    public static final String PRIVACY_URL = "https://skin-analyzer.example/V3H5/page/policy/pop/index.html";

    public static final String TWO_TEST_RESULT = "2";

    /**
     * Builds lang as the language code, an underscore and the upper-case country code. Only an
     * exact "prod" (Marco.PLATFORM_PROD) drops the host prefix; any other value, including an
     * unknown one, is put in front of the host. Example: qa, language en, country and country code
     * both us gives host qa-v4skinanalyzer-us and lang=en_US. A null PLATFORM throws
     * NullPointerException at equals.
     */
    public static String getDashboard_URL(String PLATFORM) {
        String language = LanguageConfig.Config.getLanguage().languageCode() + "_" + CountryConfig.Config.getCurrentCountryCode().toUpperCase();
        if (PLATFORM.equals(Marco.PLATFORM_PROD)) {
            String getHome = "https://v4skinanalyzer-%s.example/app-h5/index.html#/home?lang=%s";
            return String.format(getHome, CountryConfig.Config.getCountry().toLowerCase(), language);
        } else {
            String getHome = "https://%s-v4skinanalyzer-%s.example/app-h5/index.html#/home?lang=%s";
            return String.format(getHome, PLATFORM, CountryConfig.Config.getCountry().toLowerCase(), language);
        }
    }
}
