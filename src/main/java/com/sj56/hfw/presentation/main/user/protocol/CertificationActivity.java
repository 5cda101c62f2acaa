/*
 * Lists two certificate thumbnails under a fixed toolbar title. Tapping one opens BigImageActivity
 * with "type" 1 or 2, the same key and values that BigImageActivity reads to choose the full-size
 * image.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.base.BaseVMActivity;

public class CertificationActivity extends BaseVMActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.tv_title_toolbar)).setText("相关资质");
        ImageView imageView =(ImageView)findViewById(R.id.iv_1);
        ImageView imageView2 =(ImageView)findViewById(R.id.iv_2);
        findViewById(R.id.iv_back_toolbar).setOnClickListener((v) -> finish());
        // The first thumbnail sends type 1 and the second sends type 2; swapping them would swap
        // the images BigImageActivity shows.
        imageView.setOnClickListener((v) -> {
            Bundle bundle=new Bundle();
            bundle.putInt("type",1);
            gotoActivity(BigImageActivity.class,bundle);
        });
        imageView2.setOnClickListener((v) -> {
            Bundle bundle=new Bundle();
            bundle.putInt("type",2);
            gotoActivity(BigImageActivity.class,bundle);
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }
}
