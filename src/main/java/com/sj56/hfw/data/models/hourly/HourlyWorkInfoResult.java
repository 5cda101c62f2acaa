/*
 * One DataBean pairs a sign-in's fields with three lists: hourly orders as HourlyWorkInfoBean,
 * work records as WorkRecordListBean and job tickets as JobAppInfoBean. Each work record points to
 * two WorkUserDataBean entries, one for the start of work and one for the finish. The clock-in
 * settings reuse ClockInWayResult.ClockInWayBean. Everything is read-only, times and hours are
 * kept as strings, and a list the response leaves out is null rather than empty.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.hourly.website.ClockInWayResult;

import java.io.Serializable;
import java.util.List;

/**
 * 工作台: the current sign-in and the work records, orders and job tickets under it.
 */
public class HourlyWorkInfoResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The scalar fields are all object types, so each reads null when the response leaves it out;
     * unboxing signRecordId, type or demandId without a check throws NullPointerException.
     */
    public static class DataBean implements Serializable {
        private Integer signRecordId;
        private Integer type;
        private Integer demandId;
        private String demandName;
        private String wareHouseName;
        private String intoWarehouseTime;
        private String signInTime;
        /**
         * Typed with a nested bean of another response class, so a change to
         * ClockInWayResult.ClockInWayBean also changes how this field is read.
         */
        private ClockInWayResult.ClockInWayBean clockInWayConfig;
        /**
         * Three separate lists; nothing here links an order, a record and a ticket to each other.
         */
        private List<HourlyWorkInfoBean> hourlyOrderList;
        private List<WorkRecordListBean> workRecordList;
        private List<JobAppInfoBean> jobAppResponseList;

        public Integer getSignRecordId() {
            return signRecordId;
        }

        public Integer getType() {
            return type;
        }

        public Integer getDemandId() {
            return demandId;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getWareHouseName() {
            return wareHouseName;
        }

        public String getIntoWarehouseTime() {
            return intoWarehouseTime;
        }

        public String getSignInTime() {
            return signInTime;
        }

        public ClockInWayResult.ClockInWayBean getClockInWayConfig() {
            return clockInWayConfig;
        }

        public List<HourlyWorkInfoBean> getHourlyOrderList() {
            return hourlyOrderList;
        }

        public List<WorkRecordListBean> getWorkRecordList() {
            return workRecordList;
        }

        public List<JobAppInfoBean> getJobAppResponseList() {
            return jobAppResponseList;
        }
    }

    /**
     * One hourly order row: group name, a status string, start and end times, the group leaders at
     * start and at finish as flat name and phone pairs, and rest and settled hours.
     */
    public static class HourlyWorkInfoBean implements Serializable {
        private String groupName;
        private String status;
        private String workRecordStartTime;
        private String workRecordEndTime;
        private String startGroupLeaderName;
        private String startGroupLeaderPhone;
        private String finishGroupLeaderName;
        private String finishGroupLeaderPhone;
        /**
         * Hours are strings, so sums or comparisons need a parse first, and a null or non-numeric
         * value makes that parse fail.
         */
        private String strRestHour;
        private String strSettleHour;

        public String getGroupName() {
            return groupName;
        }

        public String getStatus() {
            return status;
        }

        public String getWorkRecordStartTime() {
            return workRecordStartTime;
        }

        public String getWorkRecordEndTime() {
            return workRecordEndTime;
        }

        public String getStartGroupLeaderName() {
            return startGroupLeaderName;
        }

        public String getStartGroupLeaderPhone() {
            return startGroupLeaderPhone;
        }

        public String getFinishGroupLeaderName() {
            return finishGroupLeaderName;
        }

        public String getFinishGroupLeaderPhone() {
            return finishGroupLeaderPhone;
        }

        public String getStrRestHour() {
            return strRestHour;
        }

        public String getStrSettleHour() {
            return strSettleHour;
        }
    }

    /**
     * One work record, much like an order row, but its start and finish people are nested
     * WorkUserDataBean objects instead of flat name and phone fields.
     */
    public static class WorkRecordListBean implements Serializable {
        private String teamGroupName;
        private String status;
        private String startWorkTime;
        private String finishWorkTime;
        private String restHour;
        private String settleHour;
        /**
         * Either person object may be null when the response omits it, so check it before reading
         * getUserName or getPhoneNumber.
         */
        private WorkUserDataBean startWorkUserData;
        private WorkUserDataBean finishWorkUserData;

        public String getTeamGroupName() {
            return teamGroupName;
        }

        public String getStatus() {
            return status;
        }

        public String getStartWorkTime() {
            return startWorkTime;
        }

        public String getFinishWorkTime() {
            return finishWorkTime;
        }

        public String getRestHour() {
            return restHour;
        }

        public String getSettleHour() {
            return settleHour;
        }

        public WorkUserDataBean getStartWorkUserData() {
            return startWorkUserData;
        }

        public WorkUserDataBean getFinishWorkUserData() {
            return finishWorkUserData;
        }
    }

    /**
     * A name and phone pair, shared by the start and finish sides of a work record.
     */
    public static class WorkUserDataBean implements Serializable {
        private String userName;
        private String phoneNumber;

        public String getUserName() {
            return userName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * One job ticket: an id and status text as strings, a people count as an int that reads 0 when
     * missing, plus business type, job type, start time and demand name.
     */
    public static class JobAppInfoBean implements Serializable {
        private String jobTicketId;
        private String jobTicketStatusStr;
        private int jobTicketPeopleNumber;
        private String businessType;
        private String jobType;
        private String jobStartTime;
        private String demandName;

        public String getJobTicketId() {
            return jobTicketId;
        }

        public String getJobTicketStatusStr() {
            return jobTicketStatusStr;
        }

        public int getJobTicketPeopleNumber() {
            return jobTicketPeopleNumber;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getJobType() {
            return jobType;
        }

        public String getJobStartTime() {
            return jobStartTime;
        }

        public String getDemandName() {
            return demandName;
        }
    }
}
