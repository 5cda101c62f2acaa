/*
 * Opens a Flutter screen and hands it a map of start values. start packs the map into the launch
 * intent, onCreate reads it back, and configureFlutterEngine sets up two method channels. The
 * Flutter-to-native channel answers Dart calls. The native-to-Flutter channel delivers the map
 * about 100 ms after setup.
 */
package com.sj56.hfw.presentation.user.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj56.hfw.utils.SharePrefrence;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MyFlutterActivity extends FlutterActivity {

    private static final String TAG = "MyFlutterActivity";

    public static final String INIT_PARAMS = "initParams";
    public static final String METHOD_CHANNEL_FLUTTER_TO_NATIVE = "hfw.flutterToNative";
    public static final String METHOD_CHANNEL_NATIVE_TO_FLUTTER = "hfw.nativeToFlutter";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers launch from a Context that is not an Activity, such as
     * the application. The map travels as a Serializable extra.
     */
    public static void start(Context context, HashMap initParams) {
        SharePrefrence sharePrefrence = new SharePrefrence();
        sharePrefrence.getToken();
        Intent i = new Intent(context, MyFlutterActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(INIT_PARAMS, initParams);
        context.startActivity(i);
    }

    HashMap initParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate attaches the engine and calls configureFlutterEngine, so this field is
        // set after the channels exist. It stays null when the intent carries no such extra.
        initParams = (HashMap) getIntent().getSerializableExtra(INIT_PARAMS);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        MethodChannel flutterToNative = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), METHOD_CHANNEL_FLUTTER_TO_NATIVE);
        // Only the method name "back" is recognised, and it only logs. Every other name gets
        // notImplemented, which the Dart caller sees as a missing-plugin error.
        flutterToNative.setMethodCallHandler((call, result) -> {
            if (call.method.equals("back")) { //接收flutter回调
                Log.e("MyFlutterAct", "收到消息啦");
            } else {
                result.notImplemented();
            }
        });


        MethodChannel methodChannelN2F = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), METHOD_CHANNEL_NATIVE_TO_FLUTTER);

        // 延迟把初始参数发送给flutter
        Timer timer = new Timer();
        // The Timer fires once, on its own background thread, after 100 ms. Because the task reads
        // initParams when it runs, it picks up the value onCreate assigned. runOnUiThread is
        // needed because channel calls must be made on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Replies from Flutter are ignored: all three callbacks are empty, so a
                    // failure on the Dart side goes unnoticed here.
                    methodChannelN2F.invokeMethod("initialMethod", initParams, new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object o) {
                        }

                        @Override
                        public void error(String s, @Nullable String s1, @Nullable Object o) {
                        }

                        @Override
                        public void notImplemented() {
                        }
                    });
                });
            }
        }, 100);


        withNewEngine().build(this);
    }

}
