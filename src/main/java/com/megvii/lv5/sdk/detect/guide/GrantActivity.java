/*
 * Shows the consent and guide page that comes before a liveness detection run and hands off to the
 * matching detection screen. onCreate reads the liveness type, keys and config from the launching
 * intent and reports an entry event. It styles every view through ResourceResolver, which maps
 * names stored in string resources to resource ids, and shows the agreement and credit rows
 * according to the detect settings. onClick requires the agreement checkbox while that row is
 * visible, stores the credit choice, starts the activity chosen by livenessType and finishes. The
 * back key, the bar title and the back arrow all end in cancelDetection, which reports cancel
 * events and uploads a cancel payload.
 */
package com.megvii.lv5.sdk.detect.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.megvii.lv5.AgreementTouchListener;
import com.megvii.lv5.ColorUtils;
import com.megvii.lv5.CreditLinkTouchListener;
import com.megvii.lv5.CustomToast;
import com.megvii.lv5.DetectParams;
import com.megvii.lv5.DetectUtils;
import com.megvii.lv5.DisplayUtil;
import com.megvii.lv5.EventReporter;
import com.megvii.lv5.FailureType;
import com.megvii.lv5.GrantLayoutAdjuster;
import com.megvii.lv5.NetworkClient;
import com.megvii.lv5.ResourceResolver;
import com.megvii.lv5.SdkInstanceHolder;
import com.megvii.lv5.TrackingLogger;
import com.megvii.lv5.lib.jni.MegDelta;
import com.megvii.lv5.sdk.R;
import com.megvii.lv5.sdk.detect.action.ActionLivenessActivity;
import com.megvii.lv5.sdk.detect.actionflash.ActionFlashLivenessActivity;
import com.megvii.lv5.sdk.detect.color.FlashLivenessActivity;
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig;

