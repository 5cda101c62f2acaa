/*
 * Umeng notification-click activity: on creation it shows its layout and at once launches
 * MainActivity, and any message it receives is logged from the intent's "body" extra.
 */
package com.sj56.hfw.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.MainActivity;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static final String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i(TAG, body);
    }
}
