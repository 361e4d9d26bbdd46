package com.teldatro.model.handover;

import java.io.Serializable;
import com.teldatro.model.ungroup.User;

/**
 * One project of the work-circle project picker: projectId, name, its contact person (contactor),
 * startTime, totalHours, and isSelect (the picker's check mark).
 */
public class ProjectManagementBean implements Serializable {
    private int projectId;
    private String name;
    private User contactor;
    private String startTime;
    private Double totalHours;
    private boolean isSelect;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public User getContactor() {
        return contactor;
    }

    public void setContactor(User contactor) {
        this.contactor = contactor;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
