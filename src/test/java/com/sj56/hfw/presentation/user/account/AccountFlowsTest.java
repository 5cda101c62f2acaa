/*
 * Robolectric tests that walk the account-security flows screen by screen: each step asserts which
 * activity was started, builds it from that Intent with open, and taps its buttons. Helpers carry
 * the shared steps. login performs a one-key login and opens the Me tab, checkFrom starts the
 * environment check for a given entry, codes fills in the image and SMS codes the device stubs
 * deliver, and rows flattens a result list into text. Outcomes are confirmed by logging in again
 * afterwards and reading the stored user id.
 */
package com.sj56.hfw.presentation.user.account;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.presentation.auth.login.check_telephone.CheckTelephoneActivity;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.user.account.logout.CheckLogoutFailActivity;
import com.sj56.hfw.presentation.user.account.logout.CheckLogoutSuccessActivity;
import com.sj56.hfw.presentation.user.account.logout.LogoutWarnActivity;
import com.sj56.hfw.presentation.user.account.logout.verify.LogoutVerifyActivity;
import com.sj56.hfw.presentation.user.account.modify.CheckEnvironmentFailActivity;
import com.sj56.hfw.presentation.user.account.modify.CheckEnvironmentSuccessActivity;
import com.sj56.hfw.presentation.user.account.modify.ModifyAccountWarnActivity;
import com.sj56.hfw.presentation.user.account.modify.ModifyPwdWarnActivity;
import com.sj56.hfw.presentation.user.account.modify.checking.CheckingEnvironmentActivity;
import com.sj56.hfw.presentation.user.account.modify.verify.EnvironmentVerifyActivity;
import com.sj56.hfw.presentation.user.updateTelephone.PhoneBindConflictActivity;
import com.sj56.hfw.presentation.user.updateTelephone.UpdateTelephoneActivity;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.device.DeviceInput;

