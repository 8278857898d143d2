/*
 * Holds one full-face skin analysis result as a tree of serializable beans. The top-level object
 * keeps single int measurements (sex, furrows, skinAge, skinType) and string fields such as the
 * layer references, the original image URL and the face shape and colour. It also keeps single
 * nested beans for eye shape, pouch, image quality, blackheads, sensitivity, pores, pose and
 * eyebrows, and lists of per-area beans for oil, moisture, acnes, pigmentations, wrinkles, fat
 * granules and dark circles. Every member is reached only through plain getters and setters that
 * store and return values unchanged, with no validation, defaults or derived values. Java
 * serialization walks the whole tree, which is why each nested static class implements
 * Serializable too.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization uses a
 * computed default that changes when fields or methods change. Bytes written by one build may then
 * fail to read back into a changed class.
 */
public class AnalyticalResultFullFaceBean implements Serializable {

    private EyeshapeBean eyeshape;
    private PouchBean pouch;
    /**
     * Raw int code; nothing in this class defines its range or meaning. 0 is both the default for
     * an unset field and a possible reported value, so the two cannot be told apart here, and the
     * same holds for every int field in this file.
     */
    private int sex;
    private int furrows;
    /**
     * Object-typed fields such as this one start null and stay null unless a setter runs, so
     * readers must check before dereferencing.
     */
    private ImageQualityBean imageQuality;
    private BlackHeadBean blackHead;
    private SensitivityBean sensitivity;
    /**
     * String fields like this are stored exactly as given; no format, path or URL check is
     * applied.
     */
    private String acneLayer;
    private PoreBean pore;
    private String originalImageUrl;
    private String wrinkleLayer;
    private String crowfeetMaskPath;
    private FacePoseBean facePose;
    /**
     * Face shape and colour are kept as free strings, while most other attributes are int codes.
     */
    private String faceshape;
    private String facecolor;
    private String pigmentationLayer;
    private EyebrowBean eyebrow;
    private int skinAge;
    private int skinType;
    /**
     * List fields start null, not empty. A list may hold several entries for the same facePart,
     * since nothing here checks for duplicates.
     */
    private List<OilBean> oil;
    private List<MoistureBean> moisture;
    private List<AcnesBean> acnes;
    private List<PigmentationsBean> pigmentations;
    private List<WrinklesBean> wrinkles;
    private List<FatGranuleBean> fatGranule;
    private List<DarkCircleBean> darkCircle;

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public EyeshapeBean getEyeshape() {
        return eyeshape;
    }

    public void setEyeshape(EyeshapeBean eyeshape) {
        this.eyeshape = eyeshape;
    }

    public PouchBean getPouch() {
        return pouch;
    }

