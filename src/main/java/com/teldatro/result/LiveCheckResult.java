package com.teldatro.result;

import com.teldatro.model.problem.UserInfo;
import com.teldatro.result.listobj.CruiseShopParentListPic;

import java.io.Serializable;
import java.util.List;

/**
 * The reply to saving a patrol check item: the saved item results (inspList, the first one is the
 * item just saved) and the task's score so far (scoreDetail, with the score of each category in
 * children).
 */
public class LiveCheckResult implements Serializable {

    private List<Insp> inspList;
    private ScoreDetail scoreDetail;
    private String score;
    private String totalScore;
    /** The row of the saved item in the check list (set by the app on the reply, not sent by the server). */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Insp> getInspList() {
        return inspList;
    }

    public void setInspList(List<Insp> inspList) {
        this.inspList = inspList;
    }

    public ScoreDetail getScoreDetail() {
        return scoreDetail;
    }

    public void setScoreDetail(ScoreDetail scoreDetail) {
        this.scoreDetail = scoreDetail;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * One saved check item: its id and name, the chosen score option, how often it was counted
     * (times), its score and money, the videos and people copied with it, and the score after it.
     */
    public static class Insp implements Serializable {

        private String inspId;
        private String viewShopId;
        private String viewShopName;
        private Integer optionId;
        private String optionName;
        private Integer version;
        private Integer times;
        private String score;
        private String totalScore;
        private String money;
        private String singleMoney;
        private Integer moneyTimes;
        private String ruleRedudence;
        private String extraScore;
        private String rewardScore;
        private List<CruiseShopParentListPic> videoList;
        private List<UserInfo> rpCcUserList;
        private ScoreDetail scoreDetail;

        public String getInspId() {
            return inspId;
        }

        public void setInspId(String inspId) {
            this.inspId = inspId;
        }

        public String getViewShopId() {
            return viewShopId;
        }

        public void setViewShopId(String viewShopId) {
            this.viewShopId = viewShopId;
        }

        public String getViewShopName() {
            return viewShopName;
        }

        public void setViewShopName(String viewShopName) {
            this.viewShopName = viewShopName;
        }

        public Integer getOptionId() {
            return optionId;
        }

        public void setOptionId(Integer optionId) {
            this.optionId = optionId;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public Integer getTimes() {
            return times;
        }

        public void setTimes(Integer times) {
            this.times = times;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSingleMoney() {
            return singleMoney;
        }

        public void setSingleMoney(String singleMoney) {
            this.singleMoney = singleMoney;
        }

        public Integer getMoneyTimes() {
            return moneyTimes;
        }

        public void setMoneyTimes(Integer moneyTimes) {
            this.moneyTimes = moneyTimes;
        }

        public String getRuleRedudence() {
            return ruleRedudence;
        }

        public void setRuleRedudence(String ruleRedudence) {
            this.ruleRedudence = ruleRedudence;
        }

        public String getExtraScore() {
            return extraScore;
        }

        public void setExtraScore(String extraScore) {
            this.extraScore = extraScore;
        }

        public String getRewardScore() {
            return rewardScore;
        }

        public void setRewardScore(String rewardScore) {
            this.rewardScore = rewardScore;
        }

        public List<CruiseShopParentListPic> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<CruiseShopParentListPic> videoList) {
            this.videoList = videoList;
        }

        public List<UserInfo> getRpCcUserList() {
            return rpCcUserList;
        }

        public void setRpCcUserList(List<UserInfo> rpCcUserList) {
            this.rpCcUserList = rpCcUserList;
        }

        public ScoreDetail getScoreDetail() {
            return scoreDetail;
        }

        public void setScoreDetail(ScoreDetail scoreDetail) {
            this.scoreDetail = scoreDetail;
        }
    }

    /** A score: shown score (showScore wins over score when set), total, percentage and margin. */
    public static class ScoreDetail implements Serializable {

        private String id;
        private String score;
        private String totalScore;
        private String showScore;
        private String percentScore;
        private String redudenceScore;
        private List<ScoreDetail> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getShowScore() {
            return showScore;
        }

        public void setShowScore(String showScore) {
            this.showScore = showScore;
        }

        public String getPercentScore() {
            return percentScore;
        }

        public void setPercentScore(String percentScore) {
            this.percentScore = percentScore;
        }

        public String getRedudenceScore() {
            return redudenceScore;
        }

        public void setRedudenceScore(String redudenceScore) {
            this.redudenceScore = redudenceScore;
        }

        public List<ScoreDetail> getChildren() {
            return children;
        }

        public void setChildren(List<ScoreDetail> children) {
            this.children = children;
        }
    }
}
