/*
 * Pairs a face crop rule with an image size limit. The constructor is private, so instances come
 * from the nested Configure builder, which starts from defaults that its setters can replace
 * before build is called.
 */
package com.sensetime.senseid.sdk.liveness.silent.type;

/**
 * 图像处理规则。
 */
public final class ImageProcessRule {

    /**
     * 图像默认尺寸大小。
     */
    private static final int DEFAULT_SIZE_LIMIT = 50;
    /**
     * Image crop rule.
     */
    private ImageCropRule mImageCropRule;
    /**
     * 所需要的图片大小上限
     */
    private int mSizeLimit;

    /**
     * Takes the configure's crop rule by reference, so this rule and the Configure share one
     * ImageCropRule object.
     */
    private ImageProcessRule(Configure configure) {
        mImageCropRule = configure.mImageCropRule;
        mSizeLimit = configure.mSizeLimit;
    }

    /**
     * 获取图像裁剪规则。
     *
     * @return 裁剪规则。
     */
    public final native ImageCropRule getImageCropRule();

    /**
     * @return 图片大小上限。
     */
    public final native int getSizeLimit();

    @Override
    public final native String toString();

    public static class Configure {
        /**
         * Image crop rule.
         */
        private ImageCropRule mImageCropRule;
        /**
         * 所需要的图片大小上限
         */
        private int mSizeLimit;

        public Configure() {
            // Arguments go in scaleY, scaleX order, giving height 2.0 and width 1.2 with offsets 0
            // and -40, the same values as ImageCropRule's SUGGEST constants. Chaining works
            // because each setter returns an ImageCropRule.
            mImageCropRule = new ImageCropRule(2.0f, 1.20f).setOffsetX(0).setOffsetY(-40);
            mSizeLimit = ImageProcessRule.DEFAULT_SIZE_LIMIT;
        }

        public native Configure setImageCropRule(ImageCropRule imageCropRule);

        /**
         * 设置图片大小上限。
         *
         * @param sizeLimit
         *     图片大小上限。
         *
         * @return configure.
         */
        public native Configure setSizeLimit(int sizeLimit);

        public native ImageProcessRule build();
    }
}
