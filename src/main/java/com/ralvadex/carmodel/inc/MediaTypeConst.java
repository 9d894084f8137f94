package com.ralvadex.carmodel.inc;

/**
 * 媒体类型
 */

public interface MediaTypeConst {

    /**
     * "IMAGE_OUTWARD"
     * 图片外观
     */
    public static final String imageOutward = "IMAGE_OUTWARD";

    /**
     * "IMAGE_INNER_FRONT"
     * 图片内饰前排
     */

    public static final String imageInnerFront = "IMAGE_INNER_FRONT";
    /**
     * "IMAGE_GRAPHIC"
     * 图片图解
     */

    public static final String imageGraphic = "IMAGE_GRAPHIC";
    /**
     * "IMAGE_INNER_BEHIND"
     * 图片内饰后排
     */

    public static final String imageInnerBehind = "IMAGE_INNER_BEHIND";
    /**
     * "IMAGE_OFFICIAL"
     * 官方图片
     */

    public static final String imageOfficial = "IMAGE_OFFICIAL";
    /**
     * 图片车展
     */

    public static final String imageCheZhan = "IMAGE_CHE_ZHAN";
    /**
     * "TYPE_VIDEO"
     * 视频
     */

    public static final String typeVideo = "TYPE_VIDEO";

    /**
     * "VIDEO_OUTWARD"
     * 视频外观
     */

    public static final String videoOutward = "VIDEO_OUTWARD";
    /**
     * "VIDEO_INNER_BEHIND"
     * 视频内饰后排
     */

    public static final String videoInnerBehind = "VIDEO_INNER_BEHIND";
    /**
     * "VIDEO_INNER_FRONT"
     * 视频内饰前排
     */

    public static final String videoInnerFront = "VIDEO_INNER_FRONT";

    /**
     * "VR_OUTWARD"
     * VR外观
     */
    public static final String vrOutward = "VR_OUTWARD";
    /**
     * "VR_INNER"
     * VR内饰
     */

    public static final String vrInner = "VR_INNER";
    /**
     * "TYPE_VR"
     * VR
     */
    public static final String typeVr = "TYPE_VR";
    /**
     * 类型图片
     */
    public static final String typeImage = "TYPE_IMAGE";
}
