/*
 * Fills the URL fields of a NetworkConfigBean for one environment, writing into the caller's bean
 * and returning that same instance. configUrl always routes to configUrlLa, while configUrlCn and
 * configUrlAp are separate builders with their own host templates. Each builder first runs
 * configUrlCommon for the helper, report and protocol links, then formats the templates of a
 * private holder class with the lowercase environment code and, for Ap and La, the country code
 * from currentCountry(). The builders differ in placeholder order and in which fields they assign,
 * and any field a builder skips stays uninitialized.
 */
package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.CountryConfig
import com.torderio.xiaofu.config.LanguageConfig
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import java.util.Locale

/**
 *  @pathName        com.torderio.xiaofu.config.networkConfig
 *  @desc           请求 url 配置
 **/
private const val helper_url = "https://%s-skin-analyzer.example/helper/index.html"
private const val report_url = "https://%s-skin-analyzer.example/report/info/{access_token}?begintime={bt}&endtime={et}"


interface IUrlConfig {
    /**
     * The builder choice depends on neither env nor country: every call goes through configUrlLa,
     * which still uses env and the current country inside the URLs.
     */
    fun configUrl(
        env: EnvironmentEnum,
        networkConfigBean: NetworkConfigBean
    ): NetworkConfigBean {
        // 无论任何情况，都配la
        return configUrlLa(env, networkConfigBean)
    }

    /**
     * Supplies the country whose lowercase code fills the country placeholders in configUrlAp and
     * configUrlLa; configUrlCn does not call it.
     */
    fun currentCountry(): CountryEnum


    /**
     * Sets the three links that every builder shares and returns the same bean it was given. With
     * an env code that lowercases to uat, the helper host starts with uat-web. The {access_token},
     * {bt} and {et} markers in report_url are not filled here.
     */
    private fun configUrlCommon(
        env: EnvironmentEnum,
        networkConfigBean: NetworkConfigBean
    ): NetworkConfigBean {
        val evnCodeString = env.environmentCode().lowercase()
        networkConfigBean.helper_url =
            String.format("https://%s-web.cn-portal.example/helper/index.html", evnCodeString)
        networkConfigBean.report_url =
            String.format("https://%s-web.cn-portal.example/report/info/{access_token}?begintime={bt}&endtime={et}",evnCodeString)
        networkConfigBean.protocol_url = "agreement/?lang="
        return networkConfigBean
    }


    /**
     * Uses only the environment code, never the country: each formatted CnUrl field takes that
     * code in its single placeholder, and the fixed fields are copied as they are. It leaves
     * sf_oauth_url, sf_oauth_callback, full_face_share_url, het_analytical_url and
     * cancellation_url unassigned.
     */
    fun configUrlCn(
        env: EnvironmentEnum,
        networkConfigBean: NetworkConfigBean
    ): NetworkConfigBean {
        val newChanageBean = configUrlCommon(env, networkConfigBean)
        val envCodeString = env.environmentCode().lowercase()
        val cnUrl = CnUrl()
        with(newChanageBean) {
            torderio_root_url = String.format(cnUrl.torderio_root_url, envCodeString)
            base_root_url = String.format(cnUrl.base_root_url, envCodeString)
            base_web_url = String.format(cnUrl.base_web_url, envCodeString)

            mdm_product_url = String.format(cnUrl.mdm_product_url, envCodeString)

            my_contacts_url = String.format(cnUrl.my_contacts_url, envCodeString)

            content_api_url = String.format(cnUrl.content_api_url, envCodeString)

            share_order_url = cnUrl.share_order_url

            oauth_url = String.format(cnUrl.oauth_url, envCodeString)

            push_url = String.format(cnUrl.push_url, envCodeString)

            push_url_callback = String.format(cnUrl.push_url_callback, envCodeString)

            short_url = cnUrl.short_url

            upload_pic_url = cnUrl.upload_pic_url

            upload_pic_url_cn = cnUrl.short_url

            upload_pic_url_ap = cnUrl.short_url

            share_url = cnUrl.share_url

            calibrate_Brightness_download_url = cnUrl.url_calibrate_Brightness_download

            privacy_url = String.format(cnUrl.privacy_url, envCodeString)
        }
        return newChanageBean
    }

    /**
     * Host templates for configUrlCn; in each field that is formatted, the %s receives the
     * lowercase environment code.
     */
    private class CnUrl {
        val torderio_root_url = "https://api-%s.cn-tools.example/"

        val base_root_url = "https://api-%s.cn-tools.example/"

        val base_web_url = "https://%s-web.cn-portal.example/"

