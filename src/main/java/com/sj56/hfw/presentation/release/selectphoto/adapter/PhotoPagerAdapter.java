/*
 * Shows a list of image paths as swipeable pages, one zoomable PhotoView per page, each loaded by
 * Glide from a web URL or a local file. instantiateItem inflates the page, adds it to the
 * container and returns the view itself as the page key, which isViewFromObject checks by identity
 * and destroyItem removes. Taps and long presses on a page go to optional listeners set after
 * construction. Because getItemPosition returns POSITION_NONE, every data-set change rebuilds all
 * pages.
 */
package com.sj56.hfw.presentation.release.selectphoto.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    public PhotoViewClickListener listener;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<String> paths = new ArrayList<>();
    private ImageOnLongClickListener mImageOnLongClickListener;

    public PhotoPagerAdapter(Context context, List<String> paths) {
        mContext = context;
        // The caller's list is kept as is, not copied, so the caller's later edits show up once
        // the pager is notified; the initial empty list is replaced here.
        this.paths = paths;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnImageOnLongClickListener(ImageOnLongClickListener imageOnLongClickListener) {
        mImageOnLongClickListener = imageOnLongClickListener;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_preview, container, false);
        final PhotoView imageView = (PhotoView) itemView.findViewById(R.id.iv_pager);
        String path = paths.get(position);
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        // If loading fails, the default_error drawable is shown in its place.
        Glide.with(mContext)
                .load(uri)
                .error(R.drawable.default_error)
                .crossFade()
                .into(imageView);
        // The position is captured when the page is built; rebuilding on every change keeps it in
        // step with the list.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImageOnLongClickListener != null) {
                    Log.e("oss", "onLongClick: " + position);
                    mImageOnLongClickListener.onImageOnLongClickListener(position, v);
                }
                // Returning false leaves the long press unconsumed, so other handlers still
                // receive it.
                return false;
            }
        });
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null)
                    listener.OnPhotoTapListener(view, x, y);
            }
        });
        // The page must be added to the container here, and the returned view becomes the key
        // passed back to destroyItem and isViewFromObject.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every existing page as gone, so notifyDataSetChanged recreates pages instead of
        // reusing stale ones after paths change.
        return PagerAdapter.POSITION_NONE;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }

    public interface ImageOnLongClickListener {
        void onImageOnLongClickListener(int position, View view);
    }
}