public class GrantActivity extends Activity implements View.OnClickListener{
    public ImageView barLeftImg;
    public CheckBox beginDetectCheckBox;
    public CheckBox creditDetectCheckBox;
    public Button beginDetectBtn;
    public TextView beginDetectTv;
    public TextView barTitle;
    public ImageView logoView;
    public RelativeLayout beginDetectRv;
    public RelativeLayout innerRlLayout;
    public ImageView additionImageUrl;
    /**
     * Read from the "liveness_type" extra. It picks the target activity in onClick and whether
     * cancelDetection sends the configured threshold.
     */
    public int livenessType;
    /**
     * The visibility of this row decides whether onClick requires the agreement checkbox before
     * starting.
     */
    public LinearLayout tipsLayout;
    public LinearLayout ll;
    public LinearLayout checkboxHotArea;
    public LinearLayout creditCheckboxHotArea;
    public LinearLayout creditTipsLayout;
    public CustomToast mToastHelper;
    public String videoKey;
    public String apiKey;
    /**
     * Deserialized from the "detect_config" extra. Every event report reads its biz token, so it
     * must be non-null once onCreate has run.
     */
    public MegLiveDetectConfig config;
    public static final int zero = 0;
    /**
     * Replaced in onCreate by the stored preference, which also falls back to 3.
     */
    public int retryCount = 3;
    public TextView agreementTextView;
    public TextView creditTextView;
    /**
     * Kept so that cancelDetection can read the threshold without looking the settings up again.
     */
    public DetectParams detectSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.megvii_liveness_guide_activity);
        // When the extra is missing the type defaults to 2, which leads to ActionLivenessActivity
        // in onClick.
        livenessType = getIntent().getIntExtra("liveness_type", 2);
        videoKey = getIntent().getStringExtra("videoKey");
        apiKey = getIntent().getStringExtra("apiKey");
        config = (MegLiveDetectConfig) getIntent().getSerializableExtra("detect_config");

        // 事件上报
        TrackingLogger.project = "FaceIDZFAC";
        // This needs the detect_config extra: a null config would throw here, before any view is
        // set up.
        EventReporter.report(TrackingLogger.getInstance().buildEvent("enter_guide_page",config.getBizToken(),livenessType));

        beginDetectRv = (RelativeLayout) findViewById(R.id.rl_megvii_liveness_guide_main);
        barLeftImg = (ImageView) findViewById(R.id.img_bar_left);

        // Each key string holds a drawable name that ResourceResolver turns into an id. The
        // highlighted and normal icons become the pressed and idle images of the back arrow.
        barLeftImg.setImageDrawable(DetectUtils.createBackIcon(this, ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_home_back_highlight)),
                ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_home_back_normal))));

        beginDetectTv = (TextView) findViewById(R.id.tv_megvii_liveness_guide_title);
        beginDetectTv.setText(getResources().getString(ResourceResolver.from(GrantActivity.this).stringId(getString(R.string.key_liveness_home_agreementpage_top_title_text))));
        beginDetectTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.meglive_liveness_home_agreementpage_title_text_size));

        beginDetectCheckBox = (CheckBox) findViewById(R.id.cb_megvii_liveness_user_agreement);
        // The selected and unselected drawables become the checked and unchecked backgrounds. The
        // credit checkbox below reuses the same pair.
        beginDetectCheckBox.setBackground(DetectUtils.createCheckBackground(this,
                ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_agreement_selected)),
                ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_agreement_noselected))
        ));

        creditDetectCheckBox = (CheckBox) findViewById(R.id.cb_megvii_liveness_user_credit);
        creditDetectCheckBox.setBackground(DetectUtils.createCheckBackground(this,
                ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_agreement_selected)),
                ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_agreement_noselected))
        ));

        beginDetectBtn = (Button) findViewById(R.id.bt_megvii_liveness_begin_detect);
        beginDetectBtn.setOnClickListener(this);

        beginDetectBtn.setText(getResources().getString(ResourceResolver.from(GrantActivity.this).stringId(getString(R.string.key_liveness_home_agreementpage_bottom_button_title_text))));
        // Rounded button background: pressed uses the after-click color, otherwise the before-click color
        int beforeColorId = ResourceResolver.from(GrantActivity.this).colorId(getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_before_click_color));
        int afterColorId = ResourceResolver.from(GrantActivity.this).colorId(getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_after_click_color));
        // One radius is used for both state drawables, so the pressed and idle shapes line up
        // exactly.
        int cornerRadius = DisplayUtil.dpToPx(this, 40.0f);
        StateListDrawable buttonBackground = new StateListDrawable();
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setCornerRadius(cornerRadius);
        pressedDrawable.setColor(getResources().getColor(afterColorId));
        // A StateListDrawable uses the first entry whose states match. The pressed entry must
        // therefore be added before the empty catch-all entry, or it would never be shown.
        buttonBackground.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(cornerRadius);
        normalDrawable.setColor(getResources().getColor(beforeColorId));
        // An empty state set matches any state, so this is the fallback used when the button is
        // not pressed.
        buttonBackground.addState(new int[0], normalDrawable);
        beginDetectBtn.setBackground(buttonBackground);

        checkboxHotArea = (LinearLayout) findViewById(R.id.linearlayout_checkbox_hot_area);
        checkboxHotArea.setOnClickListener(this);
        creditCheckboxHotArea = (LinearLayout) findViewById(R.id.linearlayout_checkbox_hot_area_credit);
        creditCheckboxHotArea.setOnClickListener(this);

        tipsLayout = (LinearLayout) findViewById(R.id.ll_megvii_liveness_agreement);
        creditTipsLayout = (LinearLayout) findViewById(R.id.ll_megvii_liveness_credit);
        boolean showAgreement = DetectUtils.getDetectSettings(getApplicationContext()).showAgreement;
        String creditUrl = DetectUtils.getDetectSettings(getApplicationContext()).creditUrl;
        // When showAgreement is false the row becomes GONE, and onClick then lets the start button
        // through without the checkbox.
        if (showAgreement) {
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so the credit row only appears when a
        // non-empty creditUrl is configured.
        if(TextUtils.isEmpty(creditUrl)){
            creditTipsLayout.setVisibility(View.GONE);
        }else{
            creditTipsLayout.setVisibility(View.VISIBLE);
        }



        agreementTextView = (TextView) GrantActivity.this.findViewById(R.id.tv_user_agreement_link);
        agreementTextView.setText(getResources().getString(ResourceResolver.from(GrantActivity.this).stringId(getString(R.string.key_liveness_home_agreement_text))));
        int normalColor=getResources().getColor(ResourceResolver.from(GrantActivity.this).colorId(getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_before_click_color)));
        agreementTextView.setTextColor(normalColor);
        // A transparent highlight means a tap on the link text leaves no colored highlight behind.
        agreementTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Touches on the agreement text go to AgreementTouchListener, which is bound to this
        // activity. The credit text uses CreditLinkTouchListener in the same way.
        agreementTextView.setOnTouchListener(new AgreementTouchListener(this));
        creditTextView = (TextView) GrantActivity.this.findViewById(R.id.tv_user_credit_link);
        creditTextView.setText(getResources().getString(ResourceResolver.from(GrantActivity.this).stringId(getString(R.string.key_liveness_home_credit_text))));
        creditTextView.setTextColor(getResources().getColor(ResourceResolver.from(GrantActivity.this).colorId(getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_before_click_color))));
        creditTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        creditTextView.setOnTouchListener(new CreditLinkTouchListener(this));

        ll = (LinearLayout) findViewById(R.id.ll_bar_left);
        ll.setOnClickListener(this);
        barTitle = (TextView) findViewById(R.id.tv_bar_title);
        barTitle.setOnClickListener(this);
        int normal = getResources().getColor(ResourceResolver.from(GrantActivity.this).colorId(getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_before_click_color)));
        int click =getResources().getColor(ResourceResolver.from(GrantActivity.this).colorId(getResources().getString(R.string.key_liveness_home_agreementpage_bottom_button_after_click_color)));
        // Pressed
        int[][] states = {{android.R.attr.state_pressed}, {}};
        int[]  colors = {click,normal};
        barTitle.setTextColor(new ColorStateList(states, colors));

        tipsText = (TextView) findViewById(R.id.tv_megvii_liveness_guide_tips);
        tipsText.setText(getResources().getString(ResourceResolver.from(GrantActivity.this).stringId(getString(R.string.key_liveness_home_agreementpage_bottom_title_text))));
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.meglive_liveness_home_agreementpage_bottom_title_text_size));

        innerRlLayout = (RelativeLayout) findViewById(R.id.rl_megvii_liveness_image);
        additionImageUrl = (ImageView) findViewById(R.id.iv_megvii_liveness_image);
        additionImageUrl.setImageDrawable(getResources().getDrawable(ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_agreement_image_center))));
        // Both boxes start unchecked on every create, so consent has to be given again after the
        // activity is recreated.
        beginDetectCheckBox.setChecked(false);
        creditDetectCheckBox.setChecked(false);

        logoView = (ImageView) findViewById(R.id.iv_megvii_powerby);
        // The powered-by logo is shown only when the config asks for it, and its drawable is
        // resolved by name only in that case.
        if(!config.isShowLogo()){
            logoView.setVisibility(View.GONE);
        }else {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageDrawable(getResources().getDrawable(ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_logo_icon))));
        }
        mToastHelper = new CustomToast(getApplicationContext());
        // The stored value is cast to Integer, and 3 is used when nothing has been saved yet.
        retryCount = (Integer) DetectUtils.getPreference(this, "megvii_liveness_retry_count", 3);
        detectSettings = DetectUtils.getDetectSettings(getApplicationContext());
        ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_agreement_noselected));
        ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_agreement_selected));
        ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_home_back_highlight));
        ResourceResolver.from(GrantActivity.this).drawableId(getResources().getString(R.string.key_liveness_home_back_normal));
    }

    @Override
    public void onClick(View v) {
        // The intent stays null for type 4 and for any value the switch does not list. In that
        // case nothing is started, but the page still finishes.
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.bt_megvii_liveness_begin_detect) {// 开始检测按钮
            // The button is blocked only when the agreement is unchecked and its row is not GONE.
            // For example, with showAgreement false the row is GONE and the flow continues even
            // though the box is unchecked.
            if (!beginDetectCheckBox.isChecked() && tipsLayout.getVisibility() != View.GONE) {
                Context applicationContext = getApplicationContext();
                // The hint toast is built once and kept in the static CustomToast.toast, so
                // repeated blocked taps show the same toast. The y offset of 250 places it below
                // the vertical center.
                if (CustomToast.toast == null) {
                    Toast toast = new Toast(applicationContext);
                    toast.setView(((LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.megvii_liveness_agreement_toast, null));
                    toast.setGravity(Gravity.CENTER, 0, 250);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    CustomToast.toast = toast;
                }
                CustomToast.toast.show();
                return;
            }
            // The credit choice is saved before the fast-click check, so it is recorded even when
            // isFastClick drops the tap.
            DetectUtils.saveBoolean(getApplicationContext(),"credit_is_check",creditDetectCheckBox.isChecked());
            // When isFastClick returns true the tap is ignored: no event, no navigation and no
            // finish.
            if (!DetectUtils.isFastClick()) {
                // 事件上报
                TrackingLogger.project = "FaceIDZFAC";
                EventReporter.report(TrackingLogger.getInstance().buildEvent("pass_guide_page",config.getBizToken(),livenessType));
                // 1 and 3 open FlashLivenessActivity, 2 opens ActionLivenessActivity and 5 opens
                // ActionFlashLivenessActivity. Each one gets the same four extras under the keys
                // "detectConfig", "livenessType", "videoKey" and "apiKey", which differ from the
                // keys this page reads.
                switch (livenessType) {
                    case 1:
                    case 3:
                        intent = new Intent(GrantActivity.this, FlashLivenessActivity.class);
                        intent.putExtra("detectConfig", config);
                        intent.putExtra("livenessType", livenessType);
                        intent.putExtra("videoKey", videoKey);
                        intent.putExtra("apiKey", apiKey);
                        break;
                    case 2:
                        intent = new Intent(GrantActivity.this, ActionLivenessActivity.class);
                        intent.putExtra("detectConfig", config);
                        intent.putExtra("livenessType", livenessType);
                        intent.putExtra("videoKey", videoKey);
                        intent.putExtra("apiKey", apiKey);
                        break;
                    case 5:
                        intent = new Intent(GrantActivity.this, ActionFlashLivenessActivity.class);
                        intent.putExtra("detectConfig", config);
                        intent.putExtra("livenessType", livenessType);
                        intent.putExtra("videoKey", videoKey);
                        intent.putExtra("apiKey", apiKey);
                        break;
                    case 4:
                        break;
                }
                if (intent != null) {
                    // FLAG_ACTIVITY_NEW_TASK is added before launch, and the flow then continues
                    // in the new activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                // The page finishes whether or not an activity was started, so it leaves the back
                // stack.
                finish();
            }
        } else if (id == R.id.tv_bar_title// header title
                || id == R.id.ll_bar_left) {// back button
            // The bar title and the back arrow share the cancel path with the hardware back key.
            cancelDetection();
        } else if (id == R.id.linearlayout_checkbox_hot_area) {
            // Each tap toggles the agreement box. The agree or disagree event is reported first
            // and reflects the state the box is about to take.
            if (!beginDetectCheckBox.isChecked()) {
                TrackingLogger.project = "FaceIDZFAC";
                EventReporter.report(TrackingLogger.getInstance().buildEvent("agree_face_agreement",config.getBizToken(),livenessType));
                beginDetectCheckBox.setChecked(true);
            } else {
                TrackingLogger.project = "FaceIDZFAC";
                EventReporter.report(TrackingLogger.getInstance().buildEvent("disagree_face_agreement",config.getBizToken(),livenessType));
                beginDetectCheckBox.setChecked(false);
            }
        } else if (id == R.id.linearlayout_checkbox_hot_area_credit) {
            // Works the same way as the agreement toggle, using the credit checkbox and credit
            // event names.
            if (!creditDetectCheckBox.isChecked()) {
                TrackingLogger.project = "FaceIDZFAC";
                EventReporter.report(TrackingLogger.getInstance().buildEvent("agree_credit_agreement",config.getBizToken(),livenessType));
                creditDetectCheckBox.setChecked(true);
            } else {
                TrackingLogger.project = "FaceIDZFAC";
                EventReporter.report(TrackingLogger.getInstance().buildEvent("disagree_credit_agreement",config.getBizToken(),livenessType));
                creditDetectCheckBox.setChecked(false);
            }
        }
    }

    public TextView tipsText;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static toast makes the next instance of this page build its own toast
        // instead of reusing this one.
        if (null != CustomToast.toast) {
            CustomToast.toast = null;
        }
        mToastHelper = null;
    }

    /**
     * Ends the guide page as a user cancel. It reports an exit event and a cancel event, builds a
     * result string, combines it with the current event payload through MegDelta, uploads it,
     * reports FailureType.USER_CANCEL and finishes.
     */
    public final void cancelDetection() {
        // 事件上报
        TrackingLogger.project = "FaceIDZFAC";
        EventReporter.report( TrackingLogger.getInstance().buildEvent("exit_guide_page",config.getBizToken(),livenessType));

        TrackingLogger.project = "FaceIDZFAC";
        EventReporter.report( TrackingLogger.getInstance().buildEvent("fail_detect:user_cancel",config.getBizToken(),livenessType));

        String detectResultData = "";
        float acc = 0.0f;
        // Only type 2 passes detectSettings.threshold into the result data. Every other type
        // passes 0.0f, while the remaining arguments are the same.
        if(livenessType==2) {
            acc = detectSettings.threshold;
            detectResultData = DetectUtils.buildDetectData(4,3003,acc,null,0);
        }else {
            detectResultData = DetectUtils.buildDetectData(4,3003,0.0f,null,0);
        }

        // The payload collected by EventReporter is combined with the result string into the bytes
        // that get uploaded.
        byte[] currentPayload=EventReporter.currentPayload();

        String sdkVersion="";

        byte[] detectData = MegDelta.getDeltaWithoutVideo(currentPayload, detectResultData, sdkVersion);

        NetworkClient networkClient = NetworkClient.getInstance();
        // The upload goes to the server URL held by SdkInstanceHolder, together with the host and
        // biz token from config.
        networkClient.uploadDelta(SdkInstanceHolder.getInstance().serverUrl,config.getHost(), config.getBizToken(), 2, detectData, -1, null);

        // Reports the cancel through the shared SDK instance, with empty detail strings.
        SdkInstanceHolder.getInstance().reportFailure(FailureType.USER_CANCEL, "", "");

        finish();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting to the button queues GrantLayoutAdjuster on the UI thread, so it runs after the
        // current layout pass instead of inside onResume. ColorUtils.applyTheme then runs on every
        // resume.
        beginDetectBtn.post(new GrantLayoutAdjuster(this));
        ColorUtils.applyTheme(this);
    }

    // 屏蔽app字体大小
    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before super.attachBaseContext, so the override is in place before the activity's
        // resources are created.
        Configuration config = newBase.getResources().getConfiguration();
        float drawable = 1.0f;
        // If the system font scale is anything other than 1.0, for example 1.3, the configuration
        // is copied with fontScale set to 1.0. Text sizes therefore ignore the user's font
        // setting.
        if (config.fontScale != drawable) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.fontScale = drawable;
            applyOverrideConfiguration(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels in the same way as the on-screen back controls. Returning true
        // consumes the event, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDetection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
