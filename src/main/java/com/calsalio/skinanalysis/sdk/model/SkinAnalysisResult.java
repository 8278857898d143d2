/*
 * Holds one face-analysis result as a plain serializable data object. The top-level class keeps
 * per-feature scores, counts, mask or layer paths and face geometry. Each static nested class
 * models one feature group, such as pores, acne, moisture, sensitivity or face occlusion. The
 * class computes nothing: setters store values, getters hand them back, and unset fields read as
 * null, or as 0 for int fields. Exactly five String getters replace null with an empty string;
 * every other getter returns the field unchanged. The toString methods chain through the nested
 * objects to render the whole result on one line.
 */
package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through setters. equals and hashCode are not overridden, so two results with
 * identical contents still compare unequal. No serialVersionUID is declared, so Java derives one
 * from the class shape, and adding or removing a field changes it. Java serialization also writes
 * every non-null referenced object, and each must itself be Serializable or writeObject throws
 * NotSerializableException.
 */
public class SkinAnalysisResult implements Serializable {

    /**
     * 内部用。
     * 性别
     */
    private int sex;

    /**
     * 内部用。
     * 原始图像的URL（jpg）
     */
    private String originalImageUrl;

    /**
     * 内部用。
     * 敏感
     */
    private Sensitivity sensitivity;

    /**
     * 内部用。
     * 眉毛
     */
    private Eyebrow eyebrow;

    /**
     * 内部用。
     * 皱纹
     */
    private Integer furrows;

    /**
     * 内部用。
     * 皮肤类型
     */
    private Integer skinType;

    /**
     * 内部用。
     * 黑头
     */
    private BlackHead blackHead;

    /**
     * 内部用。
     * 皮肤年龄
     */
    private Integer skinAge;

    /**
     * 内部用。
     * 眼睛形状
     */
    private Eyeshape eyeshape;

    /**
     * 内部用。
     * 眼袋
     */
    private Pouch pouch;

    /**
     * 内部用。
     * 脸型
     */
    private String faceshape;

    /**
     * 内部用。
     * 毛孔
     */
    private Pore pore;

    /**
     * 内部用。
     * 肤色
     */
    private String facecolor;

    /**
     * 内部用。
     * 水分
     */
    private List<Moisture> moisture;

    /**
     * 内部用。
     * 黑眼圈
     */
    private List<DarkCircle> darkCircle;

    /**
     * 内部用。
     * 痘痘
     */
    private List<Acnes> acnes;

    /**
     * 内部用。
     * 出油
     */
    private List<Oil> oil;

    /**
     * 内部用。
     * 皱纹
     */
    private List<Wrinkles> wrinkles;

    /**
     * 内部用。
     * 脂肪颗粒
     */
    private List<FatGranule> fatGranule;

    /**
     * 内部用。
     * 色斑
     */
    private List<Pigmentations> pigmentations;

    /**
     * 内部用。
     * 皱纹图层 path
     */
    private String wrinkleLayer;

    /**
     * 内部用。
     * 痤疮图层 path
     */
    private String acneLayer;
    /**
     * 内部用。
     * 色斑图层 path
     */
    private String pigmentationLayer;

    /**
     * 内部用。
     * 鱼尾纹 path
     */
    private String crowfeetMaskPath;

    /**
     * 内部用。
     * 图片的质量检测结果
     */
    private ImageQuality imageQuality;

    /**
     * 内部用。
     * 脸部姿态
     */
    private FacePose facePose;

    /**
     * 内部用。
     * 照片的唯一标识
     */
    private String photographId;

    /**
     * 内部用。
     * 检测出脸部遮挡
     */
    private FaceShelter faceShelter;

    /**
     * 内部用。
     * 黑眼圈 path
     */
    private String darkCircleMaskPath;

    /**
     * 内部用。
     * 水分 path
     */
    private String moistureMaskPath;

    /**
     * 内部用。
     * 出油 path
     */
    private String oilMaskPath;

    /**
     * 内部用。
     * 细分中的底图
     */
    private BaseMapPaths basemapPaths;


    /**
     * 内部用。
     * 评分
     */
    private StarResult starResult;

    /**
     * 内部用。
     * 人脸在原图中的位置,坐标的格式为[left, top, width, height]（从0开始）
     */
    private int[] orgimageFaceLocation;

    /**
     * 内部用。
     * 水分总体数与比率
     */
    private Overall moistureOverall;

    /**
     * 内部用。
     * 出油总体数与比率
     */
    private Overall oilOverall;

    /**
     * 嘴巴
     */
    private Mouth mouth;

    /**
     * 鼻子
     */
    private Nose nose;

    /**
     * 老化纹路
     */
    private List<WrinkleGrowOld> wrinkleGrowolds;

    /**
     * 老化纹路级别  1：1~5条 轻度 2：6~10条 中度 3：10条以上  重度
     */
    private int wrinkleGrowoldLevel;

    /**
     * 眼部老化
     */
    private List<AgingEye> agingEyes;

