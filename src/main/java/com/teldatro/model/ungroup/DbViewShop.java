package com.teldatro.model.ungroup;

import com.teldatro.model.aiproblem.ProblemDetailBean;
import com.teldatro.model.cruise.CruiseReportBean;
import com.teldatro.model.problem.Remark;

import java.util.List;

/**
 * A check item of a preset point in the check center (dbViewShops of SingleScene): id, name, score
 * (as text), the money of a pass (rewardMoney) or fail (penaltyMoney), the values changed by hand
 * (updateScore, updateMoney; empty when unchanged), count ("1" qualified, "0" not, as chosen), status,
 * the standard text (standard, isHasStandard 1 when a sample exists), remarks, detailedRules and the
 * linked report items (informationList). A Java bean: the screen reads money/score after null checks.
 */
public class DbViewShop {

    private int id;
    private String name;
    private String score;
    private String rewardMoney;
    private String penaltyMoney;
    private String updateScore;
    private String updateMoney;
    private String count;
    private String status;
    private String standard;
    private Integer isHasStandard;
    private List<Remark> remarks;
    private List<ProblemDetailBean.EvaluationsBean.DetailedRulesBean> detailedRules;
    private List<CruiseReportBean> informationList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getPenaltyMoney() {
        return penaltyMoney;
    }

    public void setPenaltyMoney(String penaltyMoney) {
        this.penaltyMoney = penaltyMoney;
    }

    public String getUpdateScore() {
        return updateScore;
    }

    public void setUpdateScore(String updateScore) {
        this.updateScore = updateScore;
    }

    public String getUpdateMoney() {
        return updateMoney;
    }

    public void setUpdateMoney(String updateMoney) {
        this.updateMoney = updateMoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Integer getIsHasStandard() {
        return isHasStandard;
    }

    public void setIsHasStandard(Integer isHasStandard) {
        this.isHasStandard = isHasStandard;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<Remark> remarks) {
        this.remarks = remarks;
    }

    public List<ProblemDetailBean.EvaluationsBean.DetailedRulesBean> getDetailedRules() {
        return detailedRules;
    }

    public void setDetailedRules(List<ProblemDetailBean.EvaluationsBean.DetailedRulesBean> detailedRules) {
        this.detailedRules = detailedRules;
    }

    public List<CruiseReportBean> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<CruiseReportBean> informationList) {
        this.informationList = informationList;
    }
}
