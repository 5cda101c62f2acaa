/*
 * String constants that UseCase.ApiClient(String) compares with equals to pick a base host and
 * append a service directory; each constant here is matched by one branch there.
 */
package com.sj56.hfw.data.interactors.base;

/**
 * 服务器目录地址
 *
 */
public class ServiceTypeEnum {

    /**
     * These two have no slash and are never appended: they only select a bare base, so NONE_HFW
     * yields HfwUrl and NONE_CORE2 yields CoreUrl2 unchanged.
     */
    public static final String NONE_HFW = "none_hfw";
    public static final String NONE_CORE2 = "none_core2";
    public static final String HOWARD = "howard/";
    public static final String TONY = "tony/";
    /**接单人信息包括服务区域,不存账户余额**/
    public static final String NATASHA = "natasha/";
    public static final String FLASH = "flash/";
    public static final String STALLONE = "stallone/";
    /**圈子、帖子*/
    public static final String LEO = "leo/";
    /**帖子评论*/
    public static final String SEVEN = "seven/";
    /**用户行为、系统消息*/
    public static final String TIGA = "tiga/";
    /**返馈、优惠券、积分、积分流水、切面*/
    public static final String MARIO = "mario/";
    public static final String JACK = "jack/";
    /**用户认证*/
    public static final String FAKER = "faker/";
    /**运费接口*/
    public static final String CAESAR = "caesar/";

    public static final String NERVA = "nerva/";

    /**站内信,版本升级，基础收入信息**/
    public static final String SUEZ = "suez/";
    public static final String ADDRESS = "address/";

    /**
     * Multi-segment values are appended whole, so DURANGO yields HfwUrl2 followed by the full
     * gateway path; the trailing slash matters because Retrofit rejects a base URL that does not
     * end in one.
     */
    public static final String DURANGO = "rx/gateway/durango-service/";//仓配服务上传照片,上传凭证
    public static final String BURGOS = "rx/gateway/burgos-service/";//仓配服务委托单
    public static final String SANTONA = "rx/gateway/santona-service/";//仓配服务 仓库服务配置
    public static final String CELAYA = "rx/gateway/celaya-service/";//仓配服务    订单 运费,提现
    public static final String ARNEDO = "arnedo/";
    public static final String SALAMANCA = "salamanca/";
}
