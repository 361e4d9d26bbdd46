/*
 * One page of UserApplyEntity results parsed by Gson, giving the total count, page count, page
 * number and page size alongside the content.
 */
package com.teldatro.model.ungroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserApplyList {

    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("pageCount")
    public int pageCount;
    @SerializedName("pageNumber")
    public int pageNumber;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("content")
    public List<UserApplyEntity> content;

}
