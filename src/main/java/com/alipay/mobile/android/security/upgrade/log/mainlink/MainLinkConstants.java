/*
 * String ids for links and their phases, used as map keys by MainLinkRecorder and LinkRecord and
 * sent as the link id and ext-param keys of each Performance record. Each value equals its
 * constant's name, so reported keys read the same as the code. Phase ids are not tied to a link by
 * the code: any phase may be recorded under any link id the caller passes in.
 */
package com.alipay.mobile.android.security.upgrade.log.mainlink;

/**
 * 主链路定义
 */
public class MainLinkConstants {

	// 客户端启动
	public static final String PHASE_CLIENT_STARTUP    = "PHASE_CLIENT_STARTUP";//客户端启动时间

	// link login
	public static final String LINK_LOGIN                = "LINK_LOGIN";
	/**
	 * Recorded like any other phase; nothing in the recorder treats the login link specially.
	 */
	public static final String PHASE_LINK_LOGIN_RPC      = "PHASE_LINK_LOGIN_RPC";

	// scan ind
	public static final String LINK_SCAN_CODE_IND              = "LINK_SCAN_CODE_IND";
	/**
	 * These three scan-ind phases are copied by LinkRecord.commit into the scan pay links under
	 * the same names and into the scan code link under the PHASE_SCAN_CODE_* names.
	 */
	public static final String PHASE_SCAN_CODE_IND_LAUNCH      = "PHASE_SCAN_CODE_IND_LAUNCH";
	public static final String PHASE_SCAN_CODE_IND_SCAN        = "PHASE_SCAN_CODE_IND_SCAN";
	public static final String PHASE_SCAN_CODE_IND_SCAN_RPC    = "PHASE_SCAN_CODE_IND_SCAN_RPC";
	public static final String PARAM_SCAN_CODE_IND_SCAN_RESULT = "PARAM_SCAN_CODE_IND_SCAN_RESULT";

	// scan code
	public static final String LINK_SCAN_CODE            = "LINK_SCAN_CODE";
	/**
	 * Filled from the scan-ind record at commit when the matching scan-ind phase exists; for
	 * example PHASE_SCAN_CODE_IND_LAUNCH maps to this id.
	 */
	public static final String PHASE_SCAN_CODE_LAUNCH    = "PHASE_SCAN_CODE_LAUNCH";
	public static final String PHASE_SCAN_CODE_SCAN      = "PHASE_SCAN_CODE_SCAN";
	public static final String PHASE_SCAN_CODE_SCAN_RPC = "PHASE_SCAN_CODE_SCAN_RPC";
	/**
	 * Starting this phase on any link also creates the LINK_SCAN_CODE record.
	 */
	public static final String PHASE_SCAN_CODE_USER_PROFILE = "PHASE_SCAN_CODE_USER_PROFILE";

	// scan pay
	public static final String LINK_SCAN_PAY             = "LINK_SCAN_PAY";
	/**
	 * A commit of this link, or of LINK_SCAN_PAY_FIXED, first pulls the three scan-ind phases into
	 * it.
	 */
	public static final String PHASE_SCAN_PAY_LAUNCH     = "PHASE_SCAN_PAY_LAUNCH";
	public static final String PHASE_SCAN_PAY_PAY        = "PHASE_SCAN_PAY_PAY";
	public static final String PHASE_SCAN_PAY_INPUT_CONF = "PHASE_SCAN_PAY_INPUT_CONF";

	//	scan pay fixed amount
	public static final String LINK_SCAN_PAY_FIXED = "LINK_SCAN_PAY_FIXED";
	/**
	 * The fixed-amount link gets the same scan-ind phase copy as LINK_SCAN_PAY.
	 */
	public static final String PHASE_SCAN_PAY_FIXED_PAY = "PHASE_SCAN_PAY_FIXED_PAY";
	
	//transfer
	public static final String LINK_TRANSFER                  = "LINK_TRANSFER";
	public static final String PHASE_TRANSFER_LAUNCH          = "PHASE_TRANSFER_LAUNCH";
	public static final String PHASE_TRANSFER_SELECT_FRIEND   = "PHASE_TRANSFER_SELECT_FRIEND";
	public static final String PHASE_TRANSFER_FINISH_TRANSFER = "PHASE_TRANSFER_FINISH_TRANSFER";
	
