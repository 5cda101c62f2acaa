package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import stubs.device.DeviceInput;
import stubs.server.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone runner's session (stands in for the device): Robolectric boots the application
 * ({@code HfwApp}); this starts the backend stand-in on 127.0.0.1, points the app's API hosts at it
 * (system property {@code hfw.api.base}), starts the launcher activity of the manifest and plays the steps of
 * the system property {@code phone.steps}, separated by ';':
 * {@code tap:ID}, {@code type:ID=TEXT} (TEXT {@code $sms} or {@code $imagecode}: the latest SMS code
 * received, the image code on screen), {@code back}, {@code wait:MS}, and what the device delivers,
 * as {@code KIND:VALUE} (handed to {@link DeviceInput}): {@code scan:CODE}, {@code push:JSON},
 * {@code location:LAT,LNG}, {@code onekey:TOKEN}, {@code face:pass,SIMILARITY} and the others the
 * stand-ins in stubs/ read.
 * After each step it prints the foreground activity and the texts on screen and saves a PNG of
 * the screen under {@code phone.out} (default target/phone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneSession {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Toast lastToast;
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
        launch(launch);
        waitFor(1000);
        report(0, "start");
        String[] steps = System.getProperty("phone.steps", "").split(";");
        int n = 0;
        for (String raw : steps) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            n++;
            play(step);
            report(n, step);
        }
    }

    private void play(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap":
                View v = find(arg);
                if (v == null) throw new AssertionError("no view with id " + arg + " on screen");
                v.performClick();
                break;
            case "type":
                int eq = arg.indexOf('=');
                View e = find(arg.substring(0, eq));
                if (!(e instanceof TextView)) throw new AssertionError("no text field with id " + arg.substring(0, eq));
                ((TextView) e).setText(received(arg.substring(eq + 1)));
                break;
            case "back":
                View top = topWindow();
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                waitFor(Long.parseLong(arg));
                break;
            default:
                // what the device delivers: a scanned code, a push, a location, a one-key token,
                // a face check ...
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
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts what the app asked to start and drops what it finished, as the system would. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("   (intent for another app: " + next + ")");
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            launch(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            System.out.println("   (no such activity: " + intent.getComponent().getClassName() + ")");
        }
    }

    private List<View> windows() {
        List<View> views = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) views.add(v);
        }
        return views;
    }

    private View topWindow() {
        List<View> w = windows();
        return w.get(w.size() - 1);
    }

    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) return null;
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = w.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private void report(int n, String step) throws Exception {
        System.out.println("== step " + n + ": " + step);
        Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        System.out.println("   activity: " + (top == null ? "(none: the app is closed)" : top.getClass().getName()));
        List<String> texts = new ArrayList<>();
        for (View w : windows()) collectTexts(w, texts);
        System.out.println("   texts: " + texts);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast && ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
        }
        File png = new File(out, String.format("step-%02d.png", n));
        screenshot(png);
        System.out.println("   screen: " + png.getPath());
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
            canvas.translate((dm.widthPixels - w.getWidth()) / 2f, w.getHeight() < dm.heightPixels ? (dm.heightPixels - w.getHeight()) / 2f : 0);
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
