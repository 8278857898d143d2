/*
 * Carries one face test result as public fields: identity and contact details, scores kept as
 * strings, per-dimension results, layer image URLs and sharing data.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 面部测试结果页相关数据
 */

public class FaceHetTestResultBean implements Serializable {
    public String birthday;
    public String comment;
    public String contactId;
    /**
     * Boxed Long, so it can be null when no time was set, unlike the primitive sex and flag
     * fields, which default to 0 and false.
     */
    public Long createTime;
    public List<DeductionsBean> deductions;
    public String id;
    public String name;
    public String photoUrl;
    public String score;
    public int sex;
    public String summary;
    /**
     * Reuses the dimension type nested in AnalyticalResultDetailBean rather than defining its own.
     */
    public List<AnalyticalResultDetailBean.DimensionBean> results;
    public String totalScore;
    public String url;
    public String wrinkleLayerUrl;
    public String acneLayerUrl;
    public String userName;
    public String pigmentationLayerUrl;
    public String originalImageUrl;
    public String phoneNumber;
    public boolean customerRelationshipFlag;
    public String crowfeetMaskPath;
    public String showConfig;
    public boolean isBindCustomer;
    public List<String> focusProducts;
    public List<String> focusDimensions;
    public String result;
    public String useHisNo;//检测编号
    public String useHisId;//测试详情id
    public String  sharePassword;  //分享留言记录的分享密码
    public List<String> referrers;//推荐顾问信息
    public boolean regMallStatus;//是否注册商城，true:注册，false:未注册
}
