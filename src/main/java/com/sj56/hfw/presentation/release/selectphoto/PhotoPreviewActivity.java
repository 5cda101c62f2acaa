package com.sj56.hfw.presentation.release.selectphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.release.selectphoto.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 图片预览：左右滑动查看 extra_photos 中的图片，从 extra_current_item 开始；extra_delete_enable 时可删除当前
 * 图片（结果以 extra_photos 返回），extra_is_noneed_bar 时不显示顶部栏，点击图片返回
 */
public class PhotoPreviewActivity extends Activity {
    private ArrayList<String> paths;
    private PhotoPagerAdapter adapter;
    private ViewPager viewPager;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra("extra_photos");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        viewPager = findViewById(R.id.vp_photos);
        tvIndex = findViewById(R.id.tv_index);
        findViewById(R.id.rl_bar).setVisibility(intent.getBooleanExtra("extra_is_noneed_bar", false) ? View.GONE : View.VISIBLE);
        View delete = findViewById(R.id.tv_delete);
        delete.setVisibility(intent.getBooleanExtra("extra_delete_enable", false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> deleteCurrent());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        adapter = new PhotoPagerAdapter(this, paths);
        adapter.setPhotoViewClickListener((view, x, y) -> onBackPressed());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        viewPager.setCurrentItem(intent.getIntExtra("extra_current_item", 0));
        showIndex();
    }

    private void showIndex() {
        tvIndex.setText(getString(R.string.photo_preview_index, viewPager.getCurrentItem() + 1, paths.size()));
    }

    private void deleteCurrent() {
        paths.remove(viewPager.getCurrentItem());
        if (paths.isEmpty()) {
            onBackPressed();
            return;
        }
        adapter.notifyDataSetChanged();
        showIndex();
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putStringArrayListExtra("extra_photos", paths);
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }
}
