package com.sj56.hfw.data.models.city;

/**
 * Implemented by items shown in a picker; the returned text is what the picker displays.
 */
public interface IPickerViewData {
    /**
     * 标签内容
     *
     * @return 返回标签内容
     */
    String getPickerViewText();
}
