package com.teldatro.model.train;

import com.teldatro.model.ungroup.EmptyInterface;

import java.io.Serializable;
import java.util.List;

/** The exam papers of a training (getPaperByTrainingIdByPage): content. */
public class ExamModel implements Serializable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements EmptyInterface, Serializable {

        private String id;
        private String paperName;
        private Integer isLock;
        private Integer userStatus;
        private Double score;
        private String status;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public Integer getIsLock() {
            return isLock;
        }

        public void setIsLock(Integer isLock) {
            this.isLock = isLock;
        }

        public Integer getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(Integer userStatus) {
            this.userStatus = userStatus;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /** The row marker the chapter/course lists use to show an exam row (ChapterChildAdapter.TYPE_COURSE_EXAM). */
        @Override
        public String emptyImp() {
            return "TYPE_COURSE_EXAM";
        }
    }
}
