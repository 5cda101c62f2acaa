/*
 * Supplies one TextView per string to the flow layout, inflated from the feature tag layout and
 * showing the string as its text.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.vendor.flowlayout.FlowLayout;
import com.sj56.hfw.vendor.flowlayout.TagAdapter;

import java.util.List;

public class FloatLayoutAdapter extends TagAdapter<String> {
    private Context context;

    public FloatLayoutAdapter(Context context,List<String> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String bean) {
        // A new view is inflated for every tag; none is reused.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_feature, null, false);
        textView.setText(bean);
        return textView;
    }
}
