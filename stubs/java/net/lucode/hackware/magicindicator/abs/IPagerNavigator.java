package net.lucode.hackware.magicindicator.abs;

/** Stands in for MagicIndicator's navigator type: what a MagicIndicator shows and moves with the pager. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
