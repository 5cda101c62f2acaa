/*
 * Models three levels with two classes. The outer bean and CityBean carry names, while the lowest
 * level is a plain string list with no further nesting.
 */
package com.sj56.hfw.data.models.city;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区数据 (province.json): a province with its cities, each city with its districts.
 */
public class JsonBean implements IPickerViewData, Serializable {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The picker shows exactly the parsed name for this level.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
