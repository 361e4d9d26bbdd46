package com.teldatro.model.ungroup;

import com.teldatro.model.obj.DetailedRules;
import com.teldatro.model.problem.Remark;

import java.io.Serializable;
import java.util.List;

/**
 * An evaluation (review round) of a problem (evaluations of ProblemOperateData / ProblemAiOperateData):
 * status (negative for appeals, otherwise rectification), the detailed rules judged (detailedRules)
 * and the comments (remark). A Java bean: the screens index and pass its lists as platform types.
 */
public class Evaluation implements Serializable {

    private int status;
    private List<DetailedRules> detailedRules;
    private List<Remark> remark;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DetailedRules> getDetailedRules() {
        return detailedRules;
    }

    public void setDetailedRules(List<DetailedRules> detailedRules) {
        this.detailedRules = detailedRules;
    }

    public List<Remark> getRemark() {
        return remark;
    }

    public void setRemark(List<Remark> remark) {
        this.remark = remark;
    }
}
