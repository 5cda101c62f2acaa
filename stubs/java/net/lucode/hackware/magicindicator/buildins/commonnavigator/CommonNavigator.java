package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MagicIndicator's common navigator: a row of the adapter's title views (sharing the
 * width equally in adjust mode) with the adapter's indicator drawn over them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        // Titles go in a LinearLayout that never scrolls, unlike the library, which holds them in
        // a horizontal scroll view outside adjust mode.
        titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        addView(titles, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        if (indicator instanceof View) removeView((View) indicator);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titles.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onPageSelected(Math.min(selected, Math.max(count - 1, 0)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View t = titles.getChildAt(i);
            bounds.add(new Rect(t.getLeft(), t.getTop(), t.getRight(), t.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the indicator follows the scroll; the library also tells the titles as they are
        // entered and left.
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    /**
     * The state is dropped here; the library keeps it and passes it on to its indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
