package com.teldatro.model.gold;

import com.teldatro.model.ungroup.User;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the work-circle gold coin ranking (content).
 */
public class GoldWorkCircleRankListBean implements Serializable {
    private List<GoldWorkCircleRankBean> content;

    public List<GoldWorkCircleRankBean> getContent() {
        return content;
    }

    public void setContent(List<GoldWorkCircleRankBean> content) {
        this.content = content;
    }

    /**
     * One appreciation: who gave it (user), when (time) and how many coins (goldNum).
     */
    public static class GoldWorkCircleRankBean implements Serializable {
        private User user;
        private String time;
        private int goldNum;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }
    }
}