/**
 * Account security: the environment check before a phone or password change (passed, or failed
 * while on shift and then re-verified by SMS), changing the phone (also to a number of another
 * account), and deleting the account (checks passed or failed, notice, SMS, confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Asserts that the most recently started activity is the given screen and returns its Intent,
     * so the caller can build that screen with the same extras. The simple name in the message
     * tells which step of a flow stopped.
     */
    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = Session.nextStarted();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume before Session.pass() runs,
        // so callers get a screen that has finished starting.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Session.pass();
        return activity;
    }

    /** The newest value of that kind the phone received (image code, SMS code). */
    private static String latest(String kind) throws InterruptedException {
        String value = null;
        // Polls at most 100 times, each time sleeping 50 ms and advancing the main looper by 100
        // ms, so a code that arrives asynchronously has about five seconds of wall time to appear.
        // If none appears, null is returned.
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = DeviceInput.take(kind);
        }
        // Drains anything else queued for the same kind and keeps the last value, so an earlier
        // code never wins: with a, b, c queued, the loop returns c and leaves the queue empty.
        for (String more = value; more != null; more = DeviceInput.take(kind)) value = more;
        return value;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types the image code shown and the SMS code it brings. */
    private static void codes(Activity a) throws InterruptedException {
        // Order matters here: the image code goes in first, then tv_get_code asks for the SMS, and
        // latest waits for its code before it is typed.
        type(a, R.id.et_img_code, latest("imagecode"));
        a.findViewById(R.id.tv_get_code).performClick();
        type(a, R.id.et_code, latest("sms"));
        Session.pass();
    }

    /** Logs in through one-key login, with no token or screen left over from before. */
    private static void oneKey(String phone) throws InterruptedException {
        while (DeviceInput.take("onekey") != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The two loops above empty the one-key token queue and the record of started activities,
        // so this login and any later next() only see what this call produces.
        Session.login(phone);
    }

    /** Logs in and opens the Me tab, which keeps the user's phone for the account screens. */
    private static void login(String phone) throws InterruptedException {
        // The main screen asks for the location once it is shown: granted, as a user would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        oneKey(phone);
        // The tel check below fails right here if opening the Me tab did not store the number,
        // before any account screen relies on it.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.user_btn).performClick();
        Session.pass();
        assertEquals(phone, new SharePrefrence().getTel());
    }

    private static Activity checkFrom(int from) throws InterruptedException {
        Activity security = open(AccountSecurityActivity.class, new Intent());
        // Maps the entry to its button: 1 is change phone, 2 is delete account, and any other
        // value is change password. The started check must carry the same number as its from
        // extra; for example, checkFrom(2) taps tv_account_logout and expects from == 2, and 0
        // means the extra was absent.
        security.findViewById(from == 1 ? R.id.tv_change_phone : from == 2 ? R.id.tv_account_logout : R.id.tv_change_pwd).performClick();
        Intent checking = next(CheckingEnvironmentActivity.class);
        assertEquals(from, checking.getIntExtra("from", 0));
        // Only the check screen's start is driven here; the caller then expects the pass or fail
        // screen that it starts.
        open(CheckingEnvironmentActivity.class, checking);
        return security;
    }

    private static String rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Measuring and laying out within a 1000x2000 box makes the RecyclerView create the row
        // views that getChildCount reads; without this step the result would be an empty string.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView desc = row.findViewById(R.id.tv_project_desc);
            // Each row becomes its name, then ':' and the description only while that description
            // is visible, then ';'. For example, one row with a visible description and one
            // without give "钱包余额:钱包中仍有余额未提现;上班打卡;".
            out.append(((TextView) row.findViewById(R.id.tv_project_name)).getText())
                    .append(desc.getVisibility() == View.VISIBLE ? ":" + desc.getText() : "").append(';');
        }
        return out.toString();
    }

    @Test
    public void changePhoneAfterThePassedCheck() throws InterruptedException {
        login("13900139000");
        checkFrom(1);
        Intent passed = next(CheckEnvironmentSuccessActivity.class);
        open(CheckEnvironmentSuccessActivity.class, passed).findViewById(R.id.tv_continue).performClick();
        open(ModifyAccountWarnActivity.class, next(ModifyAccountWarnActivity.class)).findViewById(R.id.tv_continue).performClick();

        Activity change = open(UpdateTelephoneActivity.class, next(UpdateTelephoneActivity.class));
        type(change, R.id.telNum_et, "13500135000");
        codes(change);
        // Confirming the new number must end at LoginActivity. A fresh one-key login with that
        // number must then give user id 1002, the id this class's other tests also check.
        change.findViewById(R.id.tv_telephone_confirm).performClick();
        next(LoginActivity.class);

        oneKey("13500135000");
        assertEquals("1002", new SharePrefrence().getUserId());
    }

    @Test
    public void onShiftTheCheckFailsAndSmsReverifies() throws InterruptedException {
        login("13800138000");
        // The scan call's result and error are both ignored; what counts is the backend state it
        // leaves, and with that state the following check must fail.
        new HourlyWorkerServiceCase().scanCodeToIntoWarehouse(61, "61", 0, "").subscribe(r -> { }, e -> { });
        Session.pass();
        checkFrom(1);
        Intent failed = next(CheckEnvironmentFailActivity.class);
        open(CheckEnvironmentFailActivity.class, failed).findViewById(R.id.tv_continue).performClick();
        Intent verify = next(EnvironmentVerifyActivity.class);
        // The verify screen must receive entry number 1 from the failed check, and after the SMS
        // step it must lead on to UpdateTelephoneActivity just as the passed path does.
        assertEquals(1, verify.getIntExtra("from", 0));

        Activity sms = open(EnvironmentVerifyActivity.class, verify);
        codes(sms);
        sms.findViewById(R.id.tv_telephone_confirm).performClick();
        next(UpdateTelephoneActivity.class);
    }

    @Test
    public void passwordChangeWarnsThenChecksThePhone() throws InterruptedException {
        login("13900139000");
        // Entry 3 takes the password button; after both continue taps, the flow must reach
        // CheckTelephoneActivity.
        checkFrom(3);
        open(CheckEnvironmentSuccessActivity.class, next(CheckEnvironmentSuccessActivity.class)).findViewById(R.id.tv_continue).performClick();
        open(ModifyPwdWarnActivity.class, next(ModifyPwdWarnActivity.class)).findViewById(R.id.tv_continue).performClick();
        next(CheckTelephoneActivity.class);
    }

    @Test
    public void deleteAnAccountWithNothingBlocking() throws InterruptedException {
        login("13900139000");
        checkFrom(2);
        Activity passed = open(CheckLogoutSuccessActivity.class, next(CheckLogoutSuccessActivity.class));
        // With nothing blocking, neither row shows a description.
        assertEquals("钱包余额;上班打卡;", rows(passed));
        passed.findViewById(R.id.tv_continue).performClick();

        Activity notice = open(LogoutWarnActivity.class, next(LogoutWarnActivity.class));
        // The notice masks the middle four digits of the number: 13900139000 is shown as
        // 139****9000.
        assertEquals("将139****9000所绑定的账号注销", ((TextView) notice.findViewById(R.id.tv_bind_account)).getText().toString());
        ((CheckBox) notice.findViewById(R.id.cb_agree)).setChecked(true);
        notice.findViewById(R.id.tv_continue).performClick();

        Activity verify = open(LogoutVerifyActivity.class, next(LogoutVerifyActivity.class));
        codes(verify);
        verify.findViewById(R.id.tv_telephone_confirm).performClick();
        // The latest dialog's tv_right confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The deleted user's main tabs and account screens must not stay under the login screen.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // ANDing with both flags and comparing the result to the mask requires each flag to be
        // set; an Intent with NEW_TASK alone would keep only that bit and fail.
        assertEquals(clearTask, next(LoginActivity.class).getFlags() & clearTask);

        oneKey("13900139000");
        // After deletion, the same number must log into an id other than 1002.
        assertNotEquals("1002", new SharePrefrence().getUserId());
    }

    @Test
    public void walletBalanceBlocksDeletion() throws InterruptedException {
        login("13800138000");
        checkFrom(2);
        Activity failed = open(CheckLogoutFailActivity.class, next(CheckLogoutFailActivity.class));
        // For 13800138000 the wallet row's description is visible, and its text is part of the
        // expected string.
        assertEquals("钱包余额:钱包中仍有余额未提现;上班打卡;", rows(failed));
    }

    @Test
    public void numberOfAnotherAccountMovesAfterItsCancel() throws InterruptedException {
        login("13900139000");
        // Opens the change-phone screen directly, without the environment check, and targets a
        // number that is already bound to another account.
        Activity change = open(UpdateTelephoneActivity.class, new Intent());
        type(change, R.id.telNum_et, "13700137000");
        type(change, R.id.et_img_code, latest("imagecode"));
        change.findViewById(R.id.tv_get_code).performClick();
        Session.pass();
        // tv_ensure on the dialog raised by the code request continues the flow, which must start
        // PhoneBindConflictActivity carrying the conflicting number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Intent conflict = next(PhoneBindConflictActivity.class);
        assertEquals("13700137000", conflict.getStringExtra("conflict_tel"));

        Activity screen = open(PhoneBindConflictActivity.class, conflict);
        screen.findViewById(R.id.tv_verify).performClick();
        Session.pass();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_code)).setText(latest("sms"));
        // The SMS code for the conflicting number is confirmed, and two Session.pass() calls
        // follow before that account's id and check rows are read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Session.pass();
        Session.pass();
        assertEquals("ID: 1003", ((TextView) screen.findViewById(R.id.tv_id_conflict)).getText().toString());
        assertEquals("钱包余额;上班打卡;", rows(screen));

        // Cancelling the other account needs the agree box in the next dialog ticked before its
        // tv_ensure. After that comes the login screen, and a login with 13700137000 must reach id
        // 1002.
        screen.findViewById(R.id.tv_ensure).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_agree)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        next(LoginActivity.class);

        oneKey("13700137000");
        assertEquals("1002", new SharePrefrence().getUserId());
    }
}