        val mdm_product_url = "https://product-latest.%s.cn-platform.example/"

        val my_contacts_url = "https://gateway-latest.%s.cn-platform.example/contacts/"

        val content_api_url = "https://content-latest.%s.cn-platform.example/"

        // 线上环境
        val share_order_url = "https://m.cn-shop.example/sharePage"

        val push_url = "https://push-latest.%s.cn-platform.example/v1/devices/"

        val push_url_callback = "https://push-worker-latest.%s.cn-platform.example/"

        val oauth_url = "https://api-%s.cn-tools.example/" + "OAuthServer/OAuth/"

        val short_url = "https://l.short-links.example/"
        val upload_pic_url = "https://storage-%s.cn-tools.example/v1/ex/storageauth"
        val share_url = "https://track.cn-portal.example/"
        val url_calibrate_Brightness_download =
            "http://download.vendor-files.example/testtools/"

        // 隐私政策
        val privacy_url = "https://%s-api.privacy-platform.example/ame/privacy-agreement-service/"
    }

    /**
     * Formats ApUrl templates with the lowercase environment and country codes, and switches to
     * prod-only hosts for the share order, content API and SSO links when the environment is PROD.
     */
    fun configUrlAp(
        env: EnvironmentEnum,
        networkConfigBean: NetworkConfigBean
    ): NetworkConfigBean {
        val evnCodeString = env.environmentCode().lowercase()
        val countryCodeString = currentCountry().countryCode().lowercase()
        val newChanageBean = configUrlCommon(env, networkConfigBean)
        val apUrl = ApUrl()
        with(newChanageBean) {
            // Environment goes first and country second in these three fields: env uat with
            // country tw gives a host starting api-uat-tw.
            torderio_root_url =
                String.format(apUrl.torderio_root_url, evnCodeString, countryCodeString)
            base_root_url = String.format(apUrl.base_root_url, evnCodeString, countryCodeString)
            base_web_url = String.format(apUrl.base_web_url, evnCodeString, countryCodeString)
            // These two templates put country before environment, so the arguments are swapped: tw
            // with uat gives product-tw-latest.uat.
            mdm_product_url =
                String.format(apUrl.mdm_product_url, countryCodeString, evnCodeString)//注意跟其它不一样
            my_contacts_url =
                String.format(apUrl.my_contacts_url, countryCodeString, evnCodeString)//注意跟其它不一样
            // Both sides are lowercased, so this PROD test holds whatever the case of
            // environmentCode(). In prod, tw yields the mall.tw host; other environments keep the
            // env in the host, as in mall-tw.uat.
            if (evnCodeString == EnvironmentEnum.PROD.environmentCode().lowercase()) {
                // prod环境get share order需要特殊处理
                share_order_url = String.format(apUrl.share_order_url_prod, countryCodeString)
            } else {
                // uat环境
                share_order_url =
                    String.format(apUrl.share_order_url, countryCodeString, evnCodeString)
            }
            // In prod the content API host is fixed and carries neither code; other environments
            // put only the env code in front of the host.
            if (evnCodeString == EnvironmentEnum.PROD.environmentCode().lowercase()) {
                // prod环境获取content_api需要特殊处理
                content_api_url = apUrl.content_api_url_prod
            } else {
                // uat环境
                content_api_url = String.format(apUrl.content_api_url, evnCodeString)
            }
            // Outside prod, SSO always uses the ap-uat host with the country as a path segment,
            // even for DEV or QA; the callback on the next line is the same in every environment.
            if (evnCodeString == EnvironmentEnum.PROD.environmentCode().lowercase()) {
                // prod环境
                sf_oauth_url = String.format(apUrl.sf_oauth_url_prod, countryCodeString)
            } else {
                // uat
                sf_oauth_url = String.format(apUrl.sf_oauth_url_uat, countryCodeString)
            }
            sf_oauth_callback = String.format(apUrl.sf_oauth_callback, countryCodeString)
            oauth_url = String.format(apUrl.oauth_url, evnCodeString, countryCodeString)
            // Both push fields take only the environment code; the tw in the push host is part of
            // the template and does not follow the current country.
            push_url = String.format(apUrl.push_url, evnCodeString)
            push_url_callback = String.format(apUrl.push_url_callback, evnCodeString)
            short_url = apUrl.short_url
            upload_pic_url_cn = apUrl.upload_pic_url_cn
            upload_pic_url_ap = apUrl.upload_pic_url_ap
            upload_pic_url = apUrl.upload_pic_url
            share_url = apUrl.share_url
            calibrate_Brightness_download_url = apUrl.url_calibrate_Brightness_download
            privacy_url = apUrl.privacy_url
        }
        return newChanageBean
    }

