/*
 * Builds the About and rights screens under two rules: Session.noon fixes the clock, and
 * BackendRule serves the app's requests. Navigation is checked one hop at a time: next asserts
 * which activity the last action started and returns its Intent, which the test then builds.
 * Permission answers go through the application shadow, either set before a screen opens or, for
 * the support call, granted and delivered as the result of the activity's own request.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.upgrade.NetStatusBroadcastReceiver;
import com.sj56.hfw.dialog.CodeUpdateDialog;
import com.sj56.hfw.presentation.WebViewLoginPolicyActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * About (call support in working hours, certificates) and the rights protection hub (agreements,
 * permission status, message preferences).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndRightsTest {
    @Rule
    public final ExternalResource noon = Session.noon();

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        // Only checkUpdateOffersTheNewestVersion sets this property; clearing it keeps a newer
        // server version out of later tests.
        System.clearProperty("stubs.upgrade.newestVersion");
    }

    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = Session.nextStarted();
        // A wrong screen fails here, with both class names in the message.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void supportCallIsDialledOnceThePhonePermissionIsAllowed() throws InterruptedException {
        // The phone's clock stands at noon (rule noon), within the service hours 09:00-21:00.
        Session.login("13800138000");
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Session.pass();
        // Inside service hours, contacting support first shows a confirmation dialog holding the
        // number.
        about.findViewById(R.id.tv_contact_service).performClick();
        assertEquals("400 000 0000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        // Confirming asks for CALL_PHONE rather than dialling at once.
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Feeds the grant back along the path Activity uses for permission results, keyed by the
        // "@android:requestPermissions:" who string; new int[1] holds 0, which is
        // PERMISSION_GRANTED.
        shadowOf(about).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[1]));
        Intent call = Session.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is dialled as written, spaces included.
        assertEquals("tel:400 000 0000", call.getDataString());
    }

    @Test
    public void checkUpdateOffersTheNewestVersion() throws InterruptedException {
        Session.login("13800138000");
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Session.pass();
        about.findViewById(R.id.ll_check_update).performClick();
        // With no newestVersion set, the check finds nothing newer.
        Session.pass();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast);
        assertEquals(about.getString(R.string.has_no_new_version), toast.getText().toString());

        // the app's 5.12 is newer than 5.9
        System.setProperty("stubs.upgrade.newestVersion", "5.9");
        // Clears recorded toasts, so the next read cannot return the first toast again.
        ShadowToast.reset();
        about.findViewById(R.id.ll_check_update).performClick();
        Session.pass();
        toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast);
        assertEquals(about.getString(R.string.has_no_new_version), toast.getText().toString());

        System.setProperty("stubs.upgrade.newestVersion", "5.13.0");
        // 5.13.0 is above the app's version, so this time the upgrade dialog opens instead of a
        // toast.
        about.findViewById(R.id.ll_check_update).performClick();
        Session.pass();
        assertEquals("V5.13.0", ((CodeUpdateDialog) ShadowDialog.getLatestDialog()).tvUpgradeCode.getText().toString());
    }

    @Test
    public void closedAboutPageLeavesNoReceiver() throws InterruptedException {
        Session.login("13800138000");
        // setup followed by destroy runs the whole lifecycle, so any receiver About registered has
        // to be unregistered by the end.
        Robolectric.buildActivity(AboutActivity.class).setup().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof NetStatusBroadcastReceiver);
        }
    }

    @Test
    public void certificateOpensFullScreen() throws InterruptedException {
        Session.login("13800138000");
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.ll_certification).performClick();
        Activity certificates = Robolectric.buildActivity(CertificationActivity.class, next(CertificationActivity.class)).setup().get();
        certificates.findViewById(R.id.iv_2).performClick();
        // The second certificate opens full screen with type 2.
        assertEquals(2, next(BigImageActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void rightsHubOpensThePrivacyPolicy() throws InterruptedException {
        Session.login("13800138000");
        Activity hub = Robolectric.buildActivity(UserRightsProtectActivity.class).setup().get();
        hub.findViewById(R.id.cl_service).performClick();
        Activity agreements = Robolectric.buildActivity(ServiceProtocolActivity.class, next(ServiceProtocolActivity.class)).setup().get();
        Session.pass();
        agreements.findViewById(R.id.tv_privacy_policy).performClick();
        Intent policy = next(WebViewLoginPolicyActivity.class);
        // The privacy policy opens with type "3" and a link to the policy anchor.
        assertEquals("3", policy.getStringExtra("type"));
        assertTrue(policy.getStringExtra("link").endsWith("#policy2021"));
    }

    @Test
    public void permissionStatusFollowsWhatWasAllowed() throws InterruptedException {
        Session.login("13800138000");
        // Location is granted and camera denied before the hub opens, so each status row has a
        // known state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity hub = Robolectric.buildActivity(UserRightsProtectActivity.class).setup().get();
        hub.findViewById(R.id.cl_permission).performClick();
        Activity status = Robolectric.buildActivity(PermissionManagerActivity.class, next(PermissionManagerActivity.class)).setup().get();
        // An allowed permission reads open, and a denied one reads go_to_set.
        assertEquals(status.getString(R.string.open), ((TextView) status.findViewById(R.id.tv_location_status)).getText().toString());
        assertEquals(status.getString(R.string.go_to_set), ((TextView) status.findViewById(R.id.tv_camera_status)).getText().toString());
    }

    @Test
    public void messagePreferenceIsKept() throws InterruptedException {
        Session.login("13800138000");
        Activity hub = Robolectric.buildActivity(UserRightsProtectActivity.class).setup().get();
        hub.findViewById(R.id.cl_msg_manager).performClick();
        Intent open = next(MsgManagerActivity.class);
        Activity prefs = Robolectric.buildActivity(MsgManagerActivity.class, open).setup().get();
        CompoundButton push = prefs.findViewById(R.id.tv_push_swtich);
        // The test starts from whatever state is stored, so it holds whatever the default is.
        boolean was = push.isChecked();
        push.performClick();

        // A second instance built from the same Intent reads the stored preference, so the toggle
        // has to outlast the first activity.
        Activity again = Robolectric.buildActivity(MsgManagerActivity.class, open).setup().get();
        assertEquals(!was, ((CompoundButton) again.findViewById(R.id.tv_push_swtich)).isChecked());
    }
}
