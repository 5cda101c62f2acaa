package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import stubs.device.DeviceInput;
import stubs.server.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * The phone runner's session (stands in for the device): Robolectric boots the application
 * ({@code HfwApp}); this starts the backend stand-in on 127.0.0.1, points the app's API hosts at it
 * (system property {@code hfw.api.base}), starts the launcher activity of the manifest and plays the steps of
 * the system property {@code phone.steps}, separated by ';':
 * {@code tap:ID} ({@code ID#N}: the N-th view with that id, {@code ID@N}: the N-th row or page of that list,
 * pager or banner, {@code ID@N/CHILD}: a view in that row), {@code tapText:TEXT} (a view or a clickable span), {@code long:ID} (a disabled view takes no tap or press),
 * {@code type:ID=TEXT} (TEXT {@code $sms} or {@code $imagecode}: the latest SMS code
 * received, the image code on screen), {@code ime:ID} (the keyboard's action key), {@code back}, {@code wait:MS},
 * {@code allow} / {@code deny} (the open permission prompt), {@code notification:N}, {@code restart},
 * {@code jsapi:NAME=JSON}, {@code js:METHOD=ARG}, {@code webnav:URL} (what an H5 page does), and what the device delivers,
 * as {@code KIND:VALUE} (handed to {@link DeviceInput}): {@code scan:CODE}, {@code push:JSON},
 * {@code location:LAT,LNG[,CITY,ADDRESS]}, {@code onekey:TOKEN}, {@code face:pass,SIMILARITY} and the others the
 * stand-ins in stubs/ read.
 * Camera and gallery requests are answered with the photo of {@code photo:PATH}. Taps and texts reach the top
 * window only. After each step it prints the foreground activity, the texts of the top window, new toasts,
 * posted notifications and an open permission prompt, and saves a PNG of
 * the screen under {@code phone.out} (default target/phone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneSession {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Each screen started for a result: its caller and the intent it was started with. */
    private final Map<ActivityController<? extends Activity>, Object[]> resultTo = new IdentityHashMap<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<String> denials = new HashSet<>();
    private int toastsSeen;
    private String lastToast;
    private File out;

    @Test
    public void play() throws Exception {
        // Started inside the sandbox, so the codes it sends reach the phone's DeviceInput.
        Backend backend = Backend.start(0);
        System.setProperty("hfw.api.base", backend.url());
        System.out.println("== backend stand-in on " + backend.url());
        try {
            playSteps();
        } finally {
            backend.stop();
        }
    }

    private void playSteps() throws Exception {
        out = new File(System.getProperty("phone.out", "target/phone"));
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== boot: " + app.getClass().getName() + ", launcher " + launch.getComponent().getClassName());
        installCameraAndGallery(app);
        launch(launch);
        waitFor(1000);
        System.out.println("== step 0: start");
        report(0);
        String[] steps = System.getProperty("phone.steps", "").split(";");
        int n = 0;
        for (String raw : steps) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            n++;
            System.out.println("== step " + n + ": " + step);
            play(step);
            report(n);
        }
    }

    private void play(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap":
                touch(target(arg));
                break;
            case "tapText":
                tapText(arg);
                break;
            case "long":
                View pressed = target(arg);
                // performLongClick skips the touch events and the long-press delay a finger goes
                // through.
                if (enabled(pressed)) pressed.performLongClick();
                break;
            case "type":
                int eq = arg.indexOf('=');
                View e = find(arg.substring(0, eq));
                if (!(e instanceof TextView)) throw new AssertionError("no text field with id " + arg.substring(0, eq));
                ((TextView) e).setText(received(arg.substring(eq + 1)));
                break;
            case "ime":
                View field = find(arg);
                if (!(field instanceof TextView)) throw new AssertionError("no text field with id " + arg);
                // the key the keyboard shows for the field: its imeOptions action, else "done"
                int action = ((TextView) field).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED) action = EditorInfo.IME_ACTION_DONE;
                System.out.println("   (keyboard action " + action + (action == EditorInfo.IME_ACTION_SEARCH ? ": search" : action == EditorInfo.IME_ACTION_DONE ? ": done" : "") + ")");
                ((TextView) field).onEditorAction(action);
                break;
            case "back":
                View top = topWindow();
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                waitFor(Long.parseLong(arg));
                break;
            case "allow":
            case "deny":
                answerPermissions(verb.equals("allow"));
                break;
            case "notification":
                tapNotification(Integer.parseInt(arg));
                break;
            case "restart":
                restart();
                break;
            case "jsapi":
                int je = arg.indexOf('=');
                boolean handled = MPNebula.dispatch(je < 0 ? arg : arg.substring(0, je), je < 0 ? "{}" : arg.substring(je + 1));
                System.out.println("   (jsapi " + (handled ? "handled by a plugin" : "taken by no plugin") + ")");
                break;
            case "js":
                callJavascriptInterface(arg);
                break;
            case "webnav":
                navigate(arg);
                break;
            case "location":
                // a phone that has a position has its location services on
                shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
                DeviceInput.deliver(verb, arg);
                break;
            default:
                // what the device delivers: a scanned code, a push, a location, a one-key token,
                // a face check, a photo for the camera or gallery ...
                DeviceInput.deliver(verb, arg);
        }
        waitFor(300);
    }

    /**
     * The text to type: as given, or for {@code $sms} / {@code $imagecode} the latest SMS code the
     * phone received / the image code on screen, as the person holding the phone would read them.
     */
    private static String received(String text) {
        if (!text.startsWith("$")) return text;
        String latest = null;
        for (String v; (v = DeviceInput.take(text.substring(1))) != null; ) latest = v;
        if (latest == null) throw new AssertionError("nothing received for " + text);
        return latest;
    }

    /** Lets time pass on the looper clock and in real time, so delayed messages and background calls finish. */
    private void waitFor(long ms) throws Exception {
        // Time passes in 50 ms steps: wait:120 lets 150 ms pass, where a phone would let 120.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts what the app asked to start and drops what it finished, as the system would. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
        Map<Intent, Integer> forResult = new IdentityHashMap<>();
        if (!stack.isEmpty()) {
            ShadowActivity any = shadowOf(stack.get(0).get());
            for (ShadowActivity.IntentForResult r; (r = any.getNextStartedActivityForResult()) != null; ) {
                forResult.put(r.intent, r.requestCode);
            }
        }
        for (Intent next : started) {
            Intent sent = next;
            ActivityController<? extends Activity> caller = forResult.containsKey(next) && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
            Intent target = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            if (target != null && target.getComponent() == null) {
                ResolveInfo own = app.getPackageManager().resolveActivity(target, 0);
                if (own != null && app.getPackageName().equals(own.activityInfo.packageName)) {
                    next = new Intent(target).setClassName(app, own.activityInfo.name);
                }
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) continue; // the prompt: allow / deny
            // An intent for another app not started for a result opens nothing: this screen stays
            // resumed, where a phone would open that app and stop it.
            if (next.getComponent() == null) {
                if (caller != null) answerForOtherApp(caller, next, target);
                else System.out.println("   (intent for another app: " + next + ")");
                continue;
            }
            // Only CLEAR_TASK is read: CLEAR_TOP, SINGLE_TOP and manifest launch modes are not, so
            // each start adds a new instance where a phone may reuse one.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            ActivityController<? extends Activity> c = launch(next);
            if (c != null && caller != null) resultTo.put(c, new Object[] {caller, sent});
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // The finished screen is destroyed before the one below restarts; on a phone that
                // one resumes first and the finished one stops after.
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                Object[] to = resultTo.remove(c);
                ActivityController<? extends Activity> caller = to == null ? null : (ActivityController<? extends Activity>) to[0];
                if (caller != null && !stack.contains(caller)) caller = null;
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart();
                // The result reaches the caller before it resumes, as the system hands it on.
                if (caller != null) {
                    shadowOf(caller.get()).receiveResult((Intent) to[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
            }
        }
    }

    /**
     * Answers as the camera or the gallery does: the photo is device input {@code photo} (a file path), written to
     * {@code EXTRA_OUTPUT} or handed back as a uri; without one the person cancelled. Other apps are only noted.
     */
    private void answerForOtherApp(ActivityController<? extends Activity> caller, Intent sent, Intent intent) throws Exception {
        String action = intent == null ? null : intent.getAction();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && !Intent.ACTION_PICK.equals(action)
                && !Intent.ACTION_GET_CONTENT.equals(action)) {
            System.out.println("   (intent for another app: " + sent + ")");
            return;
        }
        String photo = DeviceInput.take("photo");
        int code = Activity.RESULT_CANCELED;
        Intent data = null;
        if (photo != null) {
            File file = new File(photo);
            code = Activity.RESULT_OK;
            data = new Intent();
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (OutputStream o = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                            : RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                        Files.copy(file.toPath(), o);
                    }
                } else {
                    // The whole photo is handed back; a phone's camera puts only a small thumbnail
                    // in data.
                    data.putExtra("data", BitmapFactory.decodeFile(photo));
                }
            } else {
                // The gallery hands back the photo's entry in the media store.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                Uri picked = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(picked)) {
                    Files.copy(file.toPath(), o);
                }
                data.setData(picked);
            }
        }
        System.out.println("   (" + action + " answered: " + (photo == null ? "cancelled" : photo) + ")");
        caller.pause().stop();
        caller.restart();
        shadowOf(caller.get()).receiveResult(sent, code, data);
        caller.resume();
    }

    /** The phone's own camera and gallery apps, so the app finds someone to take or pick a photo (see answerForOtherApp). */
    private static void installCameraAndGallery(Application app) throws Exception {
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        MediaStoreProvider store = new MediaStoreProvider();
        store.attachInfo(app, media);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Gallery");
        pm.addActivityIfNotPresent(gallery);
        for (String action : new String[] {Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT}) {
            IntentFilter byType = new IntentFilter(action);
            byType.addCategory(Intent.CATEGORY_DEFAULT);
            byType.addDataType("*/*");
            pm.addIntentFilterForActivity(gallery, byType);
            IntentFilter byUri = new IntentFilter(action);
            byUri.addCategory(Intent.CATEGORY_DEFAULT);
            byUri.addDataScheme("content");
            pm.addIntentFilterForActivity(gallery, byUri);
        }
    }

    /** Answers the open permission prompt of the top activity, as the system hands the answer to the app. */
    private void answerPermissions(boolean allow) {
        Activity top = stack.get(stack.size() - 1).get();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || answered.contains(request)) throw new AssertionError("no permission prompt is open");
        answered.add(request);
        Application app = RuntimeEnvironment.getApplication();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            // Allow grants every permission asked at once; on a phone each one can be answered
            // apart.
            if (allow) shadowOf(app).grantPermissions(permission);
            else if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // A first denial lets the app explain and ask again; a second one is final.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, denials.add(permission));
            }
            results[i] = app.checkSelfPermission(permission);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(top).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** Taps the N-th posted notification (counted from 1): its content intent fires as the system fires it. */
    private void tapNotification(int n) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] posted = manager.getActiveNotifications();
        if (n < 1 || n > posted.length) throw new AssertionError("no notification " + n + " (" + posted.length + " posted)");
        StatusBarNotification s = posted[n - 1];
        if ((s.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(s.getTag(), s.getId());
        if (s.getNotification().contentIntent == null) throw new AssertionError("notification " + n + " has no content intent");
        s.getNotification().contentIntent.send();
    }

    /**
     * Ends the app's process and starts it again from the launcher: the person leaves the app, the system drops
     * its screens, the application is created again (its onCreate) and the launcher activity starts. What the
     * app stored (preferences, files) stays.
     */
    private void restart() throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isDestroyed()) {
                if (i == stack.size() - 1) stack.get(i).pause().stop();
                a.finish();
                stack.get(i).destroy();
            }
        }
        stack.clear();
        resultTo.clear();
        for (View w : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) WindowManagerGlobal.getInstance().removeView(w, true);
        Application app = RuntimeEnvironment.getApplication();
        // Same JVM and Application object: static fields and the application's own fields keep
        // their values, which a new process would reset.
        app.onCreate();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        waitFor(1000);
    }

    /** The open WebView's {@code appSdk} object: calls METHOD with ARG on the bridge thread, as a page's script does. */
    private void callJavascriptInterface(String arg) throws Exception {
        int eq = arg.indexOf('=');
        String name = eq < 0 ? arg : arg.substring(0, eq);
        String value = eq < 0 ? null : arg.substring(eq + 1);
        Object sdk = shadowOf(webView()).getJavascriptInterface("appSdk");
        if (sdk == null) throw new AssertionError("the WebView has no appSdk object");
        Method method = null;
        for (Method m : sdk.getClass().getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && m.getParameterCount() == (value == null ? 0 : 1)) method = m;
        }
        if (method == null) throw new AssertionError("appSdk has no method " + name);
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        Method call = method;
        Object[] result = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        new Handler(bridge.getLooper()).post(() -> {
            try {
                result[0] = value == null ? call.invoke(sdk) : call.invoke(sdk, value);
            } catch (ReflectiveOperationException ex) {
                result[0] = ex.getCause() == null ? ex : ex.getCause();
            }
            done.countDown();
        });
        done.await(10, TimeUnit.SECONDS);
        bridge.quitSafely();
        if (result[0] instanceof Throwable) throw new AssertionError("appSdk." + name + " failed", (Throwable) result[0]);
        if (call.getReturnType() != void.class) System.out.println("   (appSdk." + name + " returned " + JSON.toJSONString(result[0]) + ")");
    }

    /** A navigation of the open WebView (a link, a redirect): its WebViewClient may take it; if not, the view loads it. */
    private void navigate(String url) {
        WebView view = webView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // isRedirect is always false and hasGesture always true, so even a redirect reaches the
        // client as a tapped link.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (client != null && client.shouldOverrideUrlLoading(view, request)) {
            System.out.println("   (the app took the navigation)");
        } else {
            view.loadUrl(url);
            System.out.println("   (the WebView loads " + url + ")");
        }
    }

    private WebView webView() {
        List<View> found = new ArrayList<>();
        collect(topWindow(), v -> v instanceof WebView, found);
        if (found.isEmpty()) throw new AssertionError("no WebView on screen");
        return (WebView) found.get(0);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen below stops before the new one is created; a phone pauses it, resumes the
            // new one and only then stops it.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            return c;
        } catch (ClassNotFoundException e) {
            System.out.println("   (no such activity: " + intent.getComponent().getClassName() + ")");
            return null;
        }
    }

    /**
     * The windows on screen, back to front as the window manager stacks them: a later screen above an earlier
     * one, a screen's dialogs above it and its popups above those. Windows left by a closed screen are gone.
     */
    private List<View> windows() {
        List<View> views = new ArrayList<>();
        Map<View, Integer> order = new IdentityHashMap<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()) continue;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            int owner = lp.token == null ? stack.size() : -1;
            for (int i = 0; i < stack.size(); i++) {
                Activity a = stack.get(i).get();
                View decor = a.getWindow().peekDecorView();
                if (v == decor || (lp.token != null && (lp.token == ReflectionHelpers.getField(a, "mToken")
                        || (decor != null && lp.token == decor.getWindowToken())))) owner = i;
            }
            if (owner < 0) continue;
            int layer = lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0
                    : lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? 2 : 1;
            order.put(v, owner * 3 + layer);
            views.add(v);
        }
        views.sort(Comparator.comparingInt(order::get));
        return views;
    }

    /** The window in front (a dialog, a popup or the top screen): the only one a person's finger reaches. */
    private View topWindow() {
        List<View> w = windows();
        if (w.isEmpty()) throw new AssertionError("no window on screen");
        return w.get(w.size() - 1);
    }

    /** The view with that id that is on screen (a page of a pager beside the shown one is not), else the first. */
    private View find(String idName) {
        List<View> all = findAll(idName);
        for (View v : all) if (onScreen(v)) return v;
        return all.isEmpty() ? null : all.get(0);
    }

    /** The shown views with that id in the top window, in layout order. */
    private List<View> findAll(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) collect(topWindow(), v -> v.getId() == id, found);
        return found;
    }

    /** Some of the view lies on the screen (not on a pager's page beside the shown one, nor scrolled away). */
    private static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private void collect(View v, Predicate<View> which, List<View> found) {
        if (!v.isShown()) return;
        if (which.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), which, found);
        }
    }

    /** {@code ID}, {@code ID#N} (the N-th view with that id) or {@code ID@N} (the N-th row or page of that list, pager or banner). */
    private View target(String spec) throws Exception {
        int hash = spec.lastIndexOf('#'), at = spec.lastIndexOf('@');
        if (hash > 0) {
            List<View> all = findAll(spec.substring(0, hash));
            int n = Integer.parseInt(spec.substring(hash + 1));
            if (n < 1 || n > all.size()) throw new AssertionError("no view " + spec + " on screen (" + all.size() + " with that id)");
            return all.get(n - 1);
        }
        if (at > 0) {
            // ID@N/CHILD: the view CHILD inside that row
            int slash = spec.indexOf('/', at);
            View row = row(spec.substring(0, at), Integer.parseInt(spec.substring(at + 1, slash < 0 ? spec.length() : slash)));
            if (slash < 0) return row;
            Application app = RuntimeEnvironment.getApplication();
            View child = row.findViewById(app.getResources().getIdentifier(spec.substring(slash + 1), "id", app.getPackageName()));
            if (child == null) throw new AssertionError("no view " + spec.substring(slash + 1) + " in that row");
            return child;
        }
        View v = find(spec);
        if (v == null) throw new AssertionError("no view with id " + spec + " on screen");
        return v;
    }

    /** Brings the N-th row or page (counted from 1, headers included) on screen and gives its view. */
    private View row(String idName, int n) throws Exception {
        View v = find(idName);
        if (v == null) throw new AssertionError("no view with id " + idName + " on screen");
        int position = n - 1;
        if (v instanceof Banner) {
            Banner banner = (Banner) v;
            if (banner.isInfiniteLoop() && banner.getRealCount() > 1) position++;
            v = banner.getViewPager2();
        }
        List<View> lists = new ArrayList<>();
        collect(v, x -> x instanceof RecyclerView || x instanceof AbsListView || x instanceof ViewPager || x instanceof ViewPager2, lists);
        if (lists.isEmpty()) throw new AssertionError(idName + " holds no list, pager or banner");
        View list = lists.get(0);
        if (list instanceof ViewPager2) {
            ((ViewPager2) list).setCurrentItem(position, false);
            list = ((ViewPager2) list).getChildAt(0);
        }
        if (list instanceof ViewPager) {
            ViewPager pager = (ViewPager) list;
            pager.setCurrentItem(position, false);
            settle();
            View page = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                        && (page == null || Math.abs(child.getLeft() - pager.getScrollX()) < Math.abs(page.getLeft() - pager.getScrollX()))) page = child;
            }
            if (page == null) throw new AssertionError(idName + " shows no page " + n);
            return page;
        }
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(position);
            settle();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) throw new AssertionError(idName + " has no row " + n);
            return holder.itemView;
        }
        AbsListView rows = (AbsListView) list;
        rows.setSelection(position);
        settle();
        View child = rows.getChildAt(position - rows.getFirstVisiblePosition());
        if (child == null) throw new AssertionError(idName + " has no row " + n);
        return child;
    }

    /** Lets the views lay out (a frame or two) without letting the person's time pass. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Taps the text view on screen in the top window that reads TEXT, else a clickable span reading TEXT (a finger
     * on it where it is drawn), else the first text view that contains TEXT.
     */
    private void tapText(String text) {
        List<View> found = new ArrayList<>();
        collect(topWindow(), v -> v instanceof TextView && onScreen(v) && text.equals(String.valueOf(((TextView) v).getText()).trim()), found);
        if (found.isEmpty() && touchSpan(text)) return;
        if (found.isEmpty()) collect(topWindow(), v -> v instanceof TextView && onScreen(v) && String.valueOf(((TextView) v).getText()).contains(text), found);
        if (found.isEmpty()) throw new AssertionError("no text " + text + " on screen");
        touch(found.get(0));
    }

    /** A finger down and up on the middle of the clickable span on screen that reads TEXT; false if there is none. */
    private boolean touchSpan(String text) {
        List<View> found = new ArrayList<>();
        collect(topWindow(), v -> v instanceof TextView && ((TextView) v).getText() instanceof Spanned && ((TextView) v).getLayout() != null
                && onScreen(v), found);
        for (View v : found) {
            TextView view = (TextView) v;
            Spanned spanned = (Spanned) view.getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                int start = spanned.getSpanStart(span), end = spanned.getSpanEnd(span);
                if (!text.equals(spanned.subSequence(start, end).toString().trim())) continue;
                Layout layout = view.getLayout();
                int middle = (start + end) / 2, line = layout.getLineForOffset(middle);
                float x = layout.getPrimaryHorizontal(middle) + 1 + view.getTotalPaddingLeft() - view.getScrollX();
                float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return true;
            }
        }
        return false;
    }

    /**
     * A finger on the view: the view itself if it takes clicks, else the row or the clickable view it lies in;
     * on a row or page that takes no clicks itself, the first view in it that does.
     */
    private void touch(View v) {
        if (!v.isClickable() && v instanceof ViewGroup && (v.getParent() instanceof RecyclerView || v.getParent() instanceof ViewPager)) {
            List<View> inside = new ArrayList<>();
            collect(v, View::isClickable, inside);
            if (!inside.isEmpty()) v = inside.get(0);
        }
        if (!enabled(v)) return;
        // Clicks go through performClick or performItemClick without touch events, so an
        // OnTouchListener or onTouchEvent of the view never sees this tap, unlike a finger's.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof AdapterView && !(at.getParent() instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                if (!at.isClickable()) {
                    list.performItemClick(at, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            if (at.isClickable()) {
                at.performClick();
                return;
            }
        }
        v.performClick();
    }

    /** A finger reaches only an enabled view: false, with a note, for one that is not or lies in a clickable parent that is not. */
    private static boolean enabled(View v) {
        View at = v;
        while (!at.isClickable() && at.getParent() instanceof View) at = (View) at.getParent();
        if (v.isEnabled() && at.isEnabled()) return true;
        String name = v.getClass().getSimpleName();
        try {
            name = v.getResources().getResourceEntryName(v.getId() != View.NO_ID ? v.getId() : at.getId());
        } catch (android.content.res.Resources.NotFoundException unnamed) {
            // a view without an id of the app's: its class names it
        }
        System.out.println("   view disabled: " + name);
        return false;
    }

    private void report(int n) throws Exception {
        Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        System.out.println("   activity: " + (top == null ? "(none: the app is closed)" : top.getClass().getName()));
        List<String> texts = new ArrayList<>();
        if (!windows().isEmpty()) collectTexts(topWindow(), texts);
        System.out.println("   texts: " + texts);
        ShadowActivity.PermissionsRequest prompt = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (prompt != null && !answered.contains(prompt)) {
            System.out.println("   permission prompt (allow / deny): " + String.join(", ", prompt.requestedPermissions));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            String text = toastText(toasts.get(toastsSeen));
            if (!text.equals(lastToast)) System.out.println("   toast: " + text);
            lastToast = text;
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] posted = manager.getActiveNotifications();
        if (posted.length > 0) {
            List<String> titles = new ArrayList<>();
            for (StatusBarNotification p : posted) {
                titles.add(p.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                        + p.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            System.out.println("   notifications: " + titles);
        }
        File png = new File(out, String.format("step-%02d.png", n));
        screenshot(png);
        System.out.println("   screen: " + png.getPath());
    }

    /** A toast's text: the text it was made with, or the texts of its own view (the app's toasts). */
    private static String toastText(Toast toast) {
        if (toast.getView() == null) return String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        List<View> found = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        collectAll(toast.getView(), found);
        for (View v : found) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        return String.join(" ", texts);
    }

    private static void collectAll(View v, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), found);
        }
    }

    private void collectTexts(View v, List<String> texts) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString().replace('\n', ' '));
            else if (v instanceof EditText && ((EditText) v).getHint() != null) texts.add("[" + ((EditText) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), texts);
        }
    }

    private void screenshot(File png) throws Exception {
        android.util.DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View w : windows()) {
            if (w.getWidth() == 0 || w.getHeight() == 0) continue;
            ViewGroup.LayoutParams lp = w.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
            }
            int save = canvas.save();
            // Each window smaller than the screen is centred; its gravity and x/y, which place
            // popups and bottom sheets on a phone, are not read.
            canvas.translate((dm.widthPixels - w.getWidth()) / 2f, w.getHeight() < dm.heightPixels ? (dm.heightPixels - w.getHeight()) / 2f : 0);
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