    public void setPouch(PouchBean pouch) {
        this.pouch = pouch;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFurrows() {
        return furrows;
    }

    public void setFurrows(int furrows) {
        this.furrows = furrows;
    }

    public ImageQualityBean getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(ImageQualityBean imageQuality) {
        this.imageQuality = imageQuality;
    }

    public BlackHeadBean getBlackHead() {
        return blackHead;
    }

    public void setBlackHead(BlackHeadBean blackHead) {
        this.blackHead = blackHead;
    }

    public SensitivityBean getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(SensitivityBean sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getAcneLayer() {
        return acneLayer;
    }

    public void setAcneLayer(String acneLayer) {
        this.acneLayer = acneLayer;
    }

    public PoreBean getPore() {
        return pore;
    }

    public void setPore(PoreBean pore) {
        this.pore = pore;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public String getWrinkleLayer() {
        return wrinkleLayer;
    }

    public void setWrinkleLayer(String wrinkleLayer) {
        this.wrinkleLayer = wrinkleLayer;
    }

    public String getCrowfeetMaskPath() {
        return crowfeetMaskPath;
    }

    public void setCrowfeetMaskPath(String crowfeetMaskPath) {
        this.crowfeetMaskPath = crowfeetMaskPath;
    }

    public FacePoseBean getFacePose() {
        return facePose;
    }

    public void setFacePose(FacePoseBean facePose) {
        this.facePose = facePose;
    }

    public String getFaceshape() {
        return faceshape;
    }

    public void setFaceshape(String faceshape) {
        this.faceshape = faceshape;
    }

    public String getFacecolor() {
        return facecolor;
    }

    public void setFacecolor(String facecolor) {
        this.facecolor = facecolor;
    }

    public String getPigmentationLayer() {
        return pigmentationLayer;
    }

    public void setPigmentationLayer(String pigmentationLayer) {
        this.pigmentationLayer = pigmentationLayer;
    }

    public EyebrowBean getEyebrow() {
        return eyebrow;
    }

    public void setEyebrow(EyebrowBean eyebrow) {
        this.eyebrow = eyebrow;
    }

    public int getSkinAge() {
        return skinAge;
    }

    public void setSkinAge(int skinAge) {
        this.skinAge = skinAge;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list change
     * this object.
     */
    public List<OilBean> getOil() {
        return oil;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Serialization succeeds only if the list implementation and its elements are
     * serializable.
     */
    public void setOil(List<OilBean> oil) {
        this.oil = oil;
    }

    public List<MoistureBean> getMoisture() {
        return moisture;
    }

    public void setMoisture(List<MoistureBean> moisture) {
        this.moisture = moisture;
    }

    public List<AcnesBean> getAcnes() {
        return acnes;
    }

    public void setAcnes(List<AcnesBean> acnes) {
        this.acnes = acnes;
    }

    public List<PigmentationsBean> getPigmentations() {
        return pigmentations;
    }

    public void setPigmentations(List<PigmentationsBean> pigmentations) {
        this.pigmentations = pigmentations;
    }

    public List<WrinklesBean> getWrinkles() {
        return wrinkles;
    }

    public void setWrinkles(List<WrinklesBean> wrinkles) {
        this.wrinkles = wrinkles;
    }

    public List<FatGranuleBean> getFatGranule() {
        return fatGranule;
    }

    public void setFatGranule(List<FatGranuleBean> fatGranule) {
        this.fatGranule = fatGranule;
    }

    public List<DarkCircleBean> getDarkCircle() {
        return darkCircle;
    }

    public void setDarkCircle(List<DarkCircleBean> darkCircle) {
        this.darkCircle = darkCircle;
    }

    /**
     * Three separate int codes for the eyes, all starting at 0; the fields are declared after the
     * accessors, which Java allows.
     */
    public static class EyeshapeBean implements Serializable {

        public int getNarrow() {
            return narrow;
        }

        public void setNarrow(int narrow) {
            this.narrow = narrow;
        }

        public int getUpdown() {
            return updown;
        }

        public void setUpdown(int updown) {
            this.updown = updown;
        }

        public int getEyelid() {
            return eyelid;
        }

        public void setEyelid(int eyelid) {
            this.eyelid = eyelid;
        }

        private int narrow;
        private int updown;
        private int eyelid;
    }

    /**
     * exist and level are stored independently; nothing here stops a level from being set while
     * exist is 0.
     */
    public static class PouchBean implements Serializable {

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private int exist;
        private int level;
    }

    /**
     * Two int codes describing the input photo; neither is checked against the other or against
     * any range.
     */
    public static class ImageQualityBean implements Serializable {

        public int getBlurType() {
            return blurType;
        }

        public void setBlurType(int blurType) {
            this.blurType = blurType;
        }

        public int getLightType() {
            return lightType;
        }

        public void setLightType(int lightType) {
            this.lightType = lightType;
        }

        private int blurType;
        private int lightType;
    }

    /**
     * level and number are independent ints. number is not derived from any list and may be set to
     * any value, including negatives.
     */
    public static class BlackHeadBean implements Serializable {

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        private int level;
        private int number;
    }

    /**
     * Combines one overall typeId with a list of per-area entries. The list starts null and holds
     * SensitivityCategoryBean items, a type nested two levels deep that outside code names as
     * AnalyticalResultFullFaceBean.SensitivityBean.SensitivityCategoryBean.
     */
    public static class SensitivityBean implements Serializable {

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public List<SensitivityCategoryBean> getSensitivityCategory() {
            return sensitivityCategory;
        }

        public void setSensitivityCategory(List<SensitivityCategoryBean> sensitivityCategory) {
            this.sensitivityCategory = sensitivityCategory;
        }

        private int typeId;
        private List<SensitivityCategoryBean> sensitivityCategory;

        /**
         * Same level-plus-facePart shape as OilBean but a separate type, so instances of one
         * cannot be stored in the other's list.
         */
        public static class SensitivityCategoryBean implements Serializable {

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getFacePart() {
                return facePart;
            }

            public void setFacePart(int facePart) {
                this.facePart = facePart;
            }

            private int level;
            private int facePart;
        }
    }

    /**
     * Same level and number pair as BlackHeadBean, kept as a separate type.
     */
    public static class PoreBean implements Serializable {

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        private int level;
        private int number;
    }

    /**
     * pitch, roll and yam are held as strings rather than numbers, so any arithmetic needs parsing
     * first and must cope with null or non-numeric text.
     */
    public static class FacePoseBean implements Serializable {

        public String getPitch() {
            return pitch;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public String getRoll() {
            return roll;
        }

        public void setRoll(String roll) {
            this.roll = roll;
        }

        public String getYam() {
            return yam;
        }

        public void setYam(String yam) {
            this.yam = yam;
        }

        private String pitch;
        private String roll;
        private String yam;
    }

    /**
     * Separate int codes for the right and left eyebrow, each defaulting to 0.
     */
    public static class EyebrowBean implements Serializable {

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        private int right;
        private int left;
    }

    /**
     * One oil entry per list element, tagged with the facePart it applies to.
     */
    public static class OilBean implements Serializable {

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        private int level;
        private int facePart;
    }

    /**
     * Adds a className int to the level and facePart pair. getClassName returns that stored int
     * and is unrelated to reflection on the class.
     */
    public static class MoistureBean implements Serializable {

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public int getClassName() {
            return className;
        }

        public void setClassName(int className) {
            this.className = className;
        }

        private int level;
        private int facePart;
        private int className;
    }

    /**
     * Each entry carries a level, facePart, acneTypeId and number, so one face part can appear in
     * several entries that differ by acneTypeId.
     */
    public static class AcnesBean implements Serializable {

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        public int getAcneTypeId() {
            return acneTypeId;
        }

        public void setAcneTypeId(int acneTypeId) {
            this.acneTypeId = acneTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private int level;
        private int facePart;
        private int acneTypeId;
        private int number;
    }

    /**
     * Entries carry a pigmentationTypeId and a facePart with a level; nothing enforces uniqueness
     * of that pair.
     */
    public static class PigmentationsBean implements Serializable {

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPigmentationTypeId() {
            return pigmentationTypeId;
        }

        public void setPigmentationTypeId(int pigmentationTypeId) {
            this.pigmentationTypeId = pigmentationTypeId;
        }

        public int getFacePart() {
            return facePart;
        }

        public void setFacePart(int facePart) {
            this.facePart = facePart;
        }

        private int level;
        private int pigmentationTypeId;
        private int facePart;
    }

    /**
     * left and right are typed Object, so they accept any value and callers must check and cast
     * before use. When the bean is serialized, each value must itself be serializable or writing
     * fails with NotSerializableException.
     */
    public static class WrinklesBean implements Serializable {

        public int getWrinkleTypeId() {
            return wrinkleTypeId;
        }

        public void setWrinkleTypeId(int wrinkleTypeId) {
            this.wrinkleTypeId = wrinkleTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public Object getLeft() {
            return left;
        }

        public void setLeft(Object left) {
            this.left = left;
        }

        public Object getRight() {
            return right;
        }

        public void setRight(Object right) {
            this.right = right;
        }

        private int level;
        private int wrinkleTypeId;
        private Object left;
        private Object right;
    }

    /**
     * Holds a level, a fatGranuleTypeId and a number, with no facePart, unlike most other list
     * entries.
     */
    public static class FatGranuleBean implements Serializable {

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getFatGranuleTypeId() {
            return fatGranuleTypeId;
        }

        public void setFatGranuleTypeId(int fatGranuleTypeId) {
            this.fatGranuleTypeId = fatGranuleTypeId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private int level;
        private int fatGranuleTypeId;
        private int number;
    }

    /**
     * Uses position rather than facePart to place the entry, alongside a type and a level.
     */
    public static class DarkCircleBean implements Serializable {

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private int level;
        private int type;
        private int position;
    }
}
