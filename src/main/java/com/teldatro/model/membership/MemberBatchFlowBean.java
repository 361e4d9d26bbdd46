package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/** One batch of a passenger flow (batchFlow counts from 0) with the faces recorded in it. */
public class MemberBatchFlowBean implements Serializable {

    private int batchFlow;
    private List<MemberBatchFlowChildModel> batchFlowRecordBo;

    public int getBatchFlow() {
        return batchFlow;
    }

    public void setBatchFlow(int batchFlow) {
        this.batchFlow = batchFlow;
    }

    public List<MemberBatchFlowChildModel> getBatchFlowRecordBo() {
        return batchFlowRecordBo;
    }

    public void setBatchFlowRecordBo(List<MemberBatchFlowChildModel> batchFlowRecordBo) {
        this.batchFlowRecordBo = batchFlowRecordBo;
    }
}
