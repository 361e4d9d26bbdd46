/*
 * Gson maps each annotated field from the JSON key with the same name, and the class is
 * Serializable so it can be passed whole between components.
 */
package com.teldatro.model.ungroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserApplyEntity implements Serializable {

    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("handChoose")
    public int handChoose;
    @SerializedName("id")
    public int id;
    @SerializedName("taskNodeId")
    public String taskNodeId;
    @SerializedName("sourceType")
    public int sourceType;
    @SerializedName("bussinessId")
    public int bussinessId;
    @SerializedName("enterpriseId")
    public int enterpriseId;

    @SerializedName("afterWork")
    public String afterWork;

    @SerializedName("startWork")
    public String startWork;

    @SerializedName("endTime")
    public String endTime;
    @SerializedName("userId")
    public int userId;
    @SerializedName("executer")
    public int executer;
    @SerializedName("more")
    public String more;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("state")
    public int state;
    @SerializedName("ruleType")
    public int ruleType;
    @SerializedName("creater")
    public String creater;
    @SerializedName("showName")
    public String showName;
    @SerializedName("taskName")
    public String taskName;
    public String startWork4Show;
    public String afterWork4Show;
    public String createTime4Show;
    public int isFlow;//1是流程

}
