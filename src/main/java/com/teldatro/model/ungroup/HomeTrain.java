/*
 * Pairs a training type label with the CourseInfor entries under it; both are stored as given, and
 * the list is null until set.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class HomeTrain {
    /**类型 新课、重学*/
    private String type;
    private List<CourseInfor> trainingList;

    public List<CourseInfor> getTrainingList() {
        return trainingList;
    }

    public void setTrainingList(List<CourseInfor> trainingList) {
        this.trainingList = trainingList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
