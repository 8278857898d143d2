/*
 * Holds the client and endpoint settings that IUrlConfig fills in place. Every field is lateinit,
 * so reading one that no step assigned throws UninitializedPropertyAccessException.
 */
package com.torderio.xiaofu.config.networkConfig

/**
 *  @pathName        com.torderio.xiaofu.config.networkConfig
 *  @desc            基础初始化配置bean
 **/
class NetworkConfigBean {
    /**
     * Client-id
     */
    lateinit var client_id: String

    lateinit var torderio_root_url: String
    lateinit var base_root_url: String

    lateinit var mdm_product_url: String
    lateinit var my_contacts_url: String //我的备忘录
    lateinit var content_api_url: String //秘籍
    lateinit var share_order_url: String //订单
    lateinit var share_url: String
    lateinit var full_face_share_url: String //分享网页网址
    lateinit var helper_url: String //测肤助手
    lateinit var protocol_url: String //隐私协议
    lateinit var privacy_url: String //自拍权限
    lateinit var report_url: String //报告



    lateinit var oauth_url: String //oauth服务   My Contacts
    lateinit var sf_oauth_url:String
    lateinit var sf_oauth_callback:String
    lateinit var push_url: String //推送
    lateinit var push_url_callback: String //推送回调
    lateinit var short_url: String //短连接
    lateinit var upload_pic_url: String
    lateinit var base_web_url: String //总后台
    lateinit var het_analytical_url: String //统计
    lateinit var calibrate_Brightness_download_url: String //白卡
    lateinit var upload_pic_url_cn: String    //用于输出 阿里云openapi
    lateinit var upload_pic_url_ap: String  //用于输出 青云云openapi
    lateinit var cancellation_url: String  //注销账号url

    /**
     * Reads client_id, het_analytical_url and every other listed field, so it throws unless all of
     * them were assigned. None of the shown URL builders sets client_id, and configUrlCn and
     * configUrlAp never set het_analytical_url. The sf_oauth fields, full_face_share_url,
     * cancellation_url and the upload_pic_url_cn/ap fields are left out of the text.
     */
    override fun toString(): String {
        return "NetworkConfigBean(client_id='$client_id', torderio_root_url='$torderio_root_url', base_root_url='$base_root_url', base_web_url='$base_web_url', mdm_product_url='$mdm_product_url', my_contacts_url='$my_contacts_url', content_api_url='$content_api_url', share_order_url='$share_order_url', helper_url='$helper_url', protocol_url='$protocol_url', report_url='$report_url', oauth_url='$oauth_url', push_url='$push_url', push_url_callback='$push_url_callback', short_url='$short_url', upload_pic_url='$upload_pic_url', share_url='$share_url', calibrate_Brightness_download_url='$calibrate_Brightness_download_url',privacy_url='$privacy_url',het_analytical_url='$het_analytical_url')"
    }
}
