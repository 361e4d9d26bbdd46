package com.teldatro.model.displaytask;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of a display problem's detail request (DisPlayComparisonApi.getDisplayChildTaskList):
 * the task's head (as the task list shows it, DisPlayTaskBean.DisPlayTaskListBean) and its shelves,
 * under the key problemShelfVOList that postDisPlayChildTaskList sends them back with.
 */
public class DisPlayTaskChildBean implements Serializable {
    private int id;
    private String problemName;
    private String creatorName;
    private String createTime;
    private String startTime;
    private String endTime;
    private int status;
    private List<ProblemShelfVO> problemShelfVOList;

    public int getId() {
        return id;
    }

    public String getProblemName() {
        return problemName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public List<ProblemShelfVO> getProblemShelfVOList() {
        return problemShelfVOList;
    }
}
