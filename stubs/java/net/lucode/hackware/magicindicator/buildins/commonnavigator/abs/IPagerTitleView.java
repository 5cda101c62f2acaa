package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stands in for MagicIndicator's title view type (told when its page is selected or left). */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
