/*
 * Serializable model of one analysis result: a total score kept as text, deduction and
 * per-dimension lists, image layer URLs and cropped photos. Each DimensionBean in results keeps a
 * raw level plus its level ranges and count lists, and its computed level and per-item values come
 * from passing raw numbers, the type code and the ranges to CalculateLevelUtil.calculateLevel. The
 * nested beans are non-static inner classes, so each belongs to an enclosing instance, and
 * serializing one also writes the object that encloses it. The PART_* region codes skip 6 and 7
 * and are not read within this class.
 */
package com.torderio.xiaofu.model;

import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.utils.CalculateLevelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分析结果详情bean
 */

public class AnalyticalResultDetailBean implements Serializable {

    /**
     * 前额区
     */
    public static final int PART_FORE_HEAD = 1;
    /**
     * 鼻区
     */
    public static final int PART_NOSE = 2;
    /**
     * 左脸颊
     */
    public static final int PART_LEFT_FACE = 3;
    /**
     * 右脸颊
     */
    public static final int PART_RIGHT_FACE = 4;
    /**
     * 颜面区
     */
    public static final int PART_CHIN = 5;
    /**
     * 控油区
     */
    public static final int PART_SKIN_OIL= 8;


    /**
     * Held as a String; nothing in this class parses or checks it.
     */
    private String totalScore; //总分

    private List<DeductionsBean> deductions;
    /**
     * getResults hands back this list itself, not a copy, so callers that change it change this
     * bean.
     */
    private List<DimensionBean> results;
    private String faceOriginalurl;
    private String acneLayerUrl; //黑头层地址
    private String wrinkleLayerUrl;//皱痕层地址
    private String pigmentationLayer;//斑点层地址

    //裁切之后的照片
    private List<AnalyticalDistinguishPhotoBeanV3> skinPhotos;

    public List<AnalyticalDistinguishPhotoBeanV3> getSkinPhotos() {
        return skinPhotos;
    }

    public void setSkinPhotos(List<AnalyticalDistinguishPhotoBeanV3> skinPhotos) {
        this.skinPhotos = skinPhotos;
    }

    public String getFaceOriginalurl() {
        return faceOriginalurl;
    }

    public void setFaceOriginalurl(String faceOriginalurl) {
        this.faceOriginalurl = faceOriginalurl;
    }

    public String getAcneLayerUrl() {
        return acneLayerUrl;
    }

    public void setAcneLayerUrl(String acneLayerUrl) {
        this.acneLayerUrl = acneLayerUrl;
    }

    public String getPigmentationLayer() {
        return pigmentationLayer;
    }

    public void setPigmentationLayer(String pigmentationLayer) {
        this.pigmentationLayer = pigmentationLayer;
    }

    public String getWrinkleLayerUrl() {
        return wrinkleLayerUrl;
    }

    public void setWrinkleLayerUrl(String wrinkleLayerUrl) {
        this.wrinkleLayerUrl = wrinkleLayerUrl;
    }

    /**
     * Second accessor pair over the same faceOriginalurl field as
     * getFaceOriginalurl/setFaceOriginalurl; a write through either spelling is seen by both
     * getters.
     */
    public String getFaceOriginalUrl() {
        return faceOriginalurl;
    }

