package com.sj56.hfw.data.models.feed_back;

/**
 * @Description 功能描述: 提交证件
 */
public class AddFaceInfoBody {

    public String backIdCode;//公安部ai校验 身份证反面证件号
    /**
     * Four comma-separated fractions of the image size, measured from the top-left corner, so each
     * value lies between 0 and 1.
     */
    public String cardBackRect;//身份证反面脸区域 以左上角为坐标起点，存储坐标x1、y1、x2、y2。例：0.1162527278,0.1823936660,0.8894141470,0.8235178363
    public String cardRightRect;//身份证正面脸区域 例：0.1162527278,0.1823936660,0.8894141470,0.8235178363
    public String idCardBack;//身份证反面照
    public String idCardRight;//身份证正面照
    public String justIdCode;//公安部ai校验 身份证号
    public String ocrAddress;//地址
    /**
     * Dates use dots, as in 2015.01.26, not dashes.
     */
    public String ocrBirth;//出生日期 例 2015.01.26
    public boolean ocrFace;//快速核身人证
    public String ocrIdCode;//身份证
    public String ocrIssue;//签发机关
    public String ocrNationality;//民族
    public String ocrSex;//性别
    public String ocrUserName;//姓名
    public String portrait;//身份证人脸部分
    public String portraitRect;//身份证人脸区域
    public String realNameLiveImage;//公安部线上人证比对识别码
    /**
     * Source value is one of tiktok, ios or android.
     */
    public String source;//,(小程序:tiktok ios:ios android:android)
    public int userId;//用户id
    public String validDateEnd;//有效期结束 例 2015.01.26
    public String validDateStart;//有效期开始
    /**
     * Private with no accessor, so it is only read if the whole object is serialized; it defaults
     * to v3.
     */
    private String photoVersion = "v3";//照片算法版本
}
