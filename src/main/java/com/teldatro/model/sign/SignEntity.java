/*
 * Serializable public-field sign record. Its display flags default to false and retroactiveTime
 * defaults to an empty string rather than null.
 */
package com.teldatro.model.sign;

import java.io.Serializable;

public class SignEntity implements Serializable{

    public int id, userId, enterpriseId, status, signType;
    public String longitude;
    public String latitude;
    public String address;
    public String url;
    public String describet;
    public String attachmentIds;
    public String signTime;
    public boolean isShowSignStatus = false;//是否显示  打卡状态 区分 正常 还是 异常
    public String retroactiveTime = "";//补卡时候的实际补卡时间
    public boolean isNoToEndWorkTime = false;//是否是未到下班时间

    /**
     * Text here, whereas the detail bean's depId is an int.
     */
    public String depId;
    public String depName;
}
