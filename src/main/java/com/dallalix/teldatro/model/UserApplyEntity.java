/*
 * Gson-mapped row of an approval flow list, each field bound to the JSON key in its
 * @SerializedName; being Serializable, instances can go through Java serialization.
 */
package com.dallalix.teldatro.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 审批流列表
 */
public class UserApplyEntity implements Serializable{

    @SerializedName("id")
    public int id;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("state")
    public int state;
    @SerializedName("userId")
    public int userId;
    @SerializedName("creater")
    public String creater;
    @SerializedName("bussinessId")
    public int bussinessId;
    @SerializedName("executer")
    public int executer;
    /**
     * Times such as createTime and endTime stay raw strings; no date parsing happens here.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("handChoose")
    public int handChoose;
    @SerializedName("taskNodeId")
    public String taskNodeId;
    @SerializedName("startWork")
    public String startWork;
    @SerializedName("afterWork")
    public String afterWork;
    @SerializedName("more")
    public String more;
    @SerializedName("showName")
    public String showName;
    @SerializedName("enterpriseId")
    public int enterpriseId;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("sourceType")
    public int sourceType;



    // 添加项
    public String startWork4Show;
    public String afterWork4Show;
    public String createTime4Show;
 }
