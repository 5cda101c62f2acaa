/*
 * Response of cities held as a map from a string group key to that group's CityEntity list, rather
 * than as one flat list.
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CityListResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * 按首字母分组
         */
        private Map<String,List<CityEntity>> area;

        /**
         * Returns the map as stored, or null when the response has no area.
         */
        public Map<String,List<CityEntity>> getArea() {
            return area;
        }
    }
}
