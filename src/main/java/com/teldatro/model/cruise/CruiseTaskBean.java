package com.teldatro.model.cruise;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a patrol task: its name, who ran it (operatorName), the overall inspectionResult
 * and, per inspection, the shops it covered (inspectionExpandList).
 */
public class CruiseTaskBean implements Serializable {
    private String name;
    private String operatorName;
    private String inspectionResult;
    private List<InspectionExpandListBean> inspectionExpandList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(String inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public List<InspectionExpandListBean> getInspectionExpandList() {
        return inspectionExpandList;
    }

    public void setInspectionExpandList(List<InspectionExpandListBean> inspectionExpandList) {
        this.inspectionExpandList = inspectionExpandList;
    }

    /**
     * One inspection of the task: its description and the shops (deptModels) with their state.
     */
    public static class InspectionExpandListBean implements Serializable {
        private String description;
        private List<DeptModel> deptModels;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DeptModel> getDeptModels() {
            return deptModels;
        }

        public void setDeptModels(List<DeptModel> deptModels) {
            this.deptModels = deptModels;
        }

        /**
         * One shop of an inspection: deptName and status (1 complete).
         */
        public static class DeptModel implements Serializable {
            private String deptName;
            private Integer status;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
    }
}
