package com.sensetime.senseid.sdk.liveness.silent.type;

/**
 * Crop scales multiply the detected face rectangle: with the defaults, a 100 by 100 face rect
 * gives a 120 wide by 200 high region, shifted 40 pixels up by the -40 vertical offset.
 */
public final class ImageCropRule {

    /**
     * 脸部切割水平方向默认等比例宽度
     */
    public static final float SUGGEST_WIDTH_RATIO = 1.2f;
    /**
     * 脸部切割垂直方向默认等比例高度
     */
    public static final float SUGGEST_HEIGHT_RATIO = 2.0f;
    /**
     * 脸部切割水平默认偏移位移
     */
    public static final int SUGGEST_ABSCISSA_OFFSET = 0;
    /**
     * 脸部切割垂直默认偏移位移
     */
    public static final int SUGGEST_ORDINATE_OFFSET = -40;

    /**
     * 图片是否裁剪
     */
    private boolean mCrop;
    /**
     * 图片高和文本框高的比例，想取多高取决于文本框高乘以这个比例
     */
    private float mScaleY;
    /**
     * 图片宽和文本框宽的比例，想取多宽取决于文本框宽乘以这个比例
     */
    private float mScaleX;
    /**
     * x轴偏移量
     */
    private int mOffsetX;
    /**
     * y轴偏移额
     */
    private int mOffsetY;

    /**
     * Default image crop rule, which said scaleX is 1.2 and scaleY is 2.
     */
    public ImageCropRule() {
        // Height ratio is assigned to mScaleY and width to mScaleX; the two-argument constructor
        // likewise takes height first, so swapping arguments silently transposes the crop.
        this.mScaleY = SUGGEST_HEIGHT_RATIO;
        this.mScaleX = SUGGEST_WIDTH_RATIO;
        this.mOffsetX = SUGGEST_ABSCISSA_OFFSET;
        this.mOffsetY = SUGGEST_ORDINATE_OFFSET;
        // Cropping is enabled by every constructor; only setCrop(false) turns it off.
        this.mCrop = true;
    }

    /**
     * Create image crop rule with scale.
     *
     * @param scaleY
     *         Percentage of the input rect's height you want according to actual rectangle.
     * @param scaleX
     *         Percentage of the input rect's width you want according to actual rectangle.
     */
    public ImageCropRule(float scaleY, float scaleX) {
        // This constructor leaves both offsets at 0 rather than the suggested -40, so callers
        // wanting the default vertical shift must call setOffsetY themselves.
        this.mScaleY = scaleY;
        this.mScaleX = scaleX;
        this.mCrop = true;
    }

    /**
     * 设置x轴偏移量
     *
     * @param offsetX
     *         水平
     */
    public final native ImageCropRule setOffsetX(int offsetX);

    /**
     * 设置y轴偏移量
     *
     * @param offsetY
     *         垂直
     */
    public final native ImageCropRule setOffsetY(int offsetY);

    /**
     * 设置是否裁剪图片
     */
    public final native ImageCropRule setCrop(boolean crop);

    /**
     * @return 垂直方向裁剪偏移
     */
    public final native int getOffsetY();

    /**
     * @return 水平方向裁剪偏移
     */
    public final native int getOffsetX();

    /**
     * @return 图片宽和文本框宽的比例
     */
    public final native float getScaleX();

    /**
     * @return 图片高和文本框高的比例
     */
    public final native float getScaleY();

    /**
     * 获取crop标记
     */
    public final native boolean isCrop();

    @Override
    public final native String toString();
}
