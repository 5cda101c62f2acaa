/*
 * Shows one text message whose title and content arrive as the "title" and "content" intent
 * extras. Each value is applied only when it is non-empty, so a missing extra leaves the layout's
 * own text in place. onCreate sets dark status bar text through ImmersionBar, and onDestroy
 * releases it.
 */
package com.sj56.hfw.presentation.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.ImmersionBar;

public class TextMessageDetailActivity extends AppCompatActivity {
        String title;
        String content;

    protected ImmersionBar mImmersionBar;
    TextView tvTitle;
    TextView tvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_message_detail);
        setStatusBar();
        findViewById(R.id.left_img_iv).setOnClickListener(view -> finish());
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            // Pairs with setStatusBar, which runs on every create, so each instance releases the
            // bar it set up.
            mImmersionBar.destroy();
        }
    }
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