	// o2o
	public static final String LINK_O2O               = "LINK_O2O";
	public static final String PHASE_O2O_LAUNCH       = "PHASE_O2O_LAUNCH";
	public static final String PHASE_O2O_SEARCH_SELECT= "PHASE_O2O_SEARCH_SELECT";
	public static final String PHASE_O2O_DETAIL       = "PHASE_O2O_DETAIL";
	public static final String PHASE_O2O_PAY          = "PHASE_O2O_PAY";
	public static final String PHASE_O2O_GET_CUT_OFF  = "PHASE_O2O_GET_CUT_OFF";
	
	// social
	public static final String LINK_SOCIAL             = "LINK_SOCIAL";
	public static final String PHASE_SOCIAL_LAUNCH     = "PHASE_SOCIAL_LAUNCH";
	public static final String PHASE_SOCIAL_SESSION    = "PHASE_SOCIAL_SESSION";
	public static final String PHASE_SOCIAL_SEND       = "PHASE_SOCIAL_SEND";

	/**
	 * A separate link id from LINK_SOCIAL, so its phases are throttled and committed
	 * independently.
	 */
	public static final String LINK_SOCIAL_PUSH        = "LINK_SOCIAL_PUSH";
	public static final String PHASE_SOCIAL_PUSH_LAUNCH  = "PHASE_SOCIAL_PUSH_LAUNCH";
	public static final String PHASE_SOCIAL_PUSH_SESSION = "PHASE_SOCIAL_PUSH_SESSION";
	
	//timeline
	public static final String LINK_TIMELINE           = "LINK_TIMELINE";
	public static final String PHASE_TIMELINE_LAUNCH   = "PHASE_TIMELINE_LAUNCH";
	
	// 收银台
	//cashier
	public static final String LINK_CASHIER               = "LINK_CASHIER";
	public static final String PHASE_CASHIER           = "PHASE_CASHIER";
	
	//pay_code
	public static final String LINK_PAY_CODE               = "LINK_PAY_CODE";
	/**
	 * No pay code id gets special handling in the commit or recorder logic; they are plain map
	 * keys.
	 */
	public static final String PHASE_PAY_CODE_AUTO_PAY   = "PHASE_PAY_CODE_AUTO_PAY";
	public static final String PHASE_PAY_CODE_SCAN       = "PHASE_PAY_CODE_SCAN";
	public static final String PHASE_PAY_CODE_PAY        = "PHASE_PAY_CODE_PAY";

	//pay_code_offline_show
	public static final String PHASE_PAY_CODE_LAUNCH_OFFLINE = "PHASE_PAY_CODE_LAUNCH_OFFLINE";

	//pay_code_realtime_show
	public static final String PHASE_PAY_CODE_LAUNCH_ONLINE = "PHASE_PAY_CODE_LAUNCH_ONLINE";

	//pay_code_offline_fragment_show
	public static final String PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE = "PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE";

	//pay_code_realtime_fragment_show
	public static final String PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE = "PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE";

	//asset
	public static final String LINK_FUND                = "LINK_FUND";
	public static final String PHASE_FUND_LAUNCH        = "PHASE_FUND_LAUNCH";
	public static final String PHASE_FUND_SHOW_DATA     = "PHASE_FUND_SHOW_DATA";

	//trade
	public static final String LINK_BILL                     = "LINK_BILL";
	public static final String PHASE_BILL_LIST_LAUNCH        = "PHASE_BILL_LIST_LAUNCH";

	//discount
	public static final String PHASE_DISCOUNTCARD_LIST       = "PHASE_DISCOUNTCARD_LIST";

	//timeline refresh
	public static final String LINK_TIMELINE_REFRESH         = "LINK_TIMELINE_REFRESH";
	/**
	 * A separate link from LINK_TIMELINE, so a refresh and a launch are reported under different
	 * link ids and throttled apart.
	 */
	public static final String PHASE_TIMELINE_REFRESH        = "PHASE_TIMELINE_REFRESH";
	
	// external cashier
	public static final String LINK_CASHIER_EXTERNAL = "LINK_CASHIER_EXTERNAL";
	/**
	 * As for any link, LINK_CASHIER_EXTERNAL is reported only if a phase other than
	 * PHASE_CLIENT_STARTUP, such as this one, was recorded before commit.
	 */
	public static final String PHASE_CASHIER_EXTERNAL = "PHASE_CASHIER_EXTERNAL";
}
