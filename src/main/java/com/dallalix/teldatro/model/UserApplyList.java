/*
 * Gson-mapped page of approval flow results: paging counters plus a content list whose elements
 * are the ungroup-package UserApplyEntity, not this package's class.
 */
package com.dallalix.teldatro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 审批流集合
 */
public class UserApplyList {

    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("pageCount")
    public int pageCount;
    @SerializedName("pageNumber")
    public int pageNumber;


    @SerializedName("content")
    public List<com.teldatro.model.ungroup.UserApplyEntity> content;
}