    /**
     * 眼部老化级别    0：无  1：轻度   2：中度  3：重度
     */
    private int agingEyesLevel;

    /**
     * 凹陷
     */
    private List<Sunken> sunkens;

    /**
     * 凹陷级别  1：轻度   2：中度  3：重度
     */
    private int sunkenLevel;

    /**
     * 松弛
     */
    private List<Slack> slacks;

    /**
     * 松弛级别   1：轻度   2：中度  3：重度
     */
    private int slackLevel;

    /**
     * 皮肤老化   1：轻度     2：中度   3：重度
     */
    private int growOldLevel;

    /**
     * 皱纹总体
     */
    private WrinkleOverall wrinkleOverall;

    /**
     * A null field comes back as "", so callers cannot tell an unset layer from an empty one. Test
     * with isEmpty() rather than a null check. toString still prints the raw field, which shows
     * null there.
     */
    public String getAcneLayer() {
        return acneLayer==null?"":acneLayer;
    }


    /**
     * Returns the stored list itself, not a copy, and null if setAcnes was never called. Adding to
     * or clearing the returned list changes this result.
     */
    public List<Acnes> getAcnes() {
        return acnes;
    }

    /**
     * Same list handling as getAcnes: the stored reference, or null when unset.
     */
    public List<AgingEye> getAgingEyes() {
        return agingEyes;
    }

    /**
     * The int default 0 is also the documented code for none, so an instance whose level was never
     * set reads the same as one explicitly marked as having no eye aging.
     */
    public int getAgingEyesLevel() {
        return agingEyesLevel;
    }


    /**
     * Returns the stored reference or null; unlike the layer getters, there is no empty fallback
     * here.
     */
    public BaseMapPaths getBasemapPaths() {
        return basemapPaths;
    }

    /**
     * Returns null when no blackhead result was stored, so check before reading its level, number
     * or maskPath.
     */
    public BlackHead getBlackHead() {
        return blackHead;
    }


    /**
     * Same null-to-"" substitution as getAcneLayer.
     */
    public String getCrowfeetMaskPath() {
        return crowfeetMaskPath ==null?"": crowfeetMaskPath;
    }

    /**
     * Returns the live list or null; entries are DarkCircle objects that each carry their own
     * position, type and level.
     */
    public List<DarkCircle> getDarkCircle() {
        return darkCircle;
    }

    /**
     * Unlike the layer getters, this returns null unchanged, so callers need their own null guard
     * before using the path.
     */
    public String getDarkCircleMaskPath() {
        return darkCircleMaskPath;
    }

    public Eyebrow getEyebrow() {
        return eyebrow;
    }

    public Eyeshape getEyeshape() {
        return eyeshape;
    }

    /**
     * Returns null if no pose was stored; the angles inside are strings that callers must parse
     * themselves.
     */
    public FacePose getFacePose() {
        return facePose;
    }

    /**
     * Null when unset; a non-null value can still report exist 0, so read exist before inspecting
     * types.
     */
    public FaceShelter getFaceShelter() {
        return faceShelter;
    }

    /**
     * Returns the raw string or null with no substitution, unlike the five layer and URL getters.
     */
    public String getFacecolor() {
        return facecolor;
    }

    public String getFaceshape() {
        return faceshape;
    }

    public List<FatGranule> getFatGranule() {
        return fatGranule;
    }


    /**
     * Boxed Integer, so it can be null. Assigning the result straight to an int unboxes it and
     * throws NullPointerException when nothing was stored.
     */
    public Integer getFurrows() {
        return furrows;
    }

    /**
     * Left unset, this reads as 0, a value the field comment does not list among its levels 1 to
     * 3.
     */
    public int getGrowOldLevel() {
        return growOldLevel;
    }

    public ImageQuality getImageQuality() {
        return imageQuality;
    }

    /**
     * Returns the stored Moisture list or null; the summary counts live separately in
     * getMoistureOverall and are not recomputed from this list.
     */
    public List<Moisture> getMoisture() {
        return moisture;
    }

    /**
     * No null-to-"" fallback; may return null.
     */
    public String getMoistureMaskPath() {
        return moistureMaskPath;
    }

    /**
     * Held independently of getMoisture; nothing here keeps the two consistent.
     */
    public Overall getMoistureOverall() {
        return moistureOverall;
    }

    /**
     * Mouth does not override toString, so inside the outer toString it prints as its class name
     * plus a hash code rather than its shape.
     */
    public Mouth getMouth() {
        return mouth;
    }

    /**
     * Nose does not override toString either; the same default rendering as Mouth applies.
     */
    public Nose getNose() {
        return nose;
    }

    /**
     * The returned list is the stored reference, and oilOverall and oilMaskPath are separate
     * fields that must be kept in step by whoever sets them.
     */
    public List<Oil> getOil() {
        return oil;
    }

    /**
     * Returns null unchanged when unset.
     */
    public String getOilMaskPath() {
        return oilMaskPath;
    }

    public Overall getOilOverall() {
        return oilOverall;
    }

