package com.teldatro.model.cruise;

import com.teldatro.model.handover.UserBo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of store-plan / display-centre messages (records).
 */
public class StorePlanUnDoBean implements Serializable {
    private List<StorePlanUnBoResult> records;

    public List<StorePlanUnBoResult> getRecords() {
        return records;
    }

    public void setRecords(List<StorePlanUnBoResult> records) {
        this.records = records;
    }

    /**
     * One message: who sent it (userBo), content, createtime (ms), status (1 read), objectId (which
     * screen opens it), subId (the id that screen gets), description (a CruiseStorePlanBean as
     * JSON) and its own id (marks it read).
     */
    public static class StorePlanUnBoResult implements Serializable {
        private Integer id;
        private Integer subId;
        private Integer objectId;
        private Integer status;
        private String content;
        private Long createtime;
        private String description;
        private UserBo userBo;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getSubId() {
            return subId;
        }

        public void setSubId(Integer subId) {
            this.subId = subId;
        }

        public Integer getObjectId() {
            return objectId;
        }

        public void setObjectId(Integer objectId) {
            this.objectId = objectId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Long createtime) {
            this.createtime = createtime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public UserBo getUserBo() {
            return userBo;
        }

        public void setUserBo(UserBo userBo) {
            this.userBo = userBo;
        }
    }
}
