package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stands in for Flutter's host activity: it makes an engine and lets the subclass configure it
 * (no Dart UI runs here, so its screen is empty).
 */
public class FlutterActivity extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
    }

    /**
     * Empty here; Flutter's own version registers the app's generated plugins on the engine.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(FlutterActivity.class);
    }

    /** Builds the intent that starts a Flutter activity with a new engine. */
    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activity;

        protected NewEngineIntentBuilder(Class<? extends FlutterActivity> activity) {
            this.activity = activity;
        }

        public Intent build(Context context) {
            return new Intent(context, activity);
        }
    }
}
