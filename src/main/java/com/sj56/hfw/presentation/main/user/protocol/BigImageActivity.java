/*
 * Shows one full-size certificate image, picked by the integer "type" extra that
 * CertificationActivity sends.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import android.widget.ImageView;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.base.BaseVMActivity;

public class BigImageActivity extends BaseVMActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back_toolbar).setOnClickListener((v) -> finish());
        ImageView imageView=(ImageView)findViewById(R.id.iv_preview);
        // A missing extra defaults to 1. Type 1 shows the business license, 2 shows the second
        // image, and any other value leaves the layout's own image.
        int  type =getIntent().getIntExtra("type",1);
        if(type==1){
            imageView.setImageResource(R.drawable.img_company_business_license);
        }else if(type==2){
            imageView.setImageResource(R.drawable.img_company_human_license);
        }
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }
}
