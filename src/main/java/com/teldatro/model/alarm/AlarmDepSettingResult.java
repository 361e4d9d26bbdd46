/*
 * Carries the detail of one department alarm setting as read from JSON: a count, a nested
 * ConfigBean with the schedule and the users to notify, and the list of AlarmDepDevice entries.
 * fastjson fills the nested classes as a tree from the matching keys. Nothing here checks that
 * total agrees with the size of data.
 */
package com.teldatro.model.alarm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 配置部门告警详情返回信息
 */
public class AlarmDepSettingResult implements Serializable{
    /**
     * This is a primitive int, so it reads 0 when the key is absent.
     */
    @JSONField(name = "total")
    private int total;
    @JSONField(name = "config")
    private ConfigBean config;
    @JSONField(name = "data")
    private List<AlarmDepDevice> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<AlarmDepDevice> getData() {
        return data;
    }

    public void setData(List<AlarmDepDevice> data) {
        this.data = data;
    }

    /**
     * ConfigBean is static, so a JSON mapper can create it without an enclosing
     * AlarmDepSettingResult. The schedule comes as separate date and time strings for start and
     * stop, plus a weeks string, kept in whatever format the JSON supplies since no parsing
     * happens here.
     */
    public static class ConfigBean implements Serializable {
        /**
         * all is an Integer, so it stays null when the key is absent, distinct from any number the
         * server sends.
         */
        @JSONField(name = "all")
        private Integer all;
        @JSONField(name = "startDateDep")
        private String startDateDep;
        @JSONField(name = "startTimeDep")
        private String startTimeDep;
        @JSONField(name = "stopDateDep")
        private String stopDateDep;
        @JSONField(name = "stopTimeDep")
        private String stopTimeDep;
        /**
         * This stays null if the key is missing; no default list is created.
         */
        @JSONField(name = "targetUserList")
        private List<TargetUserListBean> targetUserList;
        @JSONField(name = "weeksDep")
        private String weeksDep;

        public String getWeeksDep() {
            return weeksDep;
        }

        public void setWeeksDep(String weeksDep) {
            this.weeksDep = weeksDep;
        }

        public String getStopTimeDep() {
            return stopTimeDep;
        }

        public void setStopTimeDep(String stopTimeDep) {
            this.stopTimeDep = stopTimeDep;
        }

        public String getStartTimeDep() {
            return startTimeDep;
        }

        public void setStartTimeDep(String startTimeDep) {
            this.startTimeDep = startTimeDep;
        }

        public String getStartDateDep() {
            return startDateDep;
        }

        public void setStartDateDep(String startDateDep) {
            this.startDateDep = startDateDep;
        }

        public String getStopDateDep() {
            return stopDateDep;
        }

        public void setStopDateDep(String stopDateDep) {
            this.stopDateDep = stopDateDep;
        }

        public List<TargetUserListBean> getTargetUserList() {
            return targetUserList;
        }

        public void setTargetUserList(List<TargetUserListBean> targetUserList) {
            this.targetUserList = targetUserList;
        }

        public Integer getAll() {
            return all;
        }

        public void setAll(Integer all) {
            this.all = all;
        }


        /**
         * One notify target with an id and a display name; it is also static, so it can be built
         * on its own during deserialization.
         */
        public static class TargetUserListBean implements Serializable {
            @JSONField(name = "userId")
            private int userId;
            @JSONField(name = "userName")
            private String userName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