    /**
     * Returns the stored array itself, so writing into it alters this result. Per the field's
     * format [left, top, width, height], the value [40, 60, 200, 240] covers x 40..239 and y
     * 60..299 of the original image, since the right edge is left + width − 1 = 239.
     */
    public int[] getOrgimageFaceLocation() {
        return orgimageFaceLocation;
    }

    /**
     * Null becomes "", which matches the other layer getters but not the mask-path getters.
     */
    public String getOriginalImageUrl() {
        return originalImageUrl==null?"":originalImageUrl;
    }

    /**
     * Returned as stored, possibly null; no empty-string fallback.
     */
    public String getPhotographId() {
        return photographId;
    }

    /**
     * Same null-to-"" substitution as getAcneLayer.
     */
    public String getPigmentationLayer() {
        return pigmentationLayer==null?"":pigmentationLayer;
    }

    /**
     * Live list or null; each entry carries its own area and ratio, which may themselves be null.
     */
    public List<Pigmentations> getPigmentations() {
        return pigmentations;
    }

    public Pore getPore() {
        return pore;
    }

    public Pouch getPouch() {
        return pouch;
    }

    /**
     * Null when unset; the returned object holds its own category list, mask path and overall
     * score.
     */
    public Sensitivity getSensitivity() {
        return sensitivity;
    }

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    public int getSex() {
        return sex;
    }

    /**
     * Boxed and nullable; unboxing a null skin age into an int throws NullPointerException.
     */
    public Integer getSkinAge() {
        return skinAge;
    }

    /**
     * Nullable Integer, with the same unboxing caution as getSkinAge.
     */
    public Integer getSkinType() {
        return skinType;
    }

    /**
     * Defaults to 0, below the 1 to 3 listed for this level, when never set.
     */
    public int getSlackLevel() {
        return slackLevel;
    }

    public List<Slack> getSlacks() {
        return slacks;
    }

    /**
     * Returns the stored reference or null.
     */
    public StarResult getStarResult() {
        return starResult;
    }

    /**
     * Defaults to 0 when never set; the documented levels start at 1.
     */
    public int getSunkenLevel() {
        return sunkenLevel;
    }

    public List<Sunken> getSunkens() {
        return sunkens;
    }

    /**
     * Stored exactly as given and never derived from getWrinkleGrowolds. Per the field comment, 7
     * lines falls in 6~10, so the level would be 2, but nothing here checks that the level and the
     * list agree.
     */
    public int getWrinkleGrowoldLevel() {
        return wrinkleGrowoldLevel;
    }

    /**
     * Live list or null; changing it does not update wrinkleGrowoldLevel.
     */
    public List<WrinkleGrowOld> getWrinkleGrowolds() {
        return wrinkleGrowolds;
    }

    /**
     * Same null-to-"" substitution as getAcneLayer.
     */
    public String getWrinkleLayer() {
        return wrinkleLayer==null?"":wrinkleLayer;
    }

    /**
     * Returns the stored reference or null.
     */
    public WrinkleOverall getWrinkleOverall() {
        return wrinkleOverall;
    }

    /**
     * Live list or null; each Wrinkles entry may carry nullable left, right and area values.
     */
    public List<Wrinkles> getWrinkles() {
        return wrinkles;
    }

