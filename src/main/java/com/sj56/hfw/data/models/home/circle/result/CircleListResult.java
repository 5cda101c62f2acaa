/*
 * ActionResult whose data groups CircleInfoBean entries into three lists, allCircle, hotCircle and
 * myCircle; each of them is null until it is set.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;

import java.util.List;

public class CircleListResult extends ActionResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code outside CircleListResult can only create one through an
     * existing instance, as in result.new DataBean(). Nothing here keeps the three lists apart, so
     * one CircleInfoBean may sit in more than one of them.
     */
    public class DataBean {

        private List<CircleInfoBean> allCircle;
        private List<CircleInfoBean> hotCircle;
        private List<CircleInfoBean> myCircle;

        public List<CircleInfoBean> getAllCircle() {
            return allCircle;
        }

        public void setAllCircle(List<CircleInfoBean> allCircle) {
            this.allCircle = allCircle;
        }

        public List<CircleInfoBean> getHotCircle() {
            return hotCircle;
        }

        public void setHotCircle(List<CircleInfoBean> hotCircle) {
            this.hotCircle = hotCircle;
        }

        public List<CircleInfoBean> getMyCircle() {
            return myCircle;
        }

        public void setMyCircle(List<CircleInfoBean> myCircle) {
            this.myCircle = myCircle;
        }
    }
}