    public void setFaceOriginalUrl(String faceOriginalUrl) {
        faceOriginalurl = faceOriginalUrl;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public List<DeductionsBean> getDeductions() {
        return deductions;
    }

    public void setDeductions(List<DeductionsBean> deductions) {
        this.deductions = deductions;
    }

    public List<DimensionBean> getResults() {
        return results;
    }

    public void setResults(List<DimensionBean> results) {
        this.results = results;
    }

    /**
     * One analysis dimension; its raw numbers are stored as given and only turned into levels on
     * read, through getLevel and the two-argument CountResultInfoBean.getResultNum.
     */
    public class DimensionBean implements Serializable {
        /**
         * Public flags with no accessors and no reads in this class; being non-transient, they are
         * serialized along with the data.
         */
        public boolean fold = false; // true to be folded
        public boolean hasFolded = false;
        /**
         * Raw level as set; setLevel and toString use it directly, while getLevel returns the
         * mapped value instead.
         */
        private int level;
        private String levelImgUrl;
        private String levelName;
        private String typeCode;
        private String typeImgUrl;
        private String typeName;
        private String tipName;
        /**
         * getLevelRangeString iterates this list directly, so it must be set before that call;
         * getLevel only passes it on to CalculateLevelUtil.
         */
        private List<LevelRangesBean> levelRanges;
        private String levelNameInfo;
        private String adviceInfo;
        private String pagePath;
        /**
         * getSampleResultInfos picks either this list or facePartInfos; getCountResultInfos and
         * getFacePartInfos always return their own field.
         */
        private List<CountResultInfoBean> countResultInfos;
        private List<CountResultInfoBean> facePartInfos;//皮肤区个部位评分
        /**
         * May stay null until getRecommendlist is first called, which fills in an empty list.
         */
        private List<RecommendProduct> recommendlist;
        private String consultantAdviceInfo;

        public String getAdviceInfo() {
            return adviceInfo;
        }

        public void setAdviceInfo(String adviceInfo) {
            this.adviceInfo = adviceInfo;
        }

        /**
         * Returns CalculateLevelUtil.calculateLevel(level, typeCode, levelRanges), not the stored
         * field, so after setLevel(3) this may return a value other than 3.
         */
        public int getLevel() {
            return CalculateLevelUtil.calculateLevel(level,getTypeCode(),levelRanges);
        }

        public String getPagePath() {
            return pagePath;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelImgUrl() {
            return levelImgUrl;
        }

        public void setLevelImgUrl(String levelImgUrl) {
            this.levelImgUrl = levelImgUrl;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeImgUrl() {
            return typeImgUrl;
        }

        public void setTypeImgUrl(String typeImgUrl) {
            this.typeImgUrl = typeImgUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTipName() {
            return tipName;
        }

        public String getConsultantAdviceInfo() {
            return consultantAdviceInfo;
        }

        public void setConsultantAdviceInfo(String consultantAdviceInfo) {
            this.consultantAdviceInfo = consultantAdviceInfo;
        }

        public void setTipName(String tipName) {
            this.tipName = tipName;
        }

        public List<CountResultInfoBean> getCountResultInfos() {
            return countResultInfos;
        }

        /**
         * Returns facePartInfos only when CountryConfig.Config.isCn() is true and typeCode is
         * "21", "22" or "23"; e.g. typeCode "22" with isCn() false, or typeCode "20" with isCn()
         * true, both return countResultInfos.
         */
        public List<CountResultInfoBean> getSampleResultInfos(){
            // typeCode must be non-null whenever isCn() is true; when it is false, && skips the
            // equals calls.
            if (CountryConfig.Config.isCn() && (typeCode.equals("22")|| typeCode.equals("21")|| typeCode.equals("23"))){
                return facePartInfos;
            }else {
                return countResultInfos;
            }
        }

        public void setCountResultInfos(List<CountResultInfoBean> countResultInfos) {
            this.countResultInfos = countResultInfos;
        }

        public List<CountResultInfoBean> getFacePartInfos() {
            return facePartInfos;
        }

        public void setFacePartInfos(List<CountResultInfoBean> facePartInfos) {
            this.facePartInfos = facePartInfos;
        }

        public List<LevelRangesBean> getLevelRanges() {
            return levelRanges;
        }

        public void setLevelRanges(List<LevelRangesBean> levelRanges) {
            this.levelRanges = levelRanges;
        }

        public String getLevelNameInfo() {
            return levelNameInfo;
        }

        public void setLevelNameInfo(String levelNameInfo) {
            this.levelNameInfo = levelNameInfo;
        }

        /**
         * Never returns null: a missing list is replaced by a new empty ArrayList stored in the
         * field, so items added to the returned list stay on this dimension.
         */
        public List<RecommendProduct> getRecommendlist() {
            if(recommendlist == null){
                recommendlist = new ArrayList<>();
            }
            return recommendlist;
        }

        public void setRecommendlist(List<RecommendProduct> recommendlist) {
            this.recommendlist = recommendlist;
        }

        /**
         * Builds a fresh list of the range names in levelRanges order, e.g. ranges named A then B
         * give [A, B]; an empty levelRanges gives an empty list.
         */
        public List<String> getLevelRangeString() {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < levelRanges.size(); i ++) {
                list.add(levelRanges.get(i).name);
            }
            return list;
        }

        /**
         * One counted item of a dimension (the sample shows a name, a display string and a
         * number); as an inner class of DimensionBean it needs an enclosing DimensionBean to be
         * created.
         */
        public class CountResultInfoBean implements Serializable {


            /**
             * name : 黑头
             * resultName : 22个
             * resultNum : 10
             */

            private String name;
            private String resultName;
            private String typeCode;
            private String url;


            //皮肤区对应的
            private int resultNum;
            private int facePart;
            private String facePartName;

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public int getFacePart() {
                return facePart;
            }

            public void setFacePart(int facePart) {
                this.facePart = facePart;
            }

            public String getFacePartName() {
                return facePartName;
            }

            public void setFacePartName(String facePartName) {
                this.facePartName = facePartName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getResultName() {
                return resultName;
            }

            public void setResultName(String resultName) {
                this.resultName = resultName;
            }

            /**
             * Maps the raw resultNum through CalculateLevelUtil using the caller's type code and
             * ranges; the parameter shadows this bean's own typeCode field, which is not used
             * here. The no-argument getResultNum returns the raw count instead.
             */
            public int getResultNum(String typeCode, List<LevelRangesBean> levelRanges) {
                return CalculateLevelUtil.calculateLevel(resultNum,typeCode,levelRanges);
            }

            public int getResultNum() {
                return resultNum;
            }

            public void setResultNum(int resultNum) {
                this.resultNum = resultNum;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
        /**
         * One named band from start to end, such as 11 to 30 in the sample; getLevelRangeString
         * reads name, and the whole list goes to CalculateLevelUtil.
         */
        public class LevelRangesBean implements Serializable {
            /**
             * end : 30
             * name : 轻度
             * start : 11
             */

            private int end;
            private String name;
            private int start;
            private String url;

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                return "LevelRangesBean{" +
                        "end=" + end +
                        ", name='" + name + '\'' +
                        ", start=" + start +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        /**
         * Prints the raw level field rather than getLevel's mapped value and leaves out fold,
         * hasFolded, levelNameInfo, pagePath, facePartInfos, recommendlist and
         * consultantAdviceInfo. CountResultInfoBean has no toString override, so its entries print
         * as class name and hash code, while LevelRangesBean entries print their fields.
         */
        @Override
        public String toString() {
            return "DimensionBean{" +
                    "level=" + level +
                    ", levelImgUrl='" + levelImgUrl + '\'' +
                    ", levelName='" + levelName + '\'' +
                    ", typeCode='" + typeCode + '\'' +
                    ", typeImgUrl='" + typeImgUrl + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", tipName='" + tipName + '\'' +
                    ", adviceInfo='" + adviceInfo + '\'' +
                    ", countResultInfos=" + countResultInfos +
                    ", levelRanges=" + levelRanges +
                    '}';
        }
    }


}