    /**
     * Accepts null; getAcneLayer then reports "", while toString prints null.
     */
    public void setAcneLayer(String acneLayer) {
        this.acneLayer = acneLayer;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up in this result.
     */
    public void setAcnes(List<Acnes> acnes) {
        this.acnes = acnes;
    }

    public void setAgingEyes(List<AgingEye> agingEyes) {
        this.agingEyes = agingEyes;
    }

    public void setAgingEyesLevel(int agingEyesLevel) {
        this.agingEyesLevel = agingEyesLevel;
    }


    public void setBasemapPaths(BaseMapPaths basemapPaths) {
        this.basemapPaths = basemapPaths;
    }

    public void setBlackHead(BlackHead blackHead) {
        this.blackHead = blackHead;
    }


    public void setCrowfeetMaskPath(String crowfeetMaskPath) {
        this.crowfeetMaskPath = crowfeetMaskPath;
    }

    /**
     * Keeps the passed list by reference, as every list setter in this class does.
     */
    public void setDarkCircle(List<DarkCircle> darkCircle) {
        this.darkCircle = darkCircle;
    }

    public void setDarkCircleMaskPath(String darkCircleMaskPath) {
        this.darkCircleMaskPath = darkCircleMaskPath;
    }

    public void setEyebrow(Eyebrow eyebrow) {
        this.eyebrow = eyebrow;
    }

    public void setEyeshape(Eyeshape eyeshape) {
        this.eyeshape = eyeshape;
    }

    public void setFacePose(FacePose facePose) {
        this.facePose = facePose;
    }

    public void setFaceShelter(FaceShelter faceShelter) {
        this.faceShelter = faceShelter;
    }

    public void setFacecolor(String facecolor) {
        this.facecolor = facecolor;
    }

    public void setFaceshape(String faceshape) {
        this.faceshape = faceshape;
    }

    public void setFatGranule(List<FatGranule> fatGranule) {
        this.fatGranule = fatGranule;
    }

    /**
     * Accepts null, which getFurrows returns as is.
     */
    public void setFurrows(Integer furrows) {
        this.furrows = furrows;
    }

    public void setGrowOldLevel(int growOldLevel) {
        this.growOldLevel = growOldLevel;
    }

    public void setImageQuality(ImageQuality imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setMoisture(List<Moisture> moisture) {
        this.moisture = moisture;
    }

    public void setMoistureMaskPath(String moistureMaskPath) {
        this.moistureMaskPath = moistureMaskPath;
    }

    public void setMoistureOverall(Overall moistureOverall) {
        this.moistureOverall = moistureOverall;
    }

    public void setMouth(Mouth mouth) {
        this.mouth = mouth;
    }

    public void setNose(Nose nose) {
        this.nose = nose;
    }

    public void setOil(List<Oil> oil) {
        this.oil = oil;
    }

    public void setOilMaskPath(String oilMaskPath) {
        this.oilMaskPath = oilMaskPath;
    }

    public void setOilOverall(Overall oilOverall) {
        this.oilOverall = oilOverall;
    }

    /**
     * Keeps the passed array by reference, with no length check. Arrays.toString in toString
     * prints whatever length was stored, or null.
     */
    public void setOrgimageFaceLocation(int[] orgimageFaceLocation) {
        this.orgimageFaceLocation = orgimageFaceLocation;
    }

    /**
     * Null is allowed; getOriginalImageUrl masks it as "".
     */
    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public void setPhotographId(String photographId) {
        this.photographId = photographId;
    }

    public void setPigmentationLayer(String pigmentationLayer) {
        this.pigmentationLayer = pigmentationLayer;
    }

    public void setPigmentations(List<Pigmentations> pigmentations) {
        this.pigmentations = pigmentations;
    }

    public void setPore(Pore pore) {
        this.pore = pore;
    }

    public void setPouch(Pouch pouch) {
        this.pouch = pouch;
    }

    public void setSensitivity(Sensitivity sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * Any int is accepted; no validation is applied.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSkinAge(Integer skinAge) {
        this.skinAge = skinAge;
    }

    public void setSkinType(Integer skinType) {
        this.skinType = skinType;
    }

    public void setSlackLevel(int slackLevel) {
        this.slackLevel = slackLevel;
    }

    public void setSlacks(List<Slack> slacks) {
        this.slacks = slacks;
    }

    public void setStarResult(StarResult starResult) {
        this.starResult = starResult;
    }

    public void setSunkenLevel(int sunkenLevel) {
        this.sunkenLevel = sunkenLevel;
    }

    public void setSunkens(List<Sunken> sunkens) {
        this.sunkens = sunkens;
    }

    /**
     * Set this together with setWrinkleGrowolds, because neither setter updates the other value.
     */
    public void setWrinkleGrowoldLevel(int wrinkleGrowoldLevel) {
        this.wrinkleGrowoldLevel = wrinkleGrowoldLevel;
    }

    /**
     * Stores the reference only; the matching level field is not recalculated.
     */
    public void setWrinkleGrowolds(List<WrinkleGrowOld> wrinkleGrowolds) {
        this.wrinkleGrowolds = wrinkleGrowolds;
    }

    public void setWrinkleLayer(String wrinkleLayer) {
        this.wrinkleLayer = wrinkleLayer;
    }

    public void setWrinkleOverall(WrinkleOverall wrinkleOverall) {
        this.wrinkleOverall = wrinkleOverall;
    }

    public void setWrinkles(List<Wrinkles> wrinkles) {
        this.wrinkles = wrinkles;
    }

    /**
     * Prints raw fields rather than getter results, so strings that getters turn into "" appear
     * here as null. String fields are wrapped in single quotes. The int array goes through
     * Arrays.toString, because printing an array directly would show only its type and hash. Lists
     * render through each element's own toString.
     */
    @Override
    public String toString() {
        return "SkinAnalysisResult{" +
                "sex=" + sex +
                ", originalImageUrl='" + originalImageUrl + '\'' +
                ", sensitivity=" + sensitivity +
                ", eyebrow=" + eyebrow +
                ", furrows=" + furrows +
                ", skinType=" + skinType +
                ", blackHead=" + blackHead +
                ", skinAge=" + skinAge +
                ", eyeshape=" + eyeshape +
                ", pouch=" + pouch +
                ", faceshape='" + faceshape + '\'' +
                ", pore=" + pore +
                ", facecolor='" + facecolor + '\'' +
                ", moisture=" + moisture +
                ", darkCircle=" + darkCircle +
                ", acnes=" + acnes +
                ", oil=" + oil +
                ", wrinkles=" + wrinkles +
                ", fatGranule=" + fatGranule +
                ", pigmentations=" + pigmentations +
                ", wrinkleLayer='" + wrinkleLayer + '\'' +
                ", acneLayer='" + acneLayer + '\'' +
                ", pigmentationLayer='" + pigmentationLayer + '\'' +
                ", crowfeetMaskPath='" + crowfeetMaskPath + '\'' +
                ", imageQuality=" + imageQuality +
                ", facePose=" + facePose +
                ", photographId='" + photographId + '\'' +
                ", faceShelter=" + faceShelter +
                ", darkCircleMaskPath='" + darkCircleMaskPath + '\'' +
                ", moistureMaskPath='" + moistureMaskPath + '\'' +
                ", oilMaskPath='" + oilMaskPath + '\'' +
                ", basemapPaths=" + basemapPaths +
                ", starResult=" + starResult +
                ", orgimageFaceLocation=" + Arrays.toString(orgimageFaceLocation) +
                ", moistureOverall=" + moistureOverall +
                ", oilOverall=" + oilOverall +
                ", mouth=" + mouth +
                ", nose=" + nose +
                ", wrinkleGrowolds=" + wrinkleGrowolds +
                ", wrinkleGrowoldLevel=" + wrinkleGrowoldLevel +
                ", agingEyes=" + agingEyes +
                ", agingEyesLevel=" + agingEyesLevel +
                ", sunkens=" + sunkens +
                ", sunkenLevel=" + sunkenLevel +
                ", slacks=" + slacks +
                ", slackLevel=" + slackLevel +
                ", growOldLevel=" + growOldLevel +
                ", wrinkleOverall=" + wrinkleOverall +
                '}';
    }

    /**
     * 嘴巴返回结果
     */
    public static class Mouth implements Serializable {
        /**
         * 嘴巴形状
         */
        private int mouthShape;

        /**
         * Returns the stored shape code as an int, 0 if never set.
         */
        public int getMouthShape() {
            return mouthShape;
        }

        public void setMouthShape(int mouthShape) {
            this.mouthShape = mouthShape;
        }
    }

    /**
     * 鼻子返回结果
     */
    public static class Nose implements Serializable {
        /**
         * 鼻子形状
         */
        private int noseShape;

        /**
         * Returns the stored shape code, 0 if never set.
         */
        public int getNoseShape() {
            return noseShape;
        }

        public void setNoseShape(int noseShape) {
            this.noseShape = noseShape;
        }
    }


    /**
     * 遮挡类型
     */
    public static class ShelterType implements Serializable {
        /**
         * 一级分类:帽子
         */
        private int hat;
        /**
         * 一级分类:头发
         */
        private int hair;
        /**
         * 一级分类:眼镜
         */
        private int glass;
        /**
         * 一级分类:贴纸
         */
        private int sticker;
        /**
         * 一级分类:口罩
         */
        private int mask;
        /**
         * 面部遮挡物类型
         */
        private int facial;


        /**
         * Stored as an int separate from the five first-level flags; nothing ties its value to
         * them.
         */
        public int getFacial() {
            return facial;
        }

        public int getGlass() {
            return glass;
        }

        public int getHair() {
            return hair;
        }

        public int getHat() {
            return hat;
        }

        public int getMask() {
            return mask;
        }

        public int getSticker() {
            return sticker;
        }

        /**
         * No check links this to hat, hair, glass, sticker or mask; each flag is set on its own.
         */
        public void setFacial(int facial) {
            this.facial = facial;
        }

        public void setGlass(int glass) {
            this.glass = glass;
        }

        public void setHair(int hair) {
            this.hair = hair;
        }

        public void setHat(int hat) {
            this.hat = hat;
        }

        public void setMask(int mask) {
            this.mask = mask;
        }

        public void setSticker(int sticker) {
            this.sticker = sticker;
        }

        /**
         * Field order here differs from the getter order, and the blank line before the closing
         * brace has no effect on the output.
         */
        @Override
        public String toString() {
            return "ShelterType{" +
                    "hat=" + hat +
                    ", hair=" + hair +
                    ", glass=" + glass +
                    ", sticker=" + sticker +
                    ", mask=" + mask +
                    ", facial=" + facial +

                    '}';
        }
    }


    /**
     *人脸遮挡
     */
    public static class FaceShelter implements Serializable {

        /**
         * Stored as a plain int, so values other than 0 and 1 are not rejected.
         */
        private int exist;//0 否  1 是
        /**
         * Nothing links this to exist. It can be null whatever exist says, so check it before
         * reading the shelter flags.
         */
        private ShelterType types;//遮挡类型

        public int getExist() {
            return exist;
        }

        public ShelterType getTypes() {
            return types;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public void setTypes(ShelterType types) {
            this.types = types;
        }

        @Override
        public String toString() {
            return "FaceShelter{" +
                    "exist=" + exist +
                    ", types=" + types +
                    '}';
        }
    }


    /**
     * Keeps the three angles as strings, not numbers. A caller needing arithmetic must parse them,
     * and Double.parseDouble throws NumberFormatException on non-numeric text and
     * NullPointerException on null. The field and accessors for the third angle are named yam.
     */
    public static class FacePose implements Serializable {
        /**
         * 俯仰角
         */
        private String pitch;
        /**
         * 翻滚角
         */
        private String roll;
        /**
         * 偏航角
         */
        private String yam;

        public String getPitch() {
            return pitch;
        }

        public String getRoll() {
            return roll;
        }

        public String getYam() {
            return yam;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public void setRoll(String roll) {
            this.roll = roll;
        }

        public void setYam(String yam) {
            this.yam = yam;
        }


        /**
         * Wraps each angle in quotes, so an unset angle prints as 'null'.
         */
        @Override
        public String toString() {
            return "FacePose{" +
                    "pitch='" + pitch + '\'' +
                    ", roll='" + roll + '\'' +
                    ", yam='" + yam + '\'' +
                    '}';
        }
    }


    /**
     * Holds two int quality codes that default to 0 when unset, the same as an explicit 0.
     */
    public static class ImageQuality implements Serializable {
        /**
         * 亮度
         */
        private int lightType;
        /**
         * 清晰度
         */
        private int blurType;

        public int getBlurType() {
            return blurType;
        }

        public int getLightType() {
            return lightType;
        }

        public void setBlurType(int blurType) {
            this.blurType = blurType;
        }

        public void setLightType(int lightType) {
            this.lightType = lightType;
        }

        @Override
        public String toString() {
            return "ImageQuality{" +
                    "lightType=" + lightType +
                    ", blurType=" + blurType +
                    '}';
        }
    }

    /**
     * One pigmentation entry per list element. area and areaRatio are boxed and can be null, so
     * unboxing them into int or float throws NullPointerException. The three int codes default to
     * 0.
     */
    public static class Pigmentations implements Serializable {
        /**
         * 色斑类型
         */
        private int pigmentationTypeId;
        /**
         * 级别
         */
        private int level;
        /**
         * 脸部部位
         */
        private int facePart;
        /**
         * 面积
         */
        private Integer area;
        /**
         * 面积占比
         */
        private Float areaRatio;

        /**
         * May return null; guard before arithmetic.
         */
        public Integer getArea() {
            return area;
        }

        /**
         * Nullable Float; guard before comparing or scaling.
         */
        public Float getAreaRatio() {
            return areaRatio;
        }

        public int getFacePart() {
            return facePart;
        }

        public int getLevel() {
            return level;
        }

        public int getPigmentationTypeId() {
            return pigmentationTypeId;
        }

        public void setArea(Integer area) {
            this.area = area;
        }

        public void setAreaRatio(Float areaRatio) {
            this.areaRatio = areaRatio;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPigmentationTypeId(int pigmentationTypeId) {
            this.pigmentationTypeId = pigmentationTypeId;
        }

        /**
         * Prints area and areaRatio as null when unset, while int fields show 0.
         */
        @Override
        public String toString() {
            return "Pigmentations{" +
                    "pigmentationTypeId=" + pigmentationTypeId +
                    ", level=" + level +
                    ", facePart=" + facePart +
                    ", area=" + area +
                    ", areaRatio=" + areaRatio +
                    '}';
        }
    }

    /**
     * Each entry pairs a level and size type with a count and its own mask path; the path may be
     * null since no fallback is applied.
     */
    public static class FatGranule implements Serializable {
        /**
         * 评分维度
         */
        private int level;
        /**
         * 粉刺的个数
         */
        private int number;
        /**
         * 脂肪粒粒径分类
         */
        private int fatGranuleTypeId;
        /**
         * 掩膜图地址
         */
        private String maskPath;

        public int getFatGranuleTypeId() {
            return fatGranuleTypeId;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Returns the stored path unchanged, possibly null.
         */
        public String getMaskPath() {
            return maskPath;
        }

        public int getNumber() {
            return number;
        }

        public void setFatGranuleTypeId(int fatGranuleTypeId) {
            this.fatGranuleTypeId = fatGranuleTypeId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Lists number before level, unlike the declaration order.
         */
        @Override
        public String toString() {
            return "FatGranule{" +
                    "number=" + number +
                    ", level=" + level +
                    ", fatGranuleTypeId=" + fatGranuleTypeId +
                    ", maskPath='" + maskPath + '\'' +
                    '}';
        }
    }

    /**
     * 皱纹
     */
    public static class Wrinkles implements Serializable {
        /**
         * 皱纹类型
         */
        private int wrinkleTypeId;
        /**
         * 级别
         */
        private int level;
        /**
         * 左侧
         */
        private Integer left;
        /**
         * 右侧
         */
        private Integer right;

        /**
         * 面积
         */
        private Integer area;

        /**
         * 总面积
         */
        private OverallArea overallArea;

        /**
         * Boxed and nullable, like left and right; unboxing a missing value throws
         * NullPointerException.
         */
        public Integer getArea() {
            return area;
        }

        /**
         * Nullable Integer; a null side value is stored and returned unchanged.
         */
        public Integer getLeft() {
            return left;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Returns the stored reference or null; nothing here recomputes it from area.
         */
        public OverallArea getOverallArea() {
            return overallArea;
        }

        public Integer getRight() {
            return right;
        }

        public int getWrinkleTypeId() {
            return wrinkleTypeId;
        }

        public void setArea(Integer area) {
            this.area = area;
        }

        public void setLeft(Integer left) {
            this.left = left;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOverallArea(OverallArea overallArea) {
            this.overallArea = overallArea;
        }

        public void setRight(Integer right) {
            this.right = right;
        }

        public void setWrinkleTypeId(int wrinkleTypeId) {
            this.wrinkleTypeId = wrinkleTypeId;
        }

        /**
         * Embeds overallArea through that object's own toString, or null.
         */
        @Override
        public String toString() {
            return "Wrinkles{" +
                    "wrinkleTypeId=" + wrinkleTypeId +
                    ", level=" + level +
                    ", left=" + left +
                    ", right=" + right +
                    ", area=" + area +
                    ", overallArea=" + overallArea +
                    '}';
        }
    }


    /**
     * Each entry pairs a level with a facePart code; the outer object holds a list of these
     * alongside the separate oilOverall and oilMaskPath fields.
     */
    public static class Oil implements Serializable {
        /**
         * 出油级别
         */
        private int level;
        /**
         * 脸部部位
         */
        private int facePart;

        public int getFacePart() {
            return facePart;
        }

        public int getLevel() {
            return level;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public String toString() {
            return "Oil{" +
                    "level=" + level +
                    ", facePart=" + facePart +
                    '}';
        }
    }




    /**
     * 痘痘 返回结果
     */
    public static class Acnes implements Serializable {
        /**
         * 痤疮类型
         */
        private int acneTypeId;
        /**
         * 评分维度
         */
        private int level;
        /**
         * 痘痘个数
         */
        private int number;
        /**
         * 脸部分区
         */
        private int facePart;

        /**
         * Returns the int type code, 0 when never set.
         */
        public int getAcneTypeId() {
            return acneTypeId;
        }

        public int getFacePart() {
            return facePart;
        }

        public int getLevel() {
            return level;
        }

        /**
         * A primitive count, so 0 reads the same whether set or not.
         */
        public int getNumber() {
            return number;
        }

        public void setAcneTypeId(int acneTypeId) {
            this.acneTypeId = acneTypeId;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "Acnes{" +
                    "acneTypeId=" + acneTypeId +
                    ", level=" + level +
                    ", number=" + number +
                    ", facePart=" + facePart +
                    '}';
        }
    }

    /**
     *
     * 黑眼圈 返回结果
     */
    public static class DarkCircle implements Serializable {

        /**
         * 黑眼圈所属区域
         */
        private int position;
        /**
         * 黑眼圈类型
         */
        private int type;
        /**
         * 评分维度
         */
        private int level;

        /**
         * Returns the stored int level, 0 by default.
         */
        public int getLevel() {
            return level;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "DarkCircle{" +
                    "position=" + position +
                    ", type=" + type +
                    ", level=" + level +
                    '}';
        }
    }


    /**
     * Despite its name, className is an int code, not a string.
     */
    public static class Moisture implements Serializable {
        /**
         * 评分维度
         */
        private int level;
        /**
         * 脸部部位
         */
        private  int facePart;
        /**
         * 质地类型
         */
        private int className;

        /**
         * Returns an int, defaulting to 0.
         */
        public int getClassName() {
            return className;
        }

        public int getFacePart() {
            return facePart;
        }

        public int getLevel() {
            return level;
        }

        public void setClassName(int className) {
            this.className = className;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public String toString() {
            return "Moisture{" +
                    "level=" + level +
                    ", facePart=" + facePart +
                    ", className=" + className +
                    '}';
        }
    }

    /**
     * Groups one pore level with its count and mask path; the path may be null since no fallback
     * is applied.
     */
    public static class Pore implements Serializable {
        /**
         * 评分维度
         */
        private int level;
        /**
         * 掩膜图地址
         */
        private String maskPath;
        /**
         * 毛孔个数
         */
        private int number;

        public int getLevel() {
            return level;
        }

        /**
         * Returns the path unchanged, possibly null.
         */
        public String getMaskPath() {
            return maskPath;
        }

        public int getNumber() {
            return number;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "Pore{" +
                    "level=" + level +
                    ", number=" + number +
                    ", maskPath='" + maskPath + '\'' +
                    '}';
        }
    }

    /**
     * 眼袋
     */
    public static class Pouch implements Serializable {
        /**
         * 是否有，0 无 1 有
         */
        private int exist;
        /**
         * 评分维度
         */
        private int level;
        /**
         * 总面积 和 比率
         */
        private OverallArea overallArea;
        /**
         * 掩膜图地址
         */
        private String maskPath;

        /**
         * Per the field comment 0 is none and 1 is present, but the int accepts any value, and
         * level and overallArea are not cleared when exist is 0.
         */
        public int getExist() {
            return exist;
        }

        public int getLevel() {
            return level;
        }

        public String getMaskPath() {
            return maskPath;
        }

        /**
         * Returns the stored reference or null.
         */
        public OverallArea getOverallArea() {
            return overallArea;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }

        public void setOverallArea(OverallArea overallArea) {
            this.overallArea = overallArea;
        }

        @Override
        public String toString() {
            return "Pouch{" +
                    "exist=" + exist +
                    ", level=" + level +
                    ", maskPath='" + maskPath + '\'' +
                    ", overallArea=" + overallArea +
                    '}';
        }
    }

    /**
     * Three independent int codes, each defaulting to 0 when unset.
     */
    public static class Eyeshape implements Serializable {
        /**
         * 眼睛形状
         */
        private int eyelid;
        /**
         *  眼距
         */
        private int narrow;
        /**
         * 眼线
         */
        private int updown;

        public int getEyelid() {
            return eyelid;
        }

        public int getNarrow() {
            return narrow;
        }

        public int getUpdown() {
            return updown;
        }

        public void setEyelid(int eyelid) {
            this.eyelid = eyelid;
        }

        public void setNarrow(int narrow) {
            this.narrow = narrow;
        }

        public void setUpdown(int updown) {
            this.updown = updown;
        }

        @Override
        public String toString() {
            return "Eyeshape{" +
                    "eyelid=" + eyelid +
                    ", narrow=" + narrow +
                    ", updown=" + updown +
                    '}';
        }
    }

    /**
     * Holds one level, count and mask path; number is a primitive, so 0 also stands for unset.
     */
    public static class BlackHead implements Serializable {
        /**
         * 评分维度
         */
        private int level;
        /**
         * 黑头个数
         */
        private int number;
        /**
         * 掩膜图地址
         */
        private String maskPath;

        public int getLevel() {
            return level;
        }

        /**
         * Returns the path unchanged, possibly null.
         */
        public String getMaskPath() {
            return maskPath;
        }

        public int getNumber() {
            return number;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "BlackHead{" +
                    "level=" + level +
                    ", number=" + number +
                    ", maskPath='" + maskPath + '\'' +
                    '}';
        }
    }

    /**
     * 眉毛
     */
    public static class Eyebrow implements Serializable {
        /**
         * 左眉毛
         */
        private int left;
        /**
         * 右眉毛
         */
        private int right;

        /**
         * Returns the left brow's int code, 0 if never set.
         */
        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setRight(int right) {
            this.right = right;
        }

        @Override
        public String toString() {
            return "Eyebrow{" +
                    "left=" + left +
                    ", right=" + right +
                    '}';
        }
    }

    /**
     * Bundles per-part category scores, a mask path, an overall score and a type code. The
     * category list is stored and returned by reference, and sensitivityOverall is kept
     * independently of it.
     */
    public static class Sensitivity implements Serializable{

        /**
         * 脸部敏感区域的评分
         */
        private List<SensitivityCategory> sensitivityCategory;
        /**
         * 掩膜图地址
         */
        private String sensitivityMaskPath;
        /**
         * 总评
         */
        private Overall sensitivityOverall;

        /**
         * 敏感类型
         */
        private int typeId;

        /**
         * Returns the live list or null; modifications affect this object.
         */
        public List<SensitivityCategory> getSensitivityCategory() {
            return sensitivityCategory;
        }

        public String getSensitivityMaskPath() {
            return sensitivityMaskPath;
        }

        public Overall getSensitivityOverall() {
            return sensitivityOverall;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setSensitivityCategory(List<SensitivityCategory> sensitivityCategory) {
            this.sensitivityCategory = sensitivityCategory;
        }

        public void setSensitivityMaskPath(String sensitivityMaskPath) {
            this.sensitivityMaskPath = sensitivityMaskPath;
        }

        public void setSensitivityOverall(Overall sensitivityOverall) {
            this.sensitivityOverall = sensitivityOverall;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * Declared static inside Sensitivity, so it is created without an enclosing instance and
         * referenced from outside as SkinAnalysisResult.Sensitivity.SensitivityCategory.
         */
        public static class SensitivityCategory implements Serializable {
            /**
             * 评分维度
             */
            private int level;
            /**
             * 脸部部位
             */
            private int facePart;

            public int getFacePart() {
                return facePart;
            }

            public int getLevel() {
                return level;
            }

            public void setFacePart(int facePart) {
                this.facePart = facePart;
            }

            public void setLevel(int level) {
                this.level = level;
            }
            @Override
            public String toString() {
                return "SensitivityCategory{" +
                        "level=" + level +
                        ", facePart=" + facePart +
                        '}';
            }
        }

        /**
         * Prints typeId first although it is declared last, then nests each category's toString
         * through the list.
         */
        @Override
        public String toString() {
            return "Sensitivity{" +
                    "typeId=" + typeId +
                    ", sensitivityCategory=" + sensitivityCategory +
                    ", sensitivityMaskPath='" + sensitivityMaskPath + '\'' +
                    ", sensitivityOverall=" + sensitivityOverall +
                    '}';
        }
    }

}
