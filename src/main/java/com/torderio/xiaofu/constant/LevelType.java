/*
 * Lists numeric type codes held as strings, five integer levels, and string keys grouped by
 * wrinkle, pigmentation and acne. Because the type codes are text, they must be compared with
 * equals rather than ==. Three pairs of fields share one value each, so a lookup by value cannot
 * tell the two fields of a pair apart.
 */
package com.torderio.xiaofu.constant;

/**
 * 皮肤检测的类型,等级class
 */
public class LevelType {

    public static final String TYPE_GANZAODU = "1";//干燥度
    public static final String TYPE_YOUFEN = "2";//油分
    public static final String TYPE_MINGAN = "3";//敏感
    public static final String TYPE_MAOKONG = "4";//毛孔
    public static final String TYPE_TANXING = "5";//弹性
    public static final String TYPE_FULING = "6";//肤龄

    public static final String TYPE_FUSE = "7";//肤色

    public static final String TYPE_FUZHI = "8";//肤质
    /**
     * TYPE_FULL_FUZHI and TYPE_FULL_OLD_FUZHI are both 9, and TYPE_FULL_FULING and
     * TYPE_FULL_OLD_FULING are both 10; two of a pair used together as switch case labels would
     * not compile.
     */
    public static final String TYPE_FULL_FUZHI = "9";//肤质
    public static final String TYPE_FULL_OLD_FUZHI = "9";//肤质
    public static final String TYPE_FULL_FULING = "10";//皮肤年龄
    public static final String TYPE_FULL_OLD_FULING = "10";//皮肤年龄
    public static final String TYPE_FULL_MAOKONG ="19" ;//毛孔
    public static final String TYPE_FULL_MINGAN = "15";//敏感



    /**
     * LEVEL_1 through LEVEL_5 are consecutive ints, so a level can be range-checked as 1 to 5
     * inclusive.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;



    //三维数据
    /**三维类型，标准照类型id**/
    public static final String TYPE_DOUDOU = "11";//豆豆 标准
    public static final String TYPE_HEITOU = "12";//黑头
    public static final String TYPE_XIWEN = "13";//细纹标准
    public static final String TYPE_SEBAN = "14";//色斑  标准
    public static final String TYPE_POUCH ="16" ;
    public static final String TYPE_HEI_YAN_QUAN = "17" ;
    public static final String TYPE_SKIN_COLOR = "18" ;
    /**
     * 弹力模型，数据新增
     * **/
    public static final String TYPE_CUCAO = "21" ;//粗糙
    /**
     * TYPE_WATER and TYPE_SHUIFEN are both 24, so they are interchangeable wherever only the value
     * is compared.
     */
    public static final String TYPE_WATER = "24" ;
    public static final String TYPE_SHUIRUN = "32" ;
    public static final String TYPE_BAIXI = "23" ;
    public static final String TYPE_SHUIFEN = "24" ;
    public static final String TYPE_YANBU = "31" ;
/**
 * 弹力模型，数据新增
 * **/
    public static final String TYPE_FULL_JINZHIDU = "22" ;

    /**
     * 皮肤检测网络接口
     */
    public static final String WRINKLE_TEAR_TROUGH = "wrinkle_tear_trough"; //泪沟
    public static final String WRINKLE_FOREHEAD_WRINKLE = "wrinkle_forehead_wrinkle"; //抬头纹
    public static final String WRINKLE_RISORIUS_MUSCLE = "wrinkle_risorius_muscle"; //笑肌


    public static final String PIGMENTATION_HIDING_SPOT = "pigmentation_hiding_spot"; //隐藏色斑
    public static final String PIGMENTATION_FRECKLES = "pigmentation_freckles"; //雀斑
    public static final String PIGMENTATION_CHLOASMA = "pigmentation_chloasma"; //黄褐斑
    public static final String PIGMENTATION_MOLE = "pigmentation_mole"; //痣和斑点


    public static final String ACNE_NODULE = "acne_nodule"; //结节
    public static final String ACNE_PUSTULE = "acne_pustule"; //脓疱
    public static final String ACNE_PIMPLE = "acne_pimple"; //粉刺
    public static final String ACNE_PAPULE = "acne_papule"; //丘疹
    public static final String ACNE_ERYTHEMA = "acne_erythema"; //红斑
    public static final String ACNE_DEPRESSEDSCAR = "acne_depressedscar"; //痘坑
    /**
     * 法令纹
     */
    public static final String WRINKLE_NASOLABIAL_FOLDS = "wrinkle_nasolabial_folds";

}
