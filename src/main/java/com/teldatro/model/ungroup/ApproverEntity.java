/*
 * A public-field record read from JSON through Gson. Each SerializedName annotation fixes the JSON
 * key, so renaming a Java field does not change the key it maps to.
 */
package com.teldatro.model.ungroup;

import com.google.gson.annotations.SerializedName;

public class ApproverEntity{

    @SerializedName("applyid")
    public int applyid;


    @SerializedName("type")
    public int type;
    @SerializedName("targetuserid")
    public int targetuserid;
    @SerializedName("id")
    public int id;
    @SerializedName("createtime")
    public Long createtime;
    @SerializedName("more")
    public String more;
    @SerializedName("srcuserid")
    public int srcuserid;
    @SerializedName("applyState")
    public int applyState;
    @SerializedName("content")
    public String content;
    @SerializedName("noticeid")
    public int noticeid;
    @SerializedName("name")
    public String name;
    /**
     * It has no annotation, so Gson maps it by the field name.
     */
    public String objectType;
}
