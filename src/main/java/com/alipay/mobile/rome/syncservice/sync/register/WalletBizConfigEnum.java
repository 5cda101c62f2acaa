/*
 * Holds a fixed table of sync business channels and copies it into two lookup maps that the caller
 * supplies. Each constant carries a wire name, a numeric index, four boolean flags and a
 * user-or-device dimension. The constructor only stores these values, and init is the only code
 * here that reads them. init walks values() in declaration order, builds one new Biz per constant,
 * converts the nested dimension enum to Biz's own type, and puts that same Biz into both maps, so
 * a lookup by name and a lookup by index return the identical object. The caller creates and owns
 * both maps; init neither clears nor returns them.
 */
package com.alipay.mobile.rome.syncservice.sync.register;

import java.util.Map;

/**
 * Constants are grouped, not sorted: downlink entries come first, then the up-link entries, then
 * the bucket entries, and indices interleave across the groups (UP-UCHAT-FIRE at 58 falls between
 * 57 and 60 of the first group). Lookups go through the maps, so declaration order matters only as
 * the order in which init puts entries. A new constant needs a name and an index that no other
 * constant uses, because a repeated key makes the later constant silently replace the earlier one
 * in that map.
 */
public enum WalletBizConfigEnum {

    //bizName                        bizIndex     isUpBiz  isMultiple  isPersist  isBucket  bizDime
    chat                   (              "chat",                   1,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    /**
     * Wire names differ from the Java constant names: public_follow.name() is "public_follow" but
     * its map key is "public-follow", so callers must look up by the bizName string, not by the
     * enum name. Its flags, read against the column header, are downlink, isMultiple true,
     * isPersist true, not bucketed and user dimension. Its note marks it mergeable, matching
     * isMultiple true, while chat above has isMultiple false and a note saying it cannot be
     * merged.
     */
    public_follow          (     "public-follow",                   2,       false,    true,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，可以合并
    /**
     * This is a device-dimension entry, and init turns BizDimeEnum.DEVICE into
     * Biz.BizDimeEnum.DEVICE. Every constant whose last argument is USER ends up as USER in Biz.
     */
    devicelock             (        "devicelock",                   4,       false,   false,    true,     false, BizDimeEnum.DEVICE) ,//设备级别持久化监听，独占链接，不可合并
    NewEnvelope            (       "NewEnvelope",                   5,       false,    true,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，可以合并
    /**
     * Indices are not contiguous: after 5 the table jumps to 11, and values such as 3 or 6 belong
     * to no constant, so init puts no entry under those keys in bizIndexMap.
     */
    public_template        (   "public-template",                  11,       false,    true,    true,     false, BizDimeEnum.DEVICE) ,//设备级别持久化监听，独占链接，可以合并
    securityverify         (    "securityverify",                  13,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    public_intelrcmd       ("public-intelrcmd",                  15,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    UCHAT                  (            "UCHAT",                  17,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    UCHAT_M                (          "UCHAT-M",                  18,       false,    true,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，可以合并
    UCHAT_MRF              (        "UCHAT-MRF",                  19,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    UCHAT_MRFC             (       "UCHAT-MRFC",                  20,       false,    true,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，可以合并
    MSG_BOX                (         "MSG-BOX",                  21,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    CDP_USER               (        "CDP-USER",                  22,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    CDP_GLOBAL             (      "CDP-GLOBAL",                  23,       false,    true,    true,     false, BizDimeEnum.DEVICE) ,//设备级别持久化监听，独占链接，可以合并
    UCHAT_G                (          "UCHAT-G",                  24,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    CDPINIT_USER           (     "CDPINIT-USER",                  25,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    CDPINIT_GLOBAL         (   "CDPINIT-GLOBAL",                  26,       false,    true,    true,     false, BizDimeEnum.DEVICE) ,//设备级别持久化监听，独占链接，可以合并
    RP_BTM                 (         "RP-BTM",                  27,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    RP_BPM                 (         "RP-BPM",                  28,       false,    true,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，可以合并
    /**
     * S_LBS keeps an underscore in its wire name "S_LBS", unlike the hyphenated names around it.
     * The map key is exactly that string, so a lookup that turns underscores into hyphens would
     * miss it; the same holds for KABAO_NEW below.
     */
    S_LBS                  (           "S_LBS",                  34,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    /**
     * UCHAT_INPUT is the first entry with isPersist false, matching its note that it is not
     * persisted; init copies the flag into Biz.isPersist unchanged.
     */
    UCHAT_INPUT            (     "UCHAT-INPUT",                  35,       false,   false,    false,    false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不持久化，不可合并
    MIC_VERIFY             (      "MIC-VERIFY",                  36,       false,   false,    true,     false, BizDimeEnum.USER ) ,//用户级监听，独占链接，不可合并
    public_gplugin             ("public-gplugin",         38,     false,  true,    true,     false, BizDimeEnum.USER),//用户级持久化监听，独占链接，可以合并
    UCHAT_CRN                 ("UCHAT-CRN",         39,     false,  true,    true,     false, BizDimeEnum.USER),//用户级持久化监听，独占链接，可以合并
    UCHAT_FEE                 ("UCHAT-FEE",         40,     false,  true,    true,     false, BizDimeEnum.USER),//用户级持久化监听，独占链接，可以合并
    MC_O2O_LCF                 ("MC-O2O-LCF",         41,     false,  true,    true,     false, BizDimeEnum.USER),//用户级持久化监听，独占链接，可以合并
    CASHIER_GSW                 ("CASHIER-GSW",         42,     false,  true,    true,     false, BizDimeEnum.DEVICE),//设备级别持久化监听，独占链接，可以合并
    /**
     * Both isMultiple and isPersist are false here, matching the note that this entry is neither
     * persisted nor mergeable.
     */
    DIRECT_NOTIFY                 ("DIRECT-NOTIFY",         43,     false,  false,    false,     false, BizDimeEnum.USER),//用户级非持久化监听，独占链接，不可以合并
    CONFIGSDK_NOTIFY                 ("CONFIGSDK-NOTIFY",         44,     false,  true,    true,     false, BizDimeEnum.DEVICE),
    H5_SERVICE                 ("H5-SERVICE",         45,     false,  true,    true,     false, BizDimeEnum.USER),
    COLLECT_R                 ("COLLECT-R",         46,     false,  false,    false,     false, BizDimeEnum.USER),
    UCHAT_LCM                     ( "UCHAT-LCM",         49,     false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_LCN                     ( "UCHAT-LCN",         50,     false,  false,    false,     false, BizDimeEnum.USER),
    FALC_RES                     ( "FALC-RES",         51,     false,  true,    true,     false, BizDimeEnum.DEVICE),//设备级别持久化监听，独占链接，可以合并
    BILL_RP                     ( "BILL-RP",         52,     false,  false,    true,     false, BizDimeEnum.USER),//用户级监听，独占链接，不可合并
    UCHAT_CONTACT                     ( "UCHAT-CONTACT",         54,     false,  true,    true,     false, BizDimeEnum.USER),
    UCHAT_SKIN                     ( "UCHAT-SKIN",         56,     false,  true,    true,     false, BizDimeEnum.DEVICE),
    MAC_APPSYN                     ( "MAC-APPSYN",         57,     false,  true,    true,     false, BizDimeEnum.DEVICE),
    UCHAT_LCO                     ( "UCHAT-LCO",         60,     false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_EGG                     ( "UCHAT-EGG",         62,     false,  true,    true,     false, BizDimeEnum.DEVICE),
    MAC_APPSYP                     ( "MAC-APPSYP",         65,     false,  true,    true,     false, BizDimeEnum.USER),
    KABAO_NEW                     ( "KABAO_NEW",                    68,         false,  false,    true,     false, BizDimeEnum.USER),
    /**
     * FACEPAY_CONFIG pairs isMultiple true with isPersist false, and init passes that pair through
     * as it is. The flags are independent booleans, and nothing here checks them against each
     * other.
     */
    FACEPAY_CONFIG         ( "FACEPAY-CONFIG",                     71,        false,  true,    false,     false, BizDimeEnum.USER),
    FACEPAY_MPOINT                ( "FACEPAY-MPOINT",               72,         false,  true,    false,     false, BizDimeEnum.USER),
    BILL_CATEGORY                 ( "BILL-CATEGORY",                73,         false,  true,    true,     false, BizDimeEnum.USER),
    MS_CHECK                      ( "MS-CHECK",                     74,         false,  false,    true,     false, BizDimeEnum.USER),
    JF_OWEBILL                    ( "JF-OWEBILL",                   75,         false,  true,    true,     false, BizDimeEnum.USER),
    UCHAT_B                       ( "UCHAT-B",                   76,   false,  true,    true,     false, BizDimeEnum.USER),
    CONFIGSDK_USER                ( "CONFIGSDK-USER",            77,   false,  true,    true,     false, BizDimeEnum.USER),//用户级监听，独占链接，可以合并，持久化接口
    WEALTH_RP                     ( "WEALTH-RP",                 78,   false,  false,   true,     false, BizDimeEnum.USER),
    LIVE_BIZ                  ("LIVE-BIZ",                 79,         false,  false,    false,     false, BizDimeEnum.USER),
    LIVE_MSG                  ("LIVE-MSG",                 80,         false,  false,    false,     false, BizDimeEnum.USER),
    UCHAT_BIZ                 ("UCHAT-BIZ",                 81,         false,  true,    true,     false, BizDimeEnum.USER),
    MS_ISWIFIDL               ("MS-ISWIFIDL",             85,         false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_EMOTION             ("UCHAT-EMOTION",           87,         false,  true,    true,     false, BizDimeEnum.USER),
    MC_O2O_UCN                ("MC-O2O-UCN",           89,         false,  false,    true,     false, BizDimeEnum.USER),
    MOC_NOTIFY                ("MOC-NOTIFY",           90,         false,  false,    true,     false, BizDimeEnum.USER),
    CASHIER_USER         ("CASHIER-USER",           91,        false,  false,    false,     false, BizDimeEnum.USER),
    ZRTC_USER            ("ZRTC-USER",              92,        false,  false,    true,      false, BizDimeEnum.USER),
    DSECURITY_ALUI       ("DSECURITY-ALUI",         93,        false,  false,    true,      false, BizDimeEnum.DEVICE),
    NEBULA_G             ("NEBULA-G",               95,        false,  true,     true,      false, BizDimeEnum.DEVICE),
    NEBULA_U             ("NEBULA-U",               96,        false,  true,     true,      false, BizDimeEnum.USER),
    BIS_NOTIFY                    ( "BIS-NOTIFY",                97,   false,  false,   true,     false, BizDimeEnum.USER),
    FACEPAY_EXT          ("FACEPAY-EXT",           98,          false,  false,    false,      false, BizDimeEnum.USER),
    TOCARD_REALTIME      ("TOCARD-REALTIME",       99,          false,  false,    false,      false, BizDimeEnum.USER),
    MSG_SUBSCRIBE        ("MSG-SUBSCRIBE",         101,         false,  true,     true,     false, BizDimeEnum.USER),
    UCHAT_LCCO           ("UCHAT-LCCO",            102,         false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_LCCM           ("UCHAT-LCCM",            103,         false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_P              ("UCHAT-P",               104,         false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_D              ("UCHAT-D",               105,         false,  false,    true,     false, BizDimeEnum.USER),
    MSG_BILL                      ( "MSG-BILL",                 106,   false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_SESSION        ("UCHAT-SESSION",         107,         false,  false,    true,     false, BizDimeEnum.USER),
    MYPA_CHAT            ("MYPA-CHAT",             108,         false,  true,     true,     false, BizDimeEnum.USER),
    KABAO_KBRED   ("KABAO-KBRED",                        110,        false,  false,    true,     false, BizDimeEnum.USER),
    UCF_COMS                     ( "UCF-COMS",                      112,       false,  false,    true,     false, BizDimeEnum.USER),
    UCF_COR                      ( "UCF-COR",                       113,       false,  false,    true,     false, BizDimeEnum.USER),
    UCF_HCNO                     ("UCF-HCNO",                       114,       false,   true,    true,     false, BizDimeEnum.USER),
    UCF_HCDO                     ("UCF-HCDO",                       115,       false,   true,    true,     false, BizDimeEnum.USER),
    UCF_T                        ("UCF-T",                          116,       false,   true,    true,     false, BizDimeEnum.DEVICE),
    MS_DUPGRADE                  ("MS-DUPGRADE",          117,         false,  false,    true,     false, BizDimeEnum.DEVICE),
    G_LSWITCH					("G-LSWITCH",              120,   false ,true ,true,false, BizDimeEnum.DEVICE),
    S_LSWITCH				   ("S-LSWITCH",              121,  false ,true ,true,false, BizDimeEnum.USER),
    MSG_CANCEL                ("MSG-CANCEL",         122,         false,  true,    true,     false, BizDimeEnum.USER),
    UCF_DEL_G                    ("UCF-DEL-G",            123, false ,true ,true,false , BizDimeEnum.DEVICE),
    SEARCH_VTT                   ("SEARCH-VTT",             124,        false,  false,   true,    false, BizDimeEnum.USER),
    BK_ISV_ORDER              (  "BK-ISV-ORDER", 		125,         false,  false,    true,     false, BizDimeEnum.USER),
    CMDSDK_NOTIFY           (  "CMDSDK-NOTIFY", 		126,         false,  true,     true,     false, BizDimeEnum.DEVICE),
    CMDSDK_USER             (  "CMDSDK-USER",   		127,    	 false,  false,    true,     false, BizDimeEnum.USER),
    FALC_TV                      ("FALC-TV",                        129,       false,   true,    true,     false, BizDimeEnum.USER),
    BILL_PAYHELPER                 ( "BILL-PAYHELPER",         132,     false,  true,    true,     false, BizDimeEnum.DEVICE),
    UCHAT_TIP                     ("UCHAT-TIP",                     133,       false,  true,    true,     false, BizDimeEnum.USER),
    MSG_GLOBAL                ("MSG-GLOBAL",         136,         false,  true,    true,     false, BizDimeEnum.USER),
    SCARDCENTER_TICKET           ("SCARDCENTER-TICKET",             139,       false,  false,    true,     false, BizDimeEnum.USER),
    UCF_T_GRAD                   ( "UCF-T-GRAD",                    142,       false,  true,     true,     false, BizDimeEnum.USER),
    FACEPAY_ADDITIONAL          ( "FACEPAY-ADDITIONAL",             146,        false,  false,    false,     false, BizDimeEnum.USER),
    EDGE_GLOBAL                  ("EDGE-GLOBAL",           148,       false,  true,    true,     false, BizDimeEnum.DEVICE),
    EDGE_SINGLE                  ("EDGE-SINGLE",           149,         false,  false,    true,     false, BizDimeEnum.DEVICE),
    UCHAT_C_V                  ("UCHAT-C-V",              151,       false,  false,    true,     false, BizDimeEnum.USER),
    UCF_TCARD_G                   ( "UCF-TCARD-G",               152,   false,  true,    true,     false, BizDimeEnum.USER),
    UCF_HCCO                    ("UCF-HCCO",               153,   false,  false,    false,     false, BizDimeEnum.USER),
    ARTVC_DN                  ("ARTVC-DN",                 154,         false,  false,    true,     false, BizDimeEnum.USER),
    GIFT_SIBAOKA           ( "GIFT-SIBAOKA",                       157,       false,  false,    true,     false, BizDimeEnum.USER),
    STREAM_DN                  ("STREAM-DN",                    159,         false,  false,    false,     false, BizDimeEnum.USER),
    MS_UIDUPGRADE                ("MS-UIDUPGRADE",                   160,         false,  false,    true,     false, BizDimeEnum.USER),
    CDP_GLOBAL_IMMD               ("CDP-GLOBAL-IMMD",   162,         false,  true,    true,     false, BizDimeEnum.DEVICE),
    FC_PRAISE                 ("FC-PRAISE",                  163,         false,  false,    true,     false, BizDimeEnum.USER),
    EDGE_SINGLE_USER           ("EDGE-SINGLE-USER",     164,         false,  true,    true,     false, BizDimeEnum.USER),
    /**
     * Like FACEPAY_CONFIG, GIFT_LUCKDRAW_D has isMultiple true and isPersist false, so its Biz
     * receives that same pair.
     */
    GIFT_LUCKDRAW_D                  ("GIFT-LUCKDRAW-D",         169,         false,  true,    false,     false, BizDimeEnum.USER),
    MS_DUPGRADE_G                ("MS-DUPGRADE-G",              171,         false, true,    true,     false, BizDimeEnum.DEVICE),
    MS_UIDUPGRADE_G               ("MS-UIDUPGRADE-G",             172,         false,  true,    true,     false, BizDimeEnum.USER),
    UCF_COMMUNITY                ("UCF-COMMUNITY",              173,         false,  true,    true,     false, BizDimeEnum.USER),
    RP_GBPM                  ("RP-GBPM",         174,     false,  true,    true,     false,  BizDimeEnum.USER),
    RESOURCE_USER                ("RESOURCE-USER",              178,         false,  true,    true,     false, BizDimeEnum.USER),
    RESOURCE_NOTIFY              ("RESOURCE-NOTIFY",            179,         false,  true,    true,     false, BizDimeEnum.DEVICE),
    MERCHANT_CASH                ("MERCHANT-CASH",              180,         false,  false,   false,    false, BizDimeEnum.USER),
    MBUYER_GOODSPURCHASE          ( "MBUYER-GOODSPURCHASE",          181,       false, true,    true,     false, BizDimeEnum.USER),
    GET_HARDWARE_INFO          ( "GET-HARDWARE-INFO",                182,          false, false, false,     false, BizDimeEnum.USER),
    AFTS_DS                       ( "AFTS-DS",               183,         false,   true,     true,    false , BizDimeEnum.USER),
    TINYAPP_CONFIG                 ("TINYAPP-CONFIG",                     188,         false,  false,    true,     false, BizDimeEnum.USER),
    BK_ISV_UPDATE             (  "BK-ISV-UPDATE", 		192,         false,  false,    true,     false, BizDimeEnum.USER),
    KYLIN_SYNC                    ( "KYLIN-SYNC",                  193,         false,  false,    true,     false, BizDimeEnum.DEVICE),
    UCF_MLFN                      ( "UCF-MLFN",                    194,         false,  false,    true,     false, BizDimeEnum.USER),
    UCHAT_SESSION_PUB     ("UCHAT-SESSION-PUB",                        196,        false,  true,    true,     false, BizDimeEnum.USER),
    XJB_MSG_CENTER               ("XJB-MSG-CENTER",                          197,         false,  false,    true,     false, BizDimeEnum.USER),
    MS_CODELOGIN                 ("MS-CODELOGIN",                            198,         false,  false,    true,     false, BizDimeEnum.DEVICE),
    PROMO_ASSIST                  ("PROMO-ASSIST",         199,         false,  true,    true,     false, BizDimeEnum.USER),
    MSG_DISCOUNT               ( "MSG-DISCOUNT",          200,         false, false,    true,       false,BizDimeEnum.USER),
    /**
     * The wire name is lower case. String keys in a HashMap compare exactly, so a lookup with
     * "CLEAN-FOLLOW" would not find this entry.
     */
    clean_follow               ( "clean-follow",          201,         false, false,    true,       false,BizDimeEnum.USER),
    LIFE_REPLY               ( "LIFE-REPLY",          202,      false, false,    true,       false,BizDimeEnum.USER),
    ANTFARM_REMIND            ( "ANTFARM-REMIND",                  203,        false,   true,   true,     false, BizDimeEnum.USER),
    ANTFARM_INFO            ( "ANTFARM-INFO",                      204,        false,   true,   true,     false, BizDimeEnum.USER),
    PP_GRAYCOMMON         ("PP-GRAYCOMMON",                            206,        false,  false,   true,     false, BizDimeEnum.USER),
    RESOURCE_PRELOAD_NOTIFY ("RESOURCE-PRELOAD-NOTIFY",                207,        false,  true,    true,     false, BizDimeEnum.DEVICE),
    RESOURCE_PRELOAD_USER   ("RESOURCE-PRELOAD-USER",                  208,        false,  true,    true,     false, BizDimeEnum.USER),
    BUGME_SWITCH           ("BUGME-SWITCH",                      210,         false,  false,    true,     false, BizDimeEnum.USER),
    CONTENT_QA             ("CONTENT-QA",                        212,         false,  false,    true,     false, BizDimeEnum.USER),
    MRCHMOBILE_TRANSCODE   ("MRCHMOBILE-TRANSCODE",              214,         false,  true,     true,     false, BizDimeEnum.USER),
    ONE_KEY_LOGIN_GUIDE           ("ONE-KEY-LOGIN-GUIDE",     215,         false,  false,    true,     false, BizDimeEnum.DEVICE),//设备级一键登录引导push
    ONE_KEY_LOGIN_TOKEN           ("ONE-KEY-LOGIN-TOKEN",     216,         false,  false,    true,     false, BizDimeEnum.DEVICE),//设备级别一键登录token push
    PP_MSG_BOX_GRAY        ("PP-MSG-BOX-GRAY",                         217,        false,  true,   true,     false, BizDimeEnum.USER),
    SINGLE_POINT_READING           ("SINGLE-POINT-READING",     218,         false,  false,    true,     false, BizDimeEnum.USER),//用户级全局阅读一点通
    ANTX_READING           ("ANTX-READING",                            219,        false,  true,   true,     false, BizDimeEnum.USER),
    PP_GRAYCOMMON_WHOLE      ("PP-GRAYCOMMON-WHOLE",                         220,        false,  true,   true,     false, BizDimeEnum.USER),
    UCF_COMMUNITY_WALL       ("UCF-COMMUNITY-WALL",                          221,        false,  false,  false,    false, BizDimeEnum.USER),
    PP_GRAYCOMMON_UID      ("PP-GRAYCOMMON-UID",                         222,        false,  true,   true,     false, BizDimeEnum.USER),
    MSK_GRAY_SYNC          ("MSK-GRAY-SYNC",                             223,        false,  true,   true,     false, BizDimeEnum.USER),
    ACCOUNT_PUNISH        ("ACCOUNT-PUNISH",                        224,        false,  false,    true,     false, BizDimeEnum.DEVICE),
    TM_LIFE_APP_PRAISE        ("TM-LIFE-APP-PRAISE",                        225,        false,  false,    true,     false, BizDimeEnum.USER),
    TMLIFE_FOLLOW        ("TMLIFE-FOLLOW",                        226,        false,  true,    true,     false, BizDimeEnum.USER),
    CASHIER_ACTIVITY     ("CASHIER-ACTIVITY",              227 ,        false,  false,   false, false, BizDimeEnum.USER),
    TMLIFE_DYNAMICS        ("TMLIFE-DYNAMICS",                        228,        false,  false,    true,     false, BizDimeEnum.USER),
    CERTDOC_IDCODE        ("CERTDOC-IDCODE",                        229,        false,  true,    true,     false, BizDimeEnum.USER),
    UCHAT_SESSION_CONF   ("UCHAT-SESSION-CONF",        230,        false,  true,    true,     false, BizDimeEnum.DEVICE),
    FIN_MARKET_SERVICE    ("FIN-MARKET-SERVICE", 			231,         false,  true,    true,     false, BizDimeEnum.DEVICE),
    G_ALIPAY_WEALTH_TAB   ("G-ALIPAY-WEALTH-TAB", 232, false, true, true, false, BizDimeEnum.USER),
    ALIPAY_WEALTH_TAB     ("ALIPAY-WEALTH-TAB",  233, false, false, true, false, BizDimeEnum.USER),
    /**
     * A device-dimension entry with all four flags false; init still builds a Biz for it and
     * registers it under both keys.
     */
    WH_RT_QUOTATION     ("WH-RT-QUOTATION",       					 234,      false ,false ,false,false, BizDimeEnum.DEVICE),
    CONFIGLMAC_NOTIFY    ("CONFIGLMAC-NOTIFY",                  235,        false,  true,    true, false, BizDimeEnum.DEVICE),//全局
    CONFIGLMAC_USER      ("CONFIGLMAC-USER",                    236,        false,  true,    true, false, BizDimeEnum.USER),//用户级
    BIS_SMILECOLLECT ("BIS-SMILECOLLECT",                  237,         false, false,     false,     false, BizDimeEnum.DEVICE),
    DARWIN_PLATFORM       ("DARWIN-PLATFORM",                        238,       false,   true,    true,     false, BizDimeEnum.USER),
    AM_BLESSING_CARD               ("AM-BLESSING-CARD",                     239,         false,  true,    true,     false, BizDimeEnum.USER),
    APP_CREDIT_G          ("APP-CREDIT-G",             240,    false,   true, true,     false, BizDimeEnum.DEVICE),
    /**
     * KYLIN_SYNC_USER, at 241, has the highest index in the first group. init autoboxes it, like
     * every index, to an Integer key for bizIndexMap.
     */
    KYLIN_SYNC_USER       ("KYLIN-SYNC-USER",             241,    false,   false, true,     false, BizDimeEnum.USER),

    // 上行业务
    UP_UCHAT_FIRE          (      "UP-UCHAT-FIRE",                  58,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    /**
     * Every constant in this up-link group, starting with UP_UCHAT_FIRE just above, has isUpBiz
     * true, has isMultiple, isPersist and isBucket all false, and uses the user dimension. These
     * are the only constants with isUpBiz true, so after init Biz.isUpBiz separates them from all
     * the rest.
     */
    UP_UCHAT_LC            (        "UP-UCHAT-LC",                  59,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCHAT_SHOT          (      "UP-UCHAT-SHOT",                  61,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_LIVE_MSG            (        "UP-LIVE-MSG",                  82,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_LIVE_CLOSE          (      "UP-LIVE-CLOSE",                  83,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_LIVE_PRAISE         (     "UP-LIVE-PRAISE",                  84,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_LIVE_START          (      "UP-LIVE-START",                  94,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_MSG_SUBSCRIBE       (   "UP-MSG-SUBSCRIBE",                 100,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCF_CO              (          "UP-UCF-CO",                 119,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCF_CARDOP          (      "UP-UCF-CARDOP",                 128,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCHAT_RELATION      (  "UP-UCHAT-RELATION",                 131,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCHAT_TIP           (       "UP-UCHAT-TIP",                 134,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCHAT_TIPCLOSE      (  "UP-UCHAT-TIPCLOSE",                 135,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_CFS_CARDOPERATE     ( "UP-CFS-CARDOPERATE",                 147,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_UCF_MLFDF           (       "UP-UCF-MLFDF",                 195,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_LIFE_SYNC           (       "UP-LIFE-SYNC",                 205,       true,    false,    false,     false, BizDimeEnum.USER ) ,
    UP_KBLC_UNINTEREST     ( "UP-KBLC-UNINTEREST",                 211,       true,    false,    false,     false, BizDimeEnum.USER ) ,

    /**
     * From here to the end, every constant has isBucket true, and no earlier constant does; the
     * notes describe these entries as sharing a link while owning their subscription. isMultiple
     * still varies within the group (UMB true, USB false), and the dimension follows the usual
     * rule, so DSB, GDB and HGDB become DEVICE.
     */
    UMB                       ("UMB",                   29,         false,  true,     true,     true, BizDimeEnum.USER),//用户级监听，非独占链接，独占订阅，可以合并
    USB                       ("USB",                   30,         false,  false,    true,     true, BizDimeEnum.USER),//用户级监听，非独占链接，独占订阅，不可合并
    DSB                       ("DSB",                   31,         false,  false,    true,     true, BizDimeEnum.DEVICE),//设备级别持久化监听，非独占链接，独占订阅，不可合并
    GUB                       ("GUB",                   32,         false,  true,     true,     true, BizDimeEnum.USER),//用户级监听，非独占链接，独占订阅，可以合并
    GDB                       ("GDB",                   33,         false,  true,     true,     true, BizDimeEnum.DEVICE),//设备级别持久化监听，非独占链接，独占订阅，可以合并
    HSB				           ( "HSB" ,                    137,        false,  false,   true,    true , BizDimeEnum.USER),
    HMB				           ( "HMB",                      138,         false,  true,     true,    true , BizDimeEnum.USER),
    /**
     * HGDB closes the constant list with a semicolon, which the fields and methods that follow
     * require. Adding a constant after it means moving that semicolon.
     */
    HGDB				       ( "HGDB",                      161,         false,  true,    true,    true , BizDimeEnum.DEVICE);

    /**
     * The key for bizNameMap, stored exactly as written in the constant, hyphens, underscores and
     * case included.
     */
    private final String     bizName;

    /**
     * The key for bizIndexMap after autoboxing, and also copied into Biz.bizIndex.
     */
    private final int        bizIndex;

    /**
     * True only for the UP- group; copied to Biz.isUpBiz.
     */
    private final boolean    isUpBiz;

    /**
     * The trailing notes pair this flag with whether an entry can be merged; init copies it to
     * Biz.isMultiple without interpreting it.
     */
    private final boolean    isMultiple;

    /**
     * Copied to Biz.isPersist; it is false for entries whose notes say they are not persisted,
     * such as UCHAT_INPUT.
     */
    private final boolean    isPersist;

    /**
     * True only for the final group, from UMB to HGDB; copied to Biz.isBucket.
     */
    private final boolean    isBucket;

    /**
     * Every shown constant passes USER or DEVICE here, and init treats any value other than DEVICE
     * as USER.
     */
    private final BizDimeEnum bizDime;

    /**
     * A dimension type local to this table; init maps it onto Biz's own type rather than storing
     * it. No constant uses NULL, and if one did, the else branch in init would turn it into USER.
     */
    public static enum BizDimeEnum {
        USER, DEVICE, NULL;
    }

    /**
     * Enum constructors run once per constant when the class is initialised and are implicitly
     * private. This one only stores its arguments without checking them, so a wrong or repeated
     * value shows up only in the maps that init builds.
     */
    WalletBizConfigEnum( String bizName,  int bizIndex, boolean isUpBiz, boolean isMultiple,
                         boolean isPersist, boolean isBucket,BizDimeEnum bizDime){
        this.bizName     = bizName;
        this.bizIndex    = bizIndex;
        this.isUpBiz     = isUpBiz;
        this.isMultiple  = isMultiple;
        this.isPersist   = isPersist;
        this.isBucket    = isBucket;
        this.bizDime     = bizDime;
    }

    /**
     * Fills the caller's two maps from the table. static synchronized locks on the
     * WalletBizConfigEnum class object, so two concurrent init calls run one after the other, but
     * other code touching the same maps is not held back by this lock. A null map makes the first
     * put throw NullPointerException after the first Biz is built. Calling init again creates
     * fresh Biz objects that replace the earlier ones under the same keys, and leaves keys outside
     * this table alone.
     */
    public static synchronized void init(Map<String, Biz> bizNameMap, Map<Integer, Biz> bizIndexMap){
        // values() returns the constants in declaration order, so if a key repeated, the last such
        // constant in the file would win in that map.
        for(WalletBizConfigEnum wbce : WalletBizConfigEnum.values()){
            // init creates a new Biz for each constant on each call and caches nothing, so each
            // call yields objects distinct from those of earlier calls.
            Biz biz = new Biz();
            biz.bizName = wbce.bizName;
            biz.bizIndex = wbce.bizIndex;
            biz.isPersist = wbce.isPersist;
            biz.isMultiple = wbce.isMultiple;
            biz.isBucket = wbce.isBucket;
            biz.isUpBiz = wbce.isUpBiz;
            // For example, devicelock has DEVICE and gets Biz.BizDimeEnum.DEVICE. chat has USER
            // and falls to the else branch, as BizDimeEnum.NULL would, because only DEVICE is
            // tested.
            if(wbce.bizDime == BizDimeEnum.DEVICE){
                biz.bizDime = Biz.BizDimeEnum.DEVICE;
            }else{
                biz.bizDime = Biz.BizDimeEnum.USER;
            }

            //映射表
            bizNameMap.put(wbce.bizName, biz);
            // The same Biz instance goes into both maps. For chat, bizNameMap under "chat" and
            // bizIndexMap under 1 both point to one object with bizIndex 1, isPersist true,
            // isMultiple false, isBucket false, isUpBiz false and USER, so a change made through
            // either map is seen through the other.
            bizIndexMap.put(wbce.bizIndex, biz);
        }
    }
}
