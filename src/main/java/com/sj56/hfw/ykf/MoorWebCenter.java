/*
 * Opens the customer service page in the shared web view screen. It fills in the page address only
 * when the caller gave none, then sets the title.
 */
package com.sj56.hfw.ykf;

import android.os.Bundle;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.network.retrofit.NetMgr;
import com.sj56.hfw.presentation.WebViewActivity;

/**
 * 在线客服：在网页页面中打开七陌客服中心
 */
public class MoorWebCenter extends WebViewActivity {
    /**
     * 客服中心地址；设置了 hfw.api.base 时指向本机
     */
    private static final String KEFU_URL = "https://kefu.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A link already put in the intent by the caller is kept.
        if (getIntent().getStringExtra("link") == null) {
            // The apiBase value, or the fixed address when it is null, is joined directly to
            // "kefu/index.html", so it must end with a slash.
            getIntent().putExtra("link", (NetMgr.apiBase() == null ? KEFU_URL : NetMgr.apiBase()) + "kefu/index.html");
        }
        // The link extra is set before super.onCreate runs, so it is already in the intent during
        // the base activity's onCreate.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_tv)).setText("在线客服");
    }
}
