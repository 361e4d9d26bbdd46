package com.teldatro.model.displaytask;

import java.io.Serializable;
import java.util.List;

/**
 * One page of display-check tasks (problems): the rows of the task list.
 */
public class DisPlayTaskBean implements Serializable {
    private List<DisPlayTaskListBean> list;

    public List<DisPlayTaskListBean> getList() {
        return list;
    }

    public void setList(List<DisPlayTaskListBean> list) {
        this.list = list;
    }

    /**
     * One task row: its id (the problem id), problemName, creatorName, createTime and status
     * (0 in review, 1 re-review, 2 to rectify, 4 finished, 5 expired).
     */
    public static class DisPlayTaskListBean implements Serializable {
        private int id;
        private String problemName;
        private String creatorName;
        private String createTime;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProblemName() {
            return problemName;
        }

        public void setProblemName(String problemName) {
            this.problemName = problemName;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