    /**
     * Host templates for configUrlAp; the order of %s markers differs between fields, and the call
     * sites above pass arguments to match.
     */
    private class ApUrl {
        val torderio_root_url = "https://api-%s-%s.ap-tools.example/"

        val base_root_url = "https://api-%s-%s.ap-tools.example/"
        val base_web_url = "https://h5-%s-%s.ap-tools.example/"
        val mdm_product_url = "https://product-%s-latest.%s.ap-platform.example/"
        val my_contacts_url = "https://contacts-%s-latest.%s.ap-platform.example/"
        val share_order_url = "https://mall-%s.%s.ap-platform.example/shop/"
        val share_order_url_prod = "https://mall.%s.shop-portal.example/shop/"
        val content_api_url = "https://%s-content.ap-tools.example"
        val content_api_url_prod = "https://content.ap-tools.example"
        val push_url = "https://push-tw-latest.%s.ap-platform.example/v1/devices/"

        val push_url_callback = "https://content-worker-latest.%s.ap-platform.example/"
        val oauth_url = "https://api-%s-%s.ap-tools.example/" + "v2/OAuthServer/OAuth/"
        val sf_oauth_url_uat = "https://ap-uat.sso-portal.example/%s/"
        val sf_oauth_url_prod = "https://sso.%s.sso-portal.example/"
        val sf_oauth_callback = "apr.%s.SkinAnalyzer.mobile://sfauth/callback"
        val short_url = "https://shorten-latest.prod.ap-platform.example/"
        val upload_pic_url_cn =
            "https://storage-%s.cn-tools.example/v1/ex/storageauth"
        val upload_pic_url_ap =
            "https://storage-%s.ap-tools.example/v1/ex/storageauth"
        val upload_pic_url = "https://storage-%s.ap-tools.example/v1/ex/storageauth"
        val share_url = "https://tracking.links.example/"
        val url_calibrate_Brightness_download = "http://tools-ap.vendor-files.example/"
        val privacy_url = ""

    }

    /**
     * Draws on two language and two country sources: LanguageConfig.Config.getLanguage() and
     * CountryConfig.Config.getCurrentCountryCode() build languageAndCountry, while
     * currentCountry() gives countryCodeString for the hosts.
     */
    fun configUrlLa(
        env: EnvironmentEnum,
        networkConfigBean: NetworkConfigBean
    ): NetworkConfigBean {
        //多语言转换
        val languageCode: String = LanguageConfig.Config.getLanguage().languageCode()
        // The CountryConfig code is uppercased with the default locale and joined after the
        // language code, so pt and br give pt_BR; this value only feeds cancellation_url.
        val data = CountryConfig.Config.getCurrentCountryCode()
        val upperCountryCode = data.uppercase(Locale.getDefault())
        val languageAndCountry = languageCode + "_" + upperCountryCode
        val evnCodeString = env.environmentCode().lowercase()
        val countryCodeString = currentCountry().countryCode().lowercase()
        val newChanageBean = configUrlCommon(env, networkConfigBean)
        val laUrl = LaUrl()
        with(newChanageBean) {
            // Here country comes before environment, the reverse of configUrlAp: br with uat gives
            // a host starting la-br-api.uat.
            torderio_root_url =
                String.format(laUrl.torderio_root_url, countryCodeString, evnCodeString)
            base_root_url = String.format(laUrl.base_root_url, countryCodeString, evnCodeString)
            // Unlike configUrlAp, only the left side is lowercased, so the prod branch runs only
            // when PROD's environmentCode() is itself lowercase. Prod drops the environment
            // prefix, giving h5.br; other environments add env plus a hyphen, giving uat-h5.br.
            base_web_url = if(evnCodeString == EnvironmentEnum.PROD.environmentCode()) {
                String.format(laUrl.base_web_url, "", countryCodeString)//注意跟其它不一样
            } else {
                String.format(laUrl.base_web_url, "${evnCodeString}-", countryCodeString)//注意跟其它不一样
            }

            mdm_product_url =
                String.format(laUrl.mdm_product_url, countryCodeString, evnCodeString)
            content_api_url =
                String.format(laUrl.content_api_url, countryCodeString, evnCodeString)
            oauth_url = String.format(laUrl.oauth_url, countryCodeString, evnCodeString)
            upload_pic_url = laUrl.upload_pic_url
            upload_pic_url_cn = laUrl.upload_pic_url
            upload_pic_url_ap = laUrl.upload_pic_url
            calibrate_Brightness_download_url = laUrl.url_calibrate_Brightness_download
            my_contacts_url = laUrl.my_contacts_url
            share_order_url = laUrl.share_order_url
            push_url = laUrl.push_url
            push_url_callback = laUrl.push_url_callback
            short_url = laUrl.short_url
            share_url = laUrl.share_url
            // langId is 100 for br and 98 for every other country. With country br and pt_BR, the
            // link takes article/100, culture=pt_BR and subsidiaryCode=BR. The last argument is
            // countryCodeString uppercased, not the CountryConfig code.
            val langId: Int = if (countryCodeString == "br") 100 else 98
            //格式化url
            val cancellation =
                String.format(laUrl.cancellation_url, countryCodeString, langId, languageAndCountry, countryCodeString.uppercase())
            cancellation_url = cancellation
            sf_oauth_callback = String.format(laUrl.sf_oauth_callback, countryCodeString)
            // Uses the same prod test as base_web_url: full_face_share_url gets the same empty or
            // env-plus-hyphen prefix, and non-prod SSO uses the amr-uat host with the country as a
            // path segment.
            if(evnCodeString == EnvironmentEnum.PROD.environmentCode()) {
                full_face_share_url = String.format(laUrl.full_face_share_url, "", countryCodeString)
                sf_oauth_url = String.format(laUrl.sf_oauth_url_prod, countryCodeString)
            }else {
                full_face_share_url = String.format(laUrl.full_face_share_url, "${evnCodeString}-", countryCodeString)
                sf_oauth_url = String.format(laUrl.sf_oauth_url_uat, countryCodeString)
            }
            privacy_url = laUrl.privacy_url
            // The prod template has no environment slot, so it takes two arguments and the other
            // takes three. Its lang value pairs getCurrentLanguageCode() with the currentCountry()
            // code, unlike languageAndCountry above: es with mx outside prod gives a uat-v4h5.mx
            // host and lang=es_MX.
            if (evnCodeString == EnvironmentEnum.PROD.environmentCode()) {
                het_analytical_url = String.format(
                    laUrl.het_analytical_prod_url,
                    countryCodeString,
                    LanguageConfig.Config.getCurrentLanguageCode() + "_" + countryCodeString.uppercase()
                )
            } else {
                het_analytical_url = String.format(
                    laUrl.het_analytical_url,
                    evnCodeString,
                    countryCodeString,
                    LanguageConfig.Config.getCurrentLanguageCode() + "_" + countryCodeString.uppercase()
                )
            }
        }
        return newChanageBean
    }

