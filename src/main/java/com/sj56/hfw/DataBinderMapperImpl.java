/*
 * Turns a layout resource id and a root view's tag into the matching Android data binding object
 * for this app's layouts, and answers the reverse lookups from tag to layout id and from binding
 * variable id to name. getDataBinder maps the resource id to a local number from 1 to 116 through
 * INTERNAL_LAYOUT_ID_LOOKUP, divides that number into blocks of 50 and passes it to one of three
 * internalGetViewDataBinding methods, which check the tag and construct the binding. getLayoutId
 * and convertBrIdToString read two nested tables filled by their own static blocks. No method here
 * writes to any table after its static block has run, and collectDependencies lists two further
 * mapper instances.
 */
package com.sj56.hfw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.databinding.ActivityAboutBindingImpl;
import com.sj56.hfw.databinding.ActivityAccountSecurityBindingImpl;
import com.sj56.hfw.databinding.ActivityAddBankcardBindingImpl;
import com.sj56.hfw.databinding.ActivityAgainPayPsdBindingImpl;
import com.sj56.hfw.databinding.ActivityAgreeMentBindingImpl;
import com.sj56.hfw.databinding.ActivityBindPhoneBindingImpl;
import com.sj56.hfw.databinding.ActivityCheckEnvironmentFailBindingImpl;
import com.sj56.hfw.databinding.ActivityCheckEnvironmentSuccessBindingImpl;
import com.sj56.hfw.databinding.ActivityCheckLogoutFailBindingImpl;
import com.sj56.hfw.databinding.ActivityCheckLogoutSuccessBindingImpl;
import com.sj56.hfw.databinding.ActivityCheckTelephoneBindingImpl;
import com.sj56.hfw.databinding.ActivityCheckingEnvironmentBindingImpl;
import com.sj56.hfw.databinding.ActivityCircleDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityCircleMessageBindingImpl;
import com.sj56.hfw.databinding.ActivityCommentDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityCompanyDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityDeliveryRecordBindingImpl;
import com.sj56.hfw.databinding.ActivityDrawSalarySuccessBindingImpl;
import com.sj56.hfw.databinding.ActivityDrawpaySuccessBindingImpl;
import com.sj56.hfw.databinding.ActivityDrawpaySuccessNewBindingImpl;
import com.sj56.hfw.databinding.ActivityElectronicContractBindingImpl;
import com.sj56.hfw.databinding.ActivityEnsureBelongBindingImpl;
import com.sj56.hfw.databinding.ActivityEnvironmentVerify2BindingImpl;
import com.sj56.hfw.databinding.ActivityFaceidVerifyBindingImpl;
import com.sj56.hfw.databinding.ActivityFddIdentityBindingImpl;
import com.sj56.hfw.databinding.ActivityFiltrateBindingImpl;
import com.sj56.hfw.databinding.ActivityFindCircleBindingImpl;
import com.sj56.hfw.databinding.ActivityHourlyPaymentDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityIdentityVerifyGuideBindingImpl;
import com.sj56.hfw.databinding.ActivityLoginChangeBindingImpl;
import com.sj56.hfw.databinding.ActivityLogoutVerifyBindingImpl;
import com.sj56.hfw.databinding.ActivityLogoutWarnBindingImpl;
import com.sj56.hfw.databinding.ActivityMessageBindingImpl;
import com.sj56.hfw.databinding.ActivityMineBindingImpl;
import com.sj56.hfw.databinding.ActivityMineFansBindingImpl;
import com.sj56.hfw.databinding.ActivityModifyAccountWarnBindingImpl;
import com.sj56.hfw.databinding.ActivityModifyPwdWarnBindingImpl;
import com.sj56.hfw.databinding.ActivityMpaasH5PageBindingImpl;
import com.sj56.hfw.databinding.ActivityMsgManagerBindingImpl;
import com.sj56.hfw.databinding.ActivityMyBelongBindingImpl;
import com.sj56.hfw.databinding.ActivityMyCardsNewBindingImpl;
import com.sj56.hfw.databinding.ActivityMyDetailPayBindingImpl;
import com.sj56.hfw.databinding.ActivityMyWallet4BindingImpl;
import com.sj56.hfw.databinding.ActivityMyWebViewBindingImpl;
import com.sj56.hfw.databinding.ActivityNotFitBindingImpl;
import com.sj56.hfw.databinding.ActivityOneKeyBindingImpl;
import com.sj56.hfw.databinding.ActivityOpeningBankBindingImpl;
import com.sj56.hfw.databinding.ActivityPayDetailStatusNewBindingImpl;
import com.sj56.hfw.databinding.ActivityPaymentDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityPaymentDetailInfoBindingImpl;
import com.sj56.hfw.databinding.ActivityPermissionManagerBindingImpl;
import com.sj56.hfw.databinding.ActivityPhoneBindConflictBindingImpl;
import com.sj56.hfw.databinding.ActivityPicturePreviewBindingImpl;
import com.sj56.hfw.databinding.ActivityPositionDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityPostDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityProvingPersonalBindingImpl;
import com.sj56.hfw.databinding.ActivityPsdLoginBindingImpl;
import com.sj56.hfw.databinding.ActivityPublishBindingImpl;
import com.sj56.hfw.databinding.ActivityQuestionBindingImpl;
import com.sj56.hfw.databinding.ActivityResetPasswordBindingImpl;
import com.sj56.hfw.databinding.ActivityScanCodeLoginBindingImpl;
import com.sj56.hfw.databinding.ActivityScanSignOutBindingImpl;
import com.sj56.hfw.databinding.ActivityScreenShotBindingImpl;
import com.sj56.hfw.databinding.ActivitySearchBindingImpl;
import com.sj56.hfw.databinding.ActivitySelectCircleBindingImpl;
import com.sj56.hfw.databinding.ActivitySelectCityBindingImpl;
import com.sj56.hfw.databinding.ActivitySelectTopicBindingImpl;
import com.sj56.hfw.databinding.ActivitySetPayPsdBindingImpl;
import com.sj56.hfw.databinding.ActivitySignListBindingImpl;
import com.sj56.hfw.databinding.ActivityTakePhotoVerifyBindingImpl;
import com.sj56.hfw.databinding.ActivityTitleBarBindingImpl;
import com.sj56.hfw.databinding.ActivityTopicDetailBindingImpl;
import com.sj56.hfw.databinding.ActivityUpdateTelephoneBindingImpl;
import com.sj56.hfw.databinding.ActivityUploadPicBindingImpl;
import com.sj56.hfw.databinding.ActivityUserProfileBindingImpl;
import com.sj56.hfw.databinding.ActivityVideoPlayBindingImpl;
import com.sj56.hfw.databinding.ActivityWaitInductionBindingImpl;
import com.sj56.hfw.databinding.ActivityWaitInterviewBindingImpl;
import com.sj56.hfw.databinding.ActivityWalletHomeBindingImpl;
import com.sj56.hfw.databinding.ActivityWalletHomeNewBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawChannelBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawPwdVerifyBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawToBankcardBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawToWxBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawToZfbBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawWayBindingImpl;
import com.sj56.hfw.databinding.ActivityWithdrawWayNewBindingImpl;
import com.sj56.hfw.databinding.ActivityWorkBenchBindingImpl;
import com.sj56.hfw.databinding.DialogAddWechatBindingImpl;
import com.sj56.hfw.databinding.DialogChangePhoneBindingImpl;
import com.sj56.hfw.databinding.DialogCodeUpgradeBindingImpl;
import com.sj56.hfw.databinding.DialogCodeUpgradeTipsBindingImpl;
import com.sj56.hfw.databinding.DialogLoadingBindingImpl;
import com.sj56.hfw.databinding.DialogLogoutWarnBindingImpl;
import com.sj56.hfw.databinding.DialogPasoBindingImpl;
import com.sj56.hfw.databinding.DialogPayErrorBindingImpl;
import com.sj56.hfw.databinding.DialogReceiveOfferBindingImpl;
import com.sj56.hfw.databinding.DialogTelephoneBindingImpl;
import com.sj56.hfw.databinding.DialogUpdateAppBindingImpl;
import com.sj56.hfw.databinding.DialogWebTitleBindingImpl;
import com.sj56.hfw.databinding.DialogWithdrawPwdErrorBindingImpl;
import com.sj56.hfw.databinding.FragmentCircleHomeBindingImpl;
import com.sj56.hfw.databinding.FragmentNewHomeBindingImpl;
import com.sj56.hfw.databinding.FragmentNewUserBindingImpl;
import com.sj56.hfw.databinding.ItemDeliveryRecordBindingImpl;
import com.sj56.hfw.databinding.ItemPositionListSkeletonBindingImpl;
import com.sj56.hfw.databinding.ItemWalletHomeHeaderBindingImpl;
import com.sj56.hfw.databinding.MainActivityBindingImpl;
import com.sj56.hfw.databinding.MyCardsItemNewBindingImpl;
import com.sj56.hfw.databinding.SetPasswordPopwindowBindingImpl;
import com.sj56.hfw.databinding.ToastItemBindingImpl;
import com.sj56.hfw.databinding.UserSetOtherActivityBindingImpl;
import com.sj56.hfw.databinding.WelcomeActivityBindingImpl;
import com.sj56.hfw.databinding.WidgetLayoutEmptyBindingImpl;
import com.sj56.hfw.databinding.WidgetToastBindingImpl;
import com.sj56.hfw.databinding.WidgetToastTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same. Four structures must list the same
 * layouts: the LAYOUT_ constants, the entries of INTERNAL_LAYOUT_ID_LOOKUP, the cases in the three
 * internal methods and the keys of InnerLayoutIdLookup. Leave a layout out of any one of them and
 * a lookup finds it in one table but misses it in the next. getDataBinder then returns null, or
 * getLayoutId returns 0, for a layout the other tables still know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 with no gaps and never use 0, because SparseIntArray.get returns 0
   * for an unknown key and getDataBinder reads 0 as not found. Number 1 falls in block 0, since (1
   * - 1) / 50 = 0. A number has no meaning beyond its position. Renumbering works only if every
   * table entry and case moves with it and no layout crosses a block boundary of 50.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDBANKCARD = 3;

  private static final int LAYOUT_ACTIVITYAGAINPAYPSD = 4;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 5;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 6;

  private static final int LAYOUT_ACTIVITYCHECKENVIRONMENTFAIL = 7;

  private static final int LAYOUT_ACTIVITYCHECKENVIRONMENTSUCCESS = 8;

  private static final int LAYOUT_ACTIVITYCHECKLOGOUTFAIL = 9;

  private static final int LAYOUT_ACTIVITYCHECKLOGOUTSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYCHECKTELEPHONE = 11;

  private static final int LAYOUT_ACTIVITYCHECKINGENVIRONMENT = 12;

  private static final int LAYOUT_ACTIVITYCIRCLEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYCIRCLEMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYCOMPANYDETAIL = 16;

  private static final int LAYOUT_ACTIVITYDELIVERYRECORD = 17;

  private static final int LAYOUT_ACTIVITYDRAWSALARYSUCCESS = 18;

  private static final int LAYOUT_ACTIVITYDRAWPAYSUCCESS = 19;

  private static final int LAYOUT_ACTIVITYDRAWPAYSUCCESSNEW = 20;

  private static final int LAYOUT_ACTIVITYELECTRONICCONTRACT = 21;

  private static final int LAYOUT_ACTIVITYENSUREBELONG = 22;

  private static final int LAYOUT_ACTIVITYENVIRONMENTVERIFY2 = 23;

  /**
   * Number 24 is in the middle of block 0: (24 - 1) / 50 = 0 with remainder 23, so integer
   * division sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYFACEIDVERIFY = 24;

  private static final int LAYOUT_ACTIVITYFDDIDENTITY = 25;

  private static final int LAYOUT_ACTIVITYFILTRATE = 26;

  private static final int LAYOUT_ACTIVITYFINDCIRCLE = 27;

  private static final int LAYOUT_ACTIVITYHOURLYPAYMENTDETAIL = 28;

  private static final int LAYOUT_ACTIVITYIDENTITYVERIFYGUIDE = 29;

  private static final int LAYOUT_ACTIVITYLOGINCHANGE = 30;

  private static final int LAYOUT_ACTIVITYLOGOUTVERIFY = 31;

  private static final int LAYOUT_ACTIVITYLOGOUTWARN = 32;

  private static final int LAYOUT_ACTIVITYMESSAGE = 33;

  private static final int LAYOUT_ACTIVITYMINE = 34;

  private static final int LAYOUT_ACTIVITYMINEFANS = 35;

  private static final int LAYOUT_ACTIVITYMODIFYACCOUNTWARN = 36;

  private static final int LAYOUT_ACTIVITYMODIFYPWDWARN = 37;

  private static final int LAYOUT_ACTIVITYMPAASH5PAGE = 38;

  private static final int LAYOUT_ACTIVITYMSGMANAGER = 39;

  private static final int LAYOUT_ACTIVITYMYBELONG = 40;

  private static final int LAYOUT_ACTIVITYMYCARDSNEW = 41;

  private static final int LAYOUT_ACTIVITYMYDETAILPAY = 42;

  private static final int LAYOUT_ACTIVITYMYWALLET4 = 43;

  private static final int LAYOUT_ACTIVITYMYWEBVIEW = 44;

  private static final int LAYOUT_ACTIVITYNOTFIT = 45;

  private static final int LAYOUT_ACTIVITYONEKEY = 46;

  private static final int LAYOUT_ACTIVITYOPENINGBANK = 47;

  private static final int LAYOUT_ACTIVITYPAYDETAILSTATUSNEW = 48;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 49;

  /**
   * Number 50 is the last in block 0, because (50 - 1) / 50 = 0. Its case must stay in
   * internalGetViewDataBinding0. If it were moved to the next method, getDataBinder would still
   * route number 50 to block 0, find no case and return null.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTDETAILINFO = 50;

  /**
   * Number 51 opens block 1, because (51 - 1) / 50 = 1. That is why this layout's case is the
   * first one in internalGetViewDataBinding1 rather than the last one in the method before it.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGER = 51;

  private static final int LAYOUT_ACTIVITYPHONEBINDCONFLICT = 52;

  private static final int LAYOUT_ACTIVITYPICTUREPREVIEW = 53;

  private static final int LAYOUT_ACTIVITYPOSITIONDETAIL = 54;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 55;

  private static final int LAYOUT_ACTIVITYPROVINGPERSONAL = 56;

  private static final int LAYOUT_ACTIVITYPSDLOGIN = 57;

  private static final int LAYOUT_ACTIVITYPUBLISH = 58;

  private static final int LAYOUT_ACTIVITYQUESTION = 59;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 60;

  private static final int LAYOUT_ACTIVITYSCANCODELOGIN = 61;

  private static final int LAYOUT_ACTIVITYSCANSIGNOUT = 62;

  private static final int LAYOUT_ACTIVITYSCREENSHOT = 63;

  private static final int LAYOUT_ACTIVITYSEARCH = 64;

  private static final int LAYOUT_ACTIVITYSELECTCIRCLE = 65;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 66;

  private static final int LAYOUT_ACTIVITYSELECTTOPIC = 67;

  private static final int LAYOUT_ACTIVITYSETPAYPSD = 68;

  private static final int LAYOUT_ACTIVITYSIGNLIST = 69;

  private static final int LAYOUT_ACTIVITYTAKEPHOTOVERIFY = 70;

  /**
   * Number 71 is in block 1: (71 - 1) / 50 = 1 with remainder 20.
   */
  private static final int LAYOUT_ACTIVITYTITLEBAR = 71;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 72;

  private static final int LAYOUT_ACTIVITYUPDATETELEPHONE = 73;

  private static final int LAYOUT_ACTIVITYUPLOADPIC = 74;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 75;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 76;

  private static final int LAYOUT_ACTIVITYWAITINDUCTION = 77;

  private static final int LAYOUT_ACTIVITYWAITINTERVIEW = 78;

  private static final int LAYOUT_ACTIVITYWALLETHOME = 79;

  private static final int LAYOUT_ACTIVITYWALLETHOMENEW = 80;

  private static final int LAYOUT_ACTIVITYWITHDRAWCHANNEL = 81;

  private static final int LAYOUT_ACTIVITYWITHDRAWPWDVERIFY = 82;

  private static final int LAYOUT_ACTIVITYWITHDRAWTOBANKCARD = 83;

  private static final int LAYOUT_ACTIVITYWITHDRAWTOWX = 84;

  private static final int LAYOUT_ACTIVITYWITHDRAWTOZFB = 85;

  private static final int LAYOUT_ACTIVITYWITHDRAWWAY = 86;

  private static final int LAYOUT_ACTIVITYWITHDRAWWAYNEW = 87;

  /**
   * Number 88 is still in block 1, because (88 - 1) / 50 = 1. Its case therefore sits in
   * internalGetViewDataBinding1 beside the dialog cases that follow it.
   */
  private static final int LAYOUT_ACTIVITYWORKBENCH = 88;

  /**
   * Dialog layouts continue the same sequence rather than starting a new one. Numbers 89 through
   * 100 therefore also divide into block 1, while the last dialog, number 101, falls into block 2.
   */
  private static final int LAYOUT_DIALOGADDWECHAT = 89;

  private static final int LAYOUT_DIALOGCHANGEPHONE = 90;

  private static final int LAYOUT_DIALOGCODEUPGRADE = 91;

  private static final int LAYOUT_DIALOGCODEUPGRADETIPS = 92;

  private static final int LAYOUT_DIALOGLOADING = 93;

  private static final int LAYOUT_DIALOGLOGOUTWARN = 94;

  private static final int LAYOUT_DIALOGPASO = 95;

  private static final int LAYOUT_DIALOGPAYERROR = 96;

  private static final int LAYOUT_DIALOGRECEIVEOFFER = 97;

  private static final int LAYOUT_DIALOGTELEPHONE = 98;

  private static final int LAYOUT_DIALOGUPDATEAPP = 99;

  /**
   * Number 100 closes block 1, because (100 - 1) / 50 = 1. Without the subtraction of 1 in
   * getDataBinder, 100 / 50 would give 2 and this dialog would be sent to the wrong method.
   */
  private static final int LAYOUT_DIALOGWEBTITLE = 100;

  /**
   * Number 101 opens block 2, because (101 - 1) / 50 = 2. Its case is therefore the first in
   * internalGetViewDataBinding2, even though every other dialog case is in the method before it.
   */
  private static final int LAYOUT_DIALOGWITHDRAWPWDERROR = 101;

  private static final int LAYOUT_FRAGMENTCIRCLEHOME = 102;

  private static final int LAYOUT_FRAGMENTNEWHOME = 103;

  private static final int LAYOUT_FRAGMENTNEWUSER = 104;

  private static final int LAYOUT_ITEMDELIVERYRECORD = 105;

  private static final int LAYOUT_ITEMPOSITIONLISTSKELETON = 106;

  private static final int LAYOUT_ITEMWALLETHOMEHEADER = 107;

  private static final int LAYOUT_MAINACTIVITY = 108;

  private static final int LAYOUT_MYCARDSITEMNEW = 109;

  private static final int LAYOUT_SETPASSWORDPOPWINDOW = 110;

  private static final int LAYOUT_TOASTITEM = 111;

  private static final int LAYOUT_USERSETOTHERACTIVITY = 112;

  private static final int LAYOUT_WELCOMEACTIVITY = 113;

  private static final int LAYOUT_WIDGETLAYOUTEMPTY = 114;

  private static final int LAYOUT_WIDGETTOAST = 115;

  /**
   * Number 116 is the highest, and (116 - 1) / 50 = 2. A 117th layout would also land in block 2.
   * A 151st would give (151 - 1) / 50 = 3, for which getDataBinder has no case, so it would return
   * null until a fourth method and case were added.
   */
  private static final int LAYOUT_WIDGETTOASTTOP = 116;

  /**
   * Maps each R.layout resource id to its local number. The initial capacity of 116 equals the
   * number of put calls in the static block below. Resource ids serve only as keys here. The
   * switch statements further down work on the small local numbers, which are contiguous and fit
   * the block arithmetic, while the resource ids are not.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Runs once, when the class is initialized, so the table is full before any method can read
    // it. A layout missing here makes getDataBinder return null for it even if its case exists
    // below. A repeated key keeps only the value put last, because SparseIntArray.put replaces an
    // existing mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_add_bankcard, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_again_pay_psd, LAYOUT_ACTIVITYAGAINPAYPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_agree_ment, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_check_environment_fail, LAYOUT_ACTIVITYCHECKENVIRONMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_check_environment_success, LAYOUT_ACTIVITYCHECKENVIRONMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_check_logout_fail, LAYOUT_ACTIVITYCHECKLOGOUTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_check_logout_success, LAYOUT_ACTIVITYCHECKLOGOUTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_check_telephone, LAYOUT_ACTIVITYCHECKTELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_checking_environment, LAYOUT_ACTIVITYCHECKINGENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_circle_detail, LAYOUT_ACTIVITYCIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_circle_message, LAYOUT_ACTIVITYCIRCLEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_company_detail, LAYOUT_ACTIVITYCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_delivery_record, LAYOUT_ACTIVITYDELIVERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_draw_salary_success, LAYOUT_ACTIVITYDRAWSALARYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_drawpay_success, LAYOUT_ACTIVITYDRAWPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_drawpay_success_new, LAYOUT_ACTIVITYDRAWPAYSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_electronic_contract, LAYOUT_ACTIVITYELECTRONICCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_ensure_belong, LAYOUT_ACTIVITYENSUREBELONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_environment_verify_2, LAYOUT_ACTIVITYENVIRONMENTVERIFY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_faceid_verify, LAYOUT_ACTIVITYFACEIDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_fdd_identity, LAYOUT_ACTIVITYFDDIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_filtrate, LAYOUT_ACTIVITYFILTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_find_circle, LAYOUT_ACTIVITYFINDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_hourly_payment_detail, LAYOUT_ACTIVITYHOURLYPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_identity_verify_guide, LAYOUT_ACTIVITYIDENTITYVERIFYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_login_change, LAYOUT_ACTIVITYLOGINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_logout_verify, LAYOUT_ACTIVITYLOGOUTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_logout_warn, LAYOUT_ACTIVITYLOGOUTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_mine_fans, LAYOUT_ACTIVITYMINEFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_modify_account_warn, LAYOUT_ACTIVITYMODIFYACCOUNTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_modify_pwd_warn, LAYOUT_ACTIVITYMODIFYPWDWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_mpaas_h5_page, LAYOUT_ACTIVITYMPAASH5PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_msg_manager, LAYOUT_ACTIVITYMSGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_my_belong, LAYOUT_ACTIVITYMYBELONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_my_cards_new, LAYOUT_ACTIVITYMYCARDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_my_detail_pay, LAYOUT_ACTIVITYMYDETAILPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_my_wallet4, LAYOUT_ACTIVITYMYWALLET4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_my_web_view, LAYOUT_ACTIVITYMYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_not_fit, LAYOUT_ACTIVITYNOTFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_one_key, LAYOUT_ACTIVITYONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_opening_bank, LAYOUT_ACTIVITYOPENINGBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_pay_detail_status_new, LAYOUT_ACTIVITYPAYDETAILSTATUSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_payment_detail, LAYOUT_ACTIVITYPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_payment_detail_info, LAYOUT_ACTIVITYPAYMENTDETAILINFO);
    // The puts follow the order of the constants, but nothing depends on that order:
    // SparseIntArray keeps its keys sorted by resource id whatever order they arrive in, and looks
    // them up by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_permission_manager, LAYOUT_ACTIVITYPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_phone_bind_conflict, LAYOUT_ACTIVITYPHONEBINDCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_picture_preview, LAYOUT_ACTIVITYPICTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_position_detail, LAYOUT_ACTIVITYPOSITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_proving_personal, LAYOUT_ACTIVITYPROVINGPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_psd_login, LAYOUT_ACTIVITYPSDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_scan_code_login, LAYOUT_ACTIVITYSCANCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_scan_sign_out, LAYOUT_ACTIVITYSCANSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_screen_shot, LAYOUT_ACTIVITYSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_select_circle, LAYOUT_ACTIVITYSELECTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_select_topic, LAYOUT_ACTIVITYSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_set_pay_psd, LAYOUT_ACTIVITYSETPAYPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_sign_list, LAYOUT_ACTIVITYSIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_take_photo_verify, LAYOUT_ACTIVITYTAKEPHOTOVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_title_bar, LAYOUT_ACTIVITYTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_update_telephone, LAYOUT_ACTIVITYUPDATETELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_upload_pic, LAYOUT_ACTIVITYUPLOADPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_wait_induction, LAYOUT_ACTIVITYWAITINDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_wait_interview, LAYOUT_ACTIVITYWAITINTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_wallet_home, LAYOUT_ACTIVITYWALLETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_wallet_home_new, LAYOUT_ACTIVITYWALLETHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_channel, LAYOUT_ACTIVITYWITHDRAWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_pwd_verify, LAYOUT_ACTIVITYWITHDRAWPWDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_to_bankcard, LAYOUT_ACTIVITYWITHDRAWTOBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_to_wx, LAYOUT_ACTIVITYWITHDRAWTOWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_to_zfb, LAYOUT_ACTIVITYWITHDRAWTOZFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_way, LAYOUT_ACTIVITYWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_withdraw_way_new, LAYOUT_ACTIVITYWITHDRAWWAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.activity_work_bench, LAYOUT_ACTIVITYWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_add_wechat, LAYOUT_DIALOGADDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_change_phone, LAYOUT_DIALOGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_code_upgrade, LAYOUT_DIALOGCODEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_code_upgrade_tips, LAYOUT_DIALOGCODEUPGRADETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_logout_warn, LAYOUT_DIALOGLOGOUTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_paso, LAYOUT_DIALOGPASO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_pay_error, LAYOUT_DIALOGPAYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_receive_offer, LAYOUT_DIALOGRECEIVEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_telephone, LAYOUT_DIALOGTELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_web_title, LAYOUT_DIALOGWEBTITLE);
    // Entries for blocks 1 and 2 need nothing special here. The split into blocks happens only
    // when getDataBinder divides the number it looked up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.dialog_withdraw_pwd_error, LAYOUT_DIALOGWITHDRAWPWDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.fragment_circle_home, LAYOUT_FRAGMENTCIRCLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.item_delivery_record, LAYOUT_ITEMDELIVERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.item_position_list_skeleton, LAYOUT_ITEMPOSITIONLISTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.item_wallet_home_header, LAYOUT_ITEMWALLETHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.my_cards_item_new, LAYOUT_MYCARDSITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.set_password_popwindow, LAYOUT_SETPASSWORDPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.toast_item, LAYOUT_TOASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.user_set_other_activity, LAYOUT_USERSETOTHERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.welcome_activity, LAYOUT_WELCOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.widget_layout_empty, LAYOUT_WIDGETLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.widget_toast, LAYOUT_WIDGETTOAST);
    // Last of the 116 entries. SparseIntArray grows past its initial capacity by itself if more
    // are added. Each new entry still needs its own constant, a case in the right internal method
    // and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sj56.hfw.R.layout.widget_toast_top, LAYOUT_WIDGETTOASTTOP);
  }

  /**
   * Builds the binding for a layout with a single root view. Example:
   * R.layout.activity_payment_detail_info yields 50 from the table, (50 - 1) / 50 = 0, and
   * internalGetViewDataBinding0 checks the tag and returns a new
   * ActivityPaymentDetailInfoBindingImpl. A resource id that is not in the table yields 0, and the
   * method returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when the key is absent. Since every real entry is at least 1, a 0
    // here means this mapper does not know the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is greater than zero rather than not equal to zero, so any non-positive value
    // counts as unknown. The table holds only values from 1 to 116.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view from an unknown layout never
      // reaches the null-tag check and never causes an exception here.
      final Object tag = view.getTag();
      // A known layout with an untagged root view is a hard error, not a miss. The caller gets a
      // RuntimeException rather than the null it would get for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1 to 116 into three blocks: 1 to 50 give 0, 51 to 100 give 1, and
      // 101 to 116 give 2. Subtracting 1 first keeps 50 and 100 at the ends of their blocks.
      // Without it, 50 / 50 would be 1, and layout 50 would be sent to a method that has no case
      // for it.
      int group = (localizedLayoutId - 1) / 50;
      // Splitting the cases over three methods keeps each switch to at most 50 cases. The block
      // chosen here must match the method that holds the case, because each method returns null
      // for a number it does not list.
      switch(group) {
        case 0: {
          // Block 0 covers local numbers 1 through 50, from activity_about to
          // activity_payment_detail_info.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers local numbers 51 through 100. Example: activity_search is 64, and (64 -
          // 1) / 50 = 1, so it is handled here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers local numbers 101 through 116. Example: R.layout.widget_toast maps to
          // 115, and (115 - 1) / 50 = 2 once integer division drops the remainder of 14, so the
          // call lands here.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for an unknown layout or for a block number above 2. A known layout in blocks 0
    // to 2 either returns from its internal method or throws there, so it never reaches this line.
    return null;
  }

  /**
   * Handles a layout whose root is several views. Only views[0] is inspected, and only for a
   * missing tag. For every layout, known or not, the method ends by returning null, so none of the
   * 116 layouts is built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table lookup, which guarantees that views[0]
    // exists further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is unknown here, and the tag
    // is not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The later views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws the same RuntimeException as the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is matched here, so even a known layout whose first view carries a tag gets null.
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id through InnerLayoutIdLookup. Example: the tag
   * "layout/dialog_loading_0" returns R.layout.dialog_loading. A null tag, or a tag with no entry,
   * returns 0. Android resource ids are never 0, so 0 cannot be mistaken for a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on a null tag. The table has no null key, so the result would be 0 either way,
    // but returning here means the nested class is not loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first loads that nested class and runs its
    // static block. Its table is therefore filled on the first call to this method rather than
    // when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 5 give "_all",
   * "currentStateLabel", "emptyIconRes", "presenter", "stateModel" and "vm". Any other id,
   * including a negative one, returns null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call is what loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding fresh instances of two other mappers: the one in
   * androidx.databinding.library.baseAdapters and the one in com.chad.library. The list's initial
   * capacity of 2 matches those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Neither dependency is consulted by any method in this class. They are only handed back to
    // the caller, in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local numbers 1 through 50. Every case follows one pattern: the tag
   * must equal "layout/" plus the layout name plus "_0" exactly, or the case throws
   * IllegalArgumentException naming the layout and the tag it received. A number outside 1 to 50
   * matches no case and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only numbers from block 0 should arrive here. getDataBinder ensures that by first computing
    // (localizedLayoutId - 1) / 50 = 0.
    switch(localizedLayoutId) {
      // Local number 1. Example: a root view tagged "layout/activity_about_0" yields a new
      // ActivityAboutBindingImpl built from the component and the view. A tag belonging to any
      // other layout throws instead.
      case  LAYOUT_ACTIVITYABOUT: {
        // Calling equals on the literal rather than on the tag keeps the comparison defined for
        // any Object. A tag that is not a String, such as an Integer, simply compares false. The
        // caller has already rejected a null tag, but the literal-first form would also return
        // false for null.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message includes the received tag through string concatenation, so the value that
        // failed to match appears in the exception.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Local number 2. A valid tag for number 1 placed on this view would still throw here,
      // because each case compares against its own literal only.
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBANKCARD: {
        if ("layout/activity_add_bankcard_0".equals(tag)) {
          return new ActivityAddBankcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bankcard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGAINPAYPSD: {
        if ("layout/activity_again_pay_psd_0".equals(tag)) {
          return new ActivityAgainPayPsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_again_pay_psd is invalid. Received: " + tag);
      }
      // Local number 5. The constant is spelled LAYOUT_ACTIVITYAGREEMENT, while the layout, the
      // tag and the binding class use agree_ment and AgreeMent. The case label comes from the
      // constant and the tag check from the layout name, so the two spellings are matched
      // independently.
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agree_ment_0".equals(tag)) {
          return new ActivityAgreeMentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agree_ment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKENVIRONMENTFAIL: {
        if ("layout/activity_check_environment_fail_0".equals(tag)) {
          return new ActivityCheckEnvironmentFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_environment_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKENVIRONMENTSUCCESS: {
        if ("layout/activity_check_environment_success_0".equals(tag)) {
          return new ActivityCheckEnvironmentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_environment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKLOGOUTFAIL: {
        if ("layout/activity_check_logout_fail_0".equals(tag)) {
          return new ActivityCheckLogoutFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_logout_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKLOGOUTSUCCESS: {
        if ("layout/activity_check_logout_success_0".equals(tag)) {
          return new ActivityCheckLogoutSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_logout_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKTELEPHONE: {
        if ("layout/activity_check_telephone_0".equals(tag)) {
          return new ActivityCheckTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_telephone is invalid. Received: " + tag);
      }
      // Local number 12. activity_checking_environment is a separate layout from the
      // activity_check_environment layouts at 7 and 8, with its own tag literal and binding class.
      case  LAYOUT_ACTIVITYCHECKINGENVIRONMENT: {
        if ("layout/activity_checking_environment_0".equals(tag)) {
          return new ActivityCheckingEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checking_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEDETAIL: {
        if ("layout/activity_circle_detail_0".equals(tag)) {
          return new ActivityCircleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEMESSAGE: {
        if ("layout/activity_circle_message_0".equals(tag)) {
          return new ActivityCircleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
        if ("layout/activity_comment_detail_0".equals(tag)) {
          return new ActivityCommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYDETAIL: {
        if ("layout/activity_company_detail_0".equals(tag)) {
          return new ActivityCompanyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYRECORD: {
        if ("layout/activity_delivery_record_0".equals(tag)) {
          return new ActivityDeliveryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_record is invalid. Received: " + tag);
      }
      // Local number 18. activity_draw_salary_success is a separate layout from the two drawpay
      // layouts that follow it, with its own binding class.
      case  LAYOUT_ACTIVITYDRAWSALARYSUCCESS: {
        if ("layout/activity_draw_salary_success_0".equals(tag)) {
          return new ActivityDrawSalarySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draw_salary_success is invalid. Received: " + tag);
      }
      // Local number 19. The tag "layout/activity_drawpay_success_0" is compared as a whole
      // string, so it never matches the longer "layout/activity_drawpay_success_new_0" of number
      // 20, and the reverse holds as well.
      case  LAYOUT_ACTIVITYDRAWPAYSUCCESS: {
        if ("layout/activity_drawpay_success_0".equals(tag)) {
          return new ActivityDrawpaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawpay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWPAYSUCCESSNEW: {
        if ("layout/activity_drawpay_success_new_0".equals(tag)) {
          return new ActivityDrawpaySuccessNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawpay_success_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECTRONICCONTRACT: {
        if ("layout/activity_electronic_contract_0".equals(tag)) {
          return new ActivityElectronicContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENSUREBELONG: {
        if ("layout/activity_ensure_belong_0".equals(tag)) {
          return new ActivityEnsureBelongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ensure_belong is invalid. Received: " + tag);
      }
      // Local number 23. The layout name already ends in _2 and the tag adds _0, giving
      // "layout/activity_environment_verify_2_0" as the only accepted value.
      case  LAYOUT_ACTIVITYENVIRONMENTVERIFY2: {
        if ("layout/activity_environment_verify_2_0".equals(tag)) {
          return new ActivityEnvironmentVerify2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment_verify_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEIDVERIFY: {
        if ("layout/activity_faceid_verify_0".equals(tag)) {
          return new ActivityFaceidVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faceid_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFDDIDENTITY: {
        if ("layout/activity_fdd_identity_0".equals(tag)) {
          return new ActivityFddIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fdd_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTRATE: {
        if ("layout/activity_filtrate_0".equals(tag)) {
          return new ActivityFiltrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filtrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDCIRCLE: {
        if ("layout/activity_find_circle_0".equals(tag)) {
          return new ActivityFindCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOURLYPAYMENTDETAIL: {
        if ("layout/activity_hourly_payment_detail_0".equals(tag)) {
          return new ActivityHourlyPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hourly_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITYVERIFYGUIDE: {
        if ("layout/activity_identity_verify_guide_0".equals(tag)) {
          return new ActivityIdentityVerifyGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_verify_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCHANGE: {
        if ("layout/activity_login_change_0".equals(tag)) {
          return new ActivityLoginChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTVERIFY: {
        if ("layout/activity_logout_verify_0".equals(tag)) {
          return new ActivityLogoutVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTWARN: {
        if ("layout/activity_logout_warn_0".equals(tag)) {
          return new ActivityLogoutWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEFANS: {
        if ("layout/activity_mine_fans_0".equals(tag)) {
          return new ActivityMineFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYACCOUNTWARN: {
        if ("layout/activity_modify_account_warn_0".equals(tag)) {
          return new ActivityModifyAccountWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_account_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPWDWARN: {
        if ("layout/activity_modify_pwd_warn_0".equals(tag)) {
          return new ActivityModifyPwdWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd_warn is invalid. Received: " + tag);
      }
      // Local number 38. The tag is compared exactly as written, including the h5 segment of the
      // layout name.
      case  LAYOUT_ACTIVITYMPAASH5PAGE: {
        if ("layout/activity_mpaas_h5_page_0".equals(tag)) {
          return new ActivityMpaasH5PageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mpaas_h5_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGMANAGER: {
        if ("layout/activity_msg_manager_0".equals(tag)) {
          return new ActivityMsgManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBELONG: {
        if ("layout/activity_my_belong_0".equals(tag)) {
          return new ActivityMyBelongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_belong is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCARDSNEW: {
        if ("layout/activity_my_cards_new_0".equals(tag)) {
          return new ActivityMyCardsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_cards_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDETAILPAY: {
        if ("layout/activity_my_detail_pay_0".equals(tag)) {
          return new ActivityMyDetailPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_detail_pay is invalid. Received: " + tag);
      }
      // Local number 43. The tag "layout/activity_my_wallet4_0" keeps the digit attached to the
      // layout name, with no underscore before it.
      case  LAYOUT_ACTIVITYMYWALLET4: {
        if ("layout/activity_my_wallet4_0".equals(tag)) {
          return new ActivityMyWallet4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWEBVIEW: {
        if ("layout/activity_my_web_view_0".equals(tag)) {
          return new ActivityMyWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTFIT: {
        if ("layout/activity_not_fit_0".equals(tag)) {
          return new ActivityNotFitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_fit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEKEY: {
        if ("layout/activity_one_key_0".equals(tag)) {
          return new ActivityOneKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENINGBANK: {
        if ("layout/activity_opening_bank_0".equals(tag)) {
          return new ActivityOpeningBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opening_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDETAILSTATUSNEW: {
        if ("layout/activity_pay_detail_status_new_0".equals(tag)) {
          return new ActivityPayDetailStatusNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_detail_status_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
        if ("layout/activity_payment_detail_0".equals(tag)) {
          return new ActivityPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
      }
      // Local number 50, the last one handled here. Moving this case to another method would make
      // getDataBinder return null for it, because (50 - 1) / 50 still selects this method.
      case  LAYOUT_ACTIVITYPAYMENTDETAILINFO: {
        if ("layout/activity_payment_detail_info_0".equals(tag)) {
          return new ActivityPaymentDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_detail_info is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this switch has no case for. getDataBinder passes that null back
    // unchanged.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 through 100, with the same exact-tag rule and the same
   * IllegalArgumentException on a mismatch as internalGetViewDataBinding0. The cases cover the
   * remaining activity layouts and the first twelve dialog layouts, because the block boundary
   * falls by number and not by kind of layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only numbers from block 1 should arrive here, which getDataBinder ensures by computing
    // (localizedLayoutId - 1) / 50 = 1.
    switch(localizedLayoutId) {
      // Local number 51: getDataBinder computes (51 - 1) / 50 = 1 and lands here, as the first
      // case of this method.
      case  LAYOUT_ACTIVITYPERMISSIONMANAGER: {
        if ("layout/activity_permission_manager_0".equals(tag)) {
          return new ActivityPermissionManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEBINDCONFLICT: {
        if ("layout/activity_phone_bind_conflict_0".equals(tag)) {
          return new ActivityPhoneBindConflictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_bind_conflict is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTUREPREVIEW: {
        if ("layout/activity_picture_preview_0".equals(tag)) {
          return new ActivityPicturePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSITIONDETAIL: {
        if ("layout/activity_position_detail_0".equals(tag)) {
          return new ActivityPositionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_position_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new ActivityPostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROVINGPERSONAL: {
        if ("layout/activity_proving_personal_0".equals(tag)) {
          return new ActivityProvingPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proving_personal is invalid. Received: " + tag);
      }
      // Local number 57. Example: the tag "layout/activity_psd_login_0" gives an
      // ActivityPsdLoginBindingImpl. A view carrying "layout/activity_publish_0" instead would
      // throw here, even though that tag is valid for number 58.
      case  LAYOUT_ACTIVITYPSDLOGIN: {
        if ("layout/activity_psd_login_0".equals(tag)) {
          return new ActivityPsdLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_psd_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANCODELOGIN: {
        if ("layout/activity_scan_code_login_0".equals(tag)) {
          return new ActivityScanCodeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANSIGNOUT: {
        if ("layout/activity_scan_sign_out_0".equals(tag)) {
          return new ActivityScanSignOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_sign_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSHOT: {
        if ("layout/activity_screen_shot_0".equals(tag)) {
          return new ActivityScreenShotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_shot is invalid. Received: " + tag);
      }
      // Local number 64. It sits in this method because (64 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCIRCLE: {
        if ("layout/activity_select_circle_0".equals(tag)) {
          return new ActivitySelectCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCITY: {
        if ("layout/activity_select_city_0".equals(tag)) {
          return new ActivitySelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTOPIC: {
        if ("layout/activity_select_topic_0".equals(tag)) {
          return new ActivitySelectTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPAYPSD: {
        if ("layout/activity_set_pay_psd_0".equals(tag)) {
          return new ActivitySetPayPsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pay_psd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNLIST: {
        if ("layout/activity_sign_list_0".equals(tag)) {
          return new ActivitySignListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAKEPHOTOVERIFY: {
        if ("layout/activity_take_photo_verify_0".equals(tag)) {
          return new ActivityTakePhotoVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_photo_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTITLEBAR: {
        if ("layout/activity_title_bar_0".equals(tag)) {
          return new ActivityTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAIL: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATETELEPHONE: {
        if ("layout/activity_update_telephone_0".equals(tag)) {
          return new ActivityUpdateTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_telephone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADPIC: {
        if ("layout/activity_upload_pic_0".equals(tag)) {
          return new ActivityUploadPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINDUCTION: {
        if ("layout/activity_wait_induction_0".equals(tag)) {
          return new ActivityWaitInductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_induction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINTERVIEW: {
        if ("layout/activity_wait_interview_0".equals(tag)) {
          return new ActivityWaitInterviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_interview is invalid. Received: " + tag);
      }
      // Local number 79. The exact comparison keeps "layout/activity_wallet_home_0" from matching
      // the tag of activity_wallet_home_new at number 80.
      case  LAYOUT_ACTIVITYWALLETHOME: {
        if ("layout/activity_wallet_home_0".equals(tag)) {
          return new ActivityWalletHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_home is invalid. Received: " + tag);
      }
      // Local number 80. As with 79, equals keeps activity_wallet_home_new apart from the shorter
      // name, so each layout builds only its own binding class.
      case  LAYOUT_ACTIVITYWALLETHOMENEW: {
        if ("layout/activity_wallet_home_new_0".equals(tag)) {
          return new ActivityWalletHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWCHANNEL: {
        if ("layout/activity_withdraw_channel_0".equals(tag)) {
          return new ActivityWithdrawChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWPWDVERIFY: {
        if ("layout/activity_withdraw_pwd_verify_0".equals(tag)) {
          return new ActivityWithdrawPwdVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_pwd_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWTOBANKCARD: {
        if ("layout/activity_withdraw_to_bankcard_0".equals(tag)) {
          return new ActivityWithdrawToBankcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_to_bankcard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWTOWX: {
        if ("layout/activity_withdraw_to_wx_0".equals(tag)) {
          return new ActivityWithdrawToWxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_to_wx is invalid. Received: " + tag);
      }
      // Local number 85. The tag literal uses the layout name exactly as written, and any other
      // value throws.
      case  LAYOUT_ACTIVITYWITHDRAWTOZFB: {
        if ("layout/activity_withdraw_to_zfb_0".equals(tag)) {
          return new ActivityWithdrawToZfbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_to_zfb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWWAY: {
        if ("layout/activity_withdraw_way_0".equals(tag)) {
          return new ActivityWithdrawWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_way is invalid. Received: " + tag);
      }
      // Local number 87. activity_withdraw_way_new is accepted only with its full tag, so the tag
      // for number 86 is rejected here.
      case  LAYOUT_ACTIVITYWITHDRAWWAYNEW: {
        if ("layout/activity_withdraw_way_new_0".equals(tag)) {
          return new ActivityWithdrawWayNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_way_new is invalid. Received: " + tag);
      }
      // Local number 88, the last activity layout in this method.
      case  LAYOUT_ACTIVITYWORKBENCH: {
        if ("layout/activity_work_bench_0".equals(tag)) {
          return new ActivityWorkBenchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_bench is invalid. Received: " + tag);
      }
      // Local number 89. The dialog layouts start here but stay in block 1, because (89 - 1) / 50
      // = 1.
      case  LAYOUT_DIALOGADDWECHAT: {
        if ("layout/dialog_add_wechat_0".equals(tag)) {
          return new DialogAddWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPHONE: {
        if ("layout/dialog_change_phone_0".equals(tag)) {
          return new DialogChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCODEUPGRADE: {
        if ("layout/dialog_code_upgrade_0".equals(tag)) {
          return new DialogCodeUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_code_upgrade is invalid. Received: " + tag);
      }
      // Local number 92. "layout/dialog_code_upgrade_tips_0" differs from the tag for 91 only by a
      // suffix, and equals keeps the two apart.
      case  LAYOUT_DIALOGCODEUPGRADETIPS: {
        if ("layout/dialog_code_upgrade_tips_0".equals(tag)) {
          return new DialogCodeUpgradeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_code_upgrade_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTWARN: {
        if ("layout/dialog_logout_warn_0".equals(tag)) {
          return new DialogLogoutWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_warn is invalid. Received: " + tag);
      }
      // Local number 95. The tag "layout/dialog_paso_0" is matched exactly as written.
      case  LAYOUT_DIALOGPASO: {
        if ("layout/dialog_paso_0".equals(tag)) {
          return new DialogPasoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paso is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYERROR: {
        if ("layout/dialog_pay_error_0".equals(tag)) {
          return new DialogPayErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIVEOFFER: {
        if ("layout/dialog_receive_offer_0".equals(tag)) {
          return new DialogReceiveOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTELEPHONE: {
        if ("layout/dialog_telephone_0".equals(tag)) {
          return new DialogTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_telephone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEAPP: {
        if ("layout/dialog_update_app_0".equals(tag)) {
          return new DialogUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
      }
      // Local number 100, the last one handled here, because (100 - 1) / 50 = 1.
      case  LAYOUT_DIALOGWEBTITLE: {
        if ("layout/dialog_web_title_0".equals(tag)) {
          return new DialogWebTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_title is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 100.
    return null;
  }

  /**
   * Builds the binding for local numbers 101 through 116: one remaining dialog, three fragments,
   * three item layouts and the remaining screen, popup, toast and widget layouts. The rule is the
   * same as in the other two methods: an exact tag match, or IllegalArgumentException naming the
   * layout and the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only numbers from block 2 should arrive here, which getDataBinder ensures by computing
    // (localizedLayoutId - 1) / 50 = 2.
    switch(localizedLayoutId) {
      // Local number 101, because (101 - 1) / 50 = 2. This dialog therefore sits apart from the
      // other dialog cases, which are in internalGetViewDataBinding1.
      case  LAYOUT_DIALOGWITHDRAWPWDERROR: {
        if ("layout/dialog_withdraw_pwd_error_0".equals(tag)) {
          return new DialogWithdrawPwdErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_pwd_error is invalid. Received: " + tag);
      }
      // Local number 102. Fragment layouts are checked exactly like activity layouts: only the
      // layout and the tag decide which binding is built.
      case  LAYOUT_FRAGMENTCIRCLEHOME: {
        if ("layout/fragment_circle_home_0".equals(tag)) {
          return new FragmentCircleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWHOME: {
        if ("layout/fragment_new_home_0".equals(tag)) {
          return new FragmentNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWUSER: {
        if ("layout/fragment_new_user_0".equals(tag)) {
          return new FragmentNewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
      }
      // Local number 105. Item layouts follow the same path. The mapper does not distinguish where
      // the view came from, only its layout and tag.
      case  LAYOUT_ITEMDELIVERYRECORD: {
        if ("layout/item_delivery_record_0".equals(tag)) {
          return new ItemDeliveryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSITIONLISTSKELETON: {
        if ("layout/item_position_list_skeleton_0".equals(tag)) {
          return new ItemPositionListSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_position_list_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETHOMEHEADER: {
        if ("layout/item_wallet_home_header_0".equals(tag)) {
          return new ItemWalletHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_home_header is invalid. Received: " + tag);
      }
      // Local number 108. The layout name is main_activity, so the tag is "layout/main_activity_0"
      // and does not use the activity_ prefix of most other layouts.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCARDSITEMNEW: {
        if ("layout/my_cards_item_new_0".equals(tag)) {
          return new MyCardsItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_cards_item_new is invalid. Received: " + tag);
      }
      // Local number 110. The tag literal and the binding class both follow the layout name
      // set_password_popwindow exactly.
      case  LAYOUT_SETPASSWORDPOPWINDOW: {
        if ("layout/set_password_popwindow_0".equals(tag)) {
          return new SetPasswordPopwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_password_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_TOASTITEM: {
        if ("layout/toast_item_0".equals(tag)) {
          return new ToastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSETOTHERACTIVITY: {
        if ("layout/user_set_other_activity_0".equals(tag)) {
          return new UserSetOtherActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_set_other_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WELCOMEACTIVITY: {
        if ("layout/welcome_activity_0".equals(tag)) {
          return new WelcomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
      }
      // Local number 114. widget_layout_empty gets a binding like every other layout here, through
      // the same tag check.
      case  LAYOUT_WIDGETLAYOUTEMPTY: {
        if ("layout/widget_layout_empty_0".equals(tag)) {
          return new WidgetLayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_layout_empty is invalid. Received: " + tag);
      }
      // Local number 115. widget_toast and widget_toast_top each build only their own binding
      // class, because the whole tag string is compared.
      case  LAYOUT_WIDGETTOAST: {
        if ("layout/widget_toast_0".equals(tag)) {
          return new WidgetToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_toast is invalid. Received: " + tag);
      }
      // Local number 116, the highest. No case above it exists in any method.
      case  LAYOUT_WIDGETTOASTTOP: {
        if ("layout/widget_toast_top_0".equals(tag)) {
          return new WidgetToastTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_toast_top is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 116.
    return null;
  }

  /**
   * Holds the names of binding variable ids for convertBrIdToString. As a nested static class, it
   * is initialized on the first access to sKeys rather than when DataBinderMapperImpl loads, and
   * the JVM runs that initialization once even under concurrent first calls.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches ids 0 through 5. The ids are stored as keys, not indices, so a gap
     * in the numbering would give null for the missing id rather than an error.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", and the other names follow in order up to id 5.
      sKeys.put(0, "_all");
      sKeys.put(1, "currentStateLabel");
      sKeys.put(2, "emptyIconRes");
      sKeys.put(3, "presenter");
      sKeys.put(4, "stateModel");
      // A new variable name needs a put here with its id, or convertBrIdToString returns null for
      // it.
      sKeys.put(5, "vm");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout id. Its keys are the same literals
   * that the internal methods compare tags against. A renamed layout must therefore change in both
   * places, or getLayoutId and getDataBinder will disagree about which tag belongs to which
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 116 entries, one per local number. HashMap.put replaces the value of a duplicate key,
     * so a repeated tag would keep only the layout put later.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each value is the resource id itself, not a local number. Passing it to getDataBinder runs
      // it through INTERNAL_LAYOUT_ID_LOOKUP again. Example: "layout/activity_about_0" gives
      // R.layout.activity_about, which the other table maps to 1.
      sKeys.put("layout/activity_about_0", com.sj56.hfw.R.layout.activity_about);
      sKeys.put("layout/activity_account_security_0", com.sj56.hfw.R.layout.activity_account_security);
      sKeys.put("layout/activity_add_bankcard_0", com.sj56.hfw.R.layout.activity_add_bankcard);
      sKeys.put("layout/activity_again_pay_psd_0", com.sj56.hfw.R.layout.activity_again_pay_psd);
      sKeys.put("layout/activity_agree_ment_0", com.sj56.hfw.R.layout.activity_agree_ment);
      sKeys.put("layout/activity_bind_phone_0", com.sj56.hfw.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_check_environment_fail_0", com.sj56.hfw.R.layout.activity_check_environment_fail);
      sKeys.put("layout/activity_check_environment_success_0", com.sj56.hfw.R.layout.activity_check_environment_success);
      sKeys.put("layout/activity_check_logout_fail_0", com.sj56.hfw.R.layout.activity_check_logout_fail);
      sKeys.put("layout/activity_check_logout_success_0", com.sj56.hfw.R.layout.activity_check_logout_success);
      sKeys.put("layout/activity_check_telephone_0", com.sj56.hfw.R.layout.activity_check_telephone);
      sKeys.put("layout/activity_checking_environment_0", com.sj56.hfw.R.layout.activity_checking_environment);
      sKeys.put("layout/activity_circle_detail_0", com.sj56.hfw.R.layout.activity_circle_detail);
      sKeys.put("layout/activity_circle_message_0", com.sj56.hfw.R.layout.activity_circle_message);
      sKeys.put("layout/activity_comment_detail_0", com.sj56.hfw.R.layout.activity_comment_detail);
      sKeys.put("layout/activity_company_detail_0", com.sj56.hfw.R.layout.activity_company_detail);
      sKeys.put("layout/activity_delivery_record_0", com.sj56.hfw.R.layout.activity_delivery_record);
      sKeys.put("layout/activity_draw_salary_success_0", com.sj56.hfw.R.layout.activity_draw_salary_success);
      sKeys.put("layout/activity_drawpay_success_0", com.sj56.hfw.R.layout.activity_drawpay_success);
      sKeys.put("layout/activity_drawpay_success_new_0", com.sj56.hfw.R.layout.activity_drawpay_success_new);
      sKeys.put("layout/activity_electronic_contract_0", com.sj56.hfw.R.layout.activity_electronic_contract);
      sKeys.put("layout/activity_ensure_belong_0", com.sj56.hfw.R.layout.activity_ensure_belong);
      sKeys.put("layout/activity_environment_verify_2_0", com.sj56.hfw.R.layout.activity_environment_verify_2);
      sKeys.put("layout/activity_faceid_verify_0", com.sj56.hfw.R.layout.activity_faceid_verify);
      sKeys.put("layout/activity_fdd_identity_0", com.sj56.hfw.R.layout.activity_fdd_identity);
      sKeys.put("layout/activity_filtrate_0", com.sj56.hfw.R.layout.activity_filtrate);
      sKeys.put("layout/activity_find_circle_0", com.sj56.hfw.R.layout.activity_find_circle);
      sKeys.put("layout/activity_hourly_payment_detail_0", com.sj56.hfw.R.layout.activity_hourly_payment_detail);
      sKeys.put("layout/activity_identity_verify_guide_0", com.sj56.hfw.R.layout.activity_identity_verify_guide);
      sKeys.put("layout/activity_login_change_0", com.sj56.hfw.R.layout.activity_login_change);
      sKeys.put("layout/activity_logout_verify_0", com.sj56.hfw.R.layout.activity_logout_verify);
      sKeys.put("layout/activity_logout_warn_0", com.sj56.hfw.R.layout.activity_logout_warn);
      sKeys.put("layout/activity_message_0", com.sj56.hfw.R.layout.activity_message);
      sKeys.put("layout/activity_mine_0", com.sj56.hfw.R.layout.activity_mine);
      sKeys.put("layout/activity_mine_fans_0", com.sj56.hfw.R.layout.activity_mine_fans);
      sKeys.put("layout/activity_modify_account_warn_0", com.sj56.hfw.R.layout.activity_modify_account_warn);
      sKeys.put("layout/activity_modify_pwd_warn_0", com.sj56.hfw.R.layout.activity_modify_pwd_warn);
      sKeys.put("layout/activity_mpaas_h5_page_0", com.sj56.hfw.R.layout.activity_mpaas_h5_page);
      sKeys.put("layout/activity_msg_manager_0", com.sj56.hfw.R.layout.activity_msg_manager);
      sKeys.put("layout/activity_my_belong_0", com.sj56.hfw.R.layout.activity_my_belong);
      sKeys.put("layout/activity_my_cards_new_0", com.sj56.hfw.R.layout.activity_my_cards_new);
      sKeys.put("layout/activity_my_detail_pay_0", com.sj56.hfw.R.layout.activity_my_detail_pay);
      sKeys.put("layout/activity_my_wallet4_0", com.sj56.hfw.R.layout.activity_my_wallet4);
      sKeys.put("layout/activity_my_web_view_0", com.sj56.hfw.R.layout.activity_my_web_view);
      sKeys.put("layout/activity_not_fit_0", com.sj56.hfw.R.layout.activity_not_fit);
      sKeys.put("layout/activity_one_key_0", com.sj56.hfw.R.layout.activity_one_key);
      sKeys.put("layout/activity_opening_bank_0", com.sj56.hfw.R.layout.activity_opening_bank);
      sKeys.put("layout/activity_pay_detail_status_new_0", com.sj56.hfw.R.layout.activity_pay_detail_status_new);
      sKeys.put("layout/activity_payment_detail_0", com.sj56.hfw.R.layout.activity_payment_detail);
      // Entry for local number 50. This table has no notion of blocks, so the boundary between 50
      // and 51 matters only in getDataBinder.
      sKeys.put("layout/activity_payment_detail_info_0", com.sj56.hfw.R.layout.activity_payment_detail_info);
      sKeys.put("layout/activity_permission_manager_0", com.sj56.hfw.R.layout.activity_permission_manager);
      sKeys.put("layout/activity_phone_bind_conflict_0", com.sj56.hfw.R.layout.activity_phone_bind_conflict);
      sKeys.put("layout/activity_picture_preview_0", com.sj56.hfw.R.layout.activity_picture_preview);
      sKeys.put("layout/activity_position_detail_0", com.sj56.hfw.R.layout.activity_position_detail);
      sKeys.put("layout/activity_post_detail_0", com.sj56.hfw.R.layout.activity_post_detail);
      sKeys.put("layout/activity_proving_personal_0", com.sj56.hfw.R.layout.activity_proving_personal);
      sKeys.put("layout/activity_psd_login_0", com.sj56.hfw.R.layout.activity_psd_login);
      sKeys.put("layout/activity_publish_0", com.sj56.hfw.R.layout.activity_publish);
      sKeys.put("layout/activity_question_0", com.sj56.hfw.R.layout.activity_question);
      sKeys.put("layout/activity_reset_password_0", com.sj56.hfw.R.layout.activity_reset_password);
      sKeys.put("layout/activity_scan_code_login_0", com.sj56.hfw.R.layout.activity_scan_code_login);
      sKeys.put("layout/activity_scan_sign_out_0", com.sj56.hfw.R.layout.activity_scan_sign_out);
      sKeys.put("layout/activity_screen_shot_0", com.sj56.hfw.R.layout.activity_screen_shot);
      sKeys.put("layout/activity_search_0", com.sj56.hfw.R.layout.activity_search);
      sKeys.put("layout/activity_select_circle_0", com.sj56.hfw.R.layout.activity_select_circle);
      sKeys.put("layout/activity_select_city_0", com.sj56.hfw.R.layout.activity_select_city);
      sKeys.put("layout/activity_select_topic_0", com.sj56.hfw.R.layout.activity_select_topic);
      sKeys.put("layout/activity_set_pay_psd_0", com.sj56.hfw.R.layout.activity_set_pay_psd);
      sKeys.put("layout/activity_sign_list_0", com.sj56.hfw.R.layout.activity_sign_list);
      sKeys.put("layout/activity_take_photo_verify_0", com.sj56.hfw.R.layout.activity_take_photo_verify);
      sKeys.put("layout/activity_title_bar_0", com.sj56.hfw.R.layout.activity_title_bar);
      sKeys.put("layout/activity_topic_detail_0", com.sj56.hfw.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_update_telephone_0", com.sj56.hfw.R.layout.activity_update_telephone);
      sKeys.put("layout/activity_upload_pic_0", com.sj56.hfw.R.layout.activity_upload_pic);
      sKeys.put("layout/activity_user_profile_0", com.sj56.hfw.R.layout.activity_user_profile);
      sKeys.put("layout/activity_video_play_0", com.sj56.hfw.R.layout.activity_video_play);
      sKeys.put("layout/activity_wait_induction_0", com.sj56.hfw.R.layout.activity_wait_induction);
      sKeys.put("layout/activity_wait_interview_0", com.sj56.hfw.R.layout.activity_wait_interview);
      sKeys.put("layout/activity_wallet_home_0", com.sj56.hfw.R.layout.activity_wallet_home);
      sKeys.put("layout/activity_wallet_home_new_0", com.sj56.hfw.R.layout.activity_wallet_home_new);
      sKeys.put("layout/activity_withdraw_channel_0", com.sj56.hfw.R.layout.activity_withdraw_channel);
      sKeys.put("layout/activity_withdraw_pwd_verify_0", com.sj56.hfw.R.layout.activity_withdraw_pwd_verify);
      sKeys.put("layout/activity_withdraw_to_bankcard_0", com.sj56.hfw.R.layout.activity_withdraw_to_bankcard);
      sKeys.put("layout/activity_withdraw_to_wx_0", com.sj56.hfw.R.layout.activity_withdraw_to_wx);
      sKeys.put("layout/activity_withdraw_to_zfb_0", com.sj56.hfw.R.layout.activity_withdraw_to_zfb);
      sKeys.put("layout/activity_withdraw_way_0", com.sj56.hfw.R.layout.activity_withdraw_way);
      sKeys.put("layout/activity_withdraw_way_new_0", com.sj56.hfw.R.layout.activity_withdraw_way_new);
      sKeys.put("layout/activity_work_bench_0", com.sj56.hfw.R.layout.activity_work_bench);
      sKeys.put("layout/dialog_add_wechat_0", com.sj56.hfw.R.layout.dialog_add_wechat);
      sKeys.put("layout/dialog_change_phone_0", com.sj56.hfw.R.layout.dialog_change_phone);
      sKeys.put("layout/dialog_code_upgrade_0", com.sj56.hfw.R.layout.dialog_code_upgrade);
      sKeys.put("layout/dialog_code_upgrade_tips_0", com.sj56.hfw.R.layout.dialog_code_upgrade_tips);
      sKeys.put("layout/dialog_loading_0", com.sj56.hfw.R.layout.dialog_loading);
      sKeys.put("layout/dialog_logout_warn_0", com.sj56.hfw.R.layout.dialog_logout_warn);
      sKeys.put("layout/dialog_paso_0", com.sj56.hfw.R.layout.dialog_paso);
      sKeys.put("layout/dialog_pay_error_0", com.sj56.hfw.R.layout.dialog_pay_error);
      sKeys.put("layout/dialog_receive_offer_0", com.sj56.hfw.R.layout.dialog_receive_offer);
      sKeys.put("layout/dialog_telephone_0", com.sj56.hfw.R.layout.dialog_telephone);
      sKeys.put("layout/dialog_update_app_0", com.sj56.hfw.R.layout.dialog_update_app);
      sKeys.put("layout/dialog_web_title_0", com.sj56.hfw.R.layout.dialog_web_title);
      // Entry for local number 101. It sits with the other dialogs here, even though its binding
      // case is in a different method from theirs.
      sKeys.put("layout/dialog_withdraw_pwd_error_0", com.sj56.hfw.R.layout.dialog_withdraw_pwd_error);
      sKeys.put("layout/fragment_circle_home_0", com.sj56.hfw.R.layout.fragment_circle_home);
      sKeys.put("layout/fragment_new_home_0", com.sj56.hfw.R.layout.fragment_new_home);
      sKeys.put("layout/fragment_new_user_0", com.sj56.hfw.R.layout.fragment_new_user);
      sKeys.put("layout/item_delivery_record_0", com.sj56.hfw.R.layout.item_delivery_record);
      sKeys.put("layout/item_position_list_skeleton_0", com.sj56.hfw.R.layout.item_position_list_skeleton);
      sKeys.put("layout/item_wallet_home_header_0", com.sj56.hfw.R.layout.item_wallet_home_header);
      sKeys.put("layout/main_activity_0", com.sj56.hfw.R.layout.main_activity);
      sKeys.put("layout/my_cards_item_new_0", com.sj56.hfw.R.layout.my_cards_item_new);
      sKeys.put("layout/set_password_popwindow_0", com.sj56.hfw.R.layout.set_password_popwindow);
      sKeys.put("layout/toast_item_0", com.sj56.hfw.R.layout.toast_item);
      sKeys.put("layout/user_set_other_activity_0", com.sj56.hfw.R.layout.user_set_other_activity);
      sKeys.put("layout/welcome_activity_0", com.sj56.hfw.R.layout.welcome_activity);
      sKeys.put("layout/widget_layout_empty_0", com.sj56.hfw.R.layout.widget_layout_empty);
      sKeys.put("layout/widget_toast_0", com.sj56.hfw.R.layout.widget_toast);
      // Last entry. Its tag is the literal checked for local number 116 in
      // internalGetViewDataBinding2.
      sKeys.put("layout/widget_toast_top_0", com.sj56.hfw.R.layout.widget_toast_top);
    }
  }
}