    /**
     * Host templates for configUrlLa; most put the country in the first %s and the environment in
     * the second.
     */
    private class LaUrl {
        val torderio_root_url = "https://la-%s-api.%s.la-cloud.example/"

        val base_root_url = "https://la-%s-v4-api.%s.la-cloud.example/"
        val base_web_url = "https://%sh5.%s.la-portal.example/"
        val mdm_product_url = "https://la-%s-product-api.%s.la-cloud.example"
        val my_contacts_url = ""
        val share_order_url = ""
        val share_order_url_prod = ""
        val content_api_url = "https://la-%s-content-api.%s.la-cloud.example"
        val content_api_url_prod = ""
        val push_url = "https://push-tw-latest.%s.ap-platform.example/v1/devices/"// 目前用TW
        val push_url_callback = ""
        val oauth_url =
            "https://la-%s-v4-api.%s.la-cloud.example/" + "v2/oauth2/"

        val short_url = "https://tracking.links.example/"
        val sf_oauth_url_uat = "https://amr-uat.sso-portal.example/%s/"
        val sf_oauth_url_prod = "https://sso.%s.sso-portal.example/"
        val sf_oauth_callback = "amr.%s.SkinAnalyzer.mobile://sfauth/callback"

        val upload_pic_url =
            "https://la-%s-storage-api.%s.la-cloud.example/v1/ex/storageauth"
        val share_url = ""

        val url_calibrate_Brightness_download = "http://tools-ap.vendor-files.example/"
        val full_face_share_url = "https://%sh5.%s.la-portal.example/V3H5/page/skinTestV4/result.html "
        val privacy_url = ""
        val het_analytical_url = "https://%s-v4h5.%s.la-portal.example/V3H5/page/skinTestV4/keyPointsAnimate.html?lang=%s"
        val het_analytical_prod_url =  "https://v4h5.%s.la-portal.example/V3H5/page/skinTestV4/keyPointsAnimate.html?lang=%s"

        //注销
        val cancellation_url = "https://content.%s.la-portal.example/article/%s/unoauth?culture=%s&subsidiaryCode=%s&appId=YOUR_APP_ID&isHiddenDate=true"

    }
}
