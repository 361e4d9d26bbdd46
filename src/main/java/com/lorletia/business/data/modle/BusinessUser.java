/*
 * Holds one user or contact record as public, mutable fields, filled field by field, copied from a
 * UserBo, or parsed from a JSON string by stringToBean. The flags near the end (selected, recent,
 * myself, secretary, unchanged, approver) default to false, and contactId defaults to -1 until
 * something sets them. Instances sort by sortLetter and are equal by id alone, so sorted lists
 * follow the pinyin initial while sets and maps key on id.
 */
package com.lorletia.business.data.modle;

import com.google.gson.reflect.TypeToken;
import com.teldatro.model.handover.UserBo;
import com.teldatro.utils.GsonUtils;

import java.io.Serializable;

public class BusinessUser implements Serializable, Comparable<BusinessUser> {
    public static int PERSONAL_USER = 1;         //个人号

    public static int ENTERPRISE_USER = 0;       //企业号

    public String showName;           //展示名
    /**
     * 用户表主键id
     */
    public int id;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 展示用名字
     */
    public String shortName;
    /**
     * 联系人表id
     */
    public int contactId = -1;
    /**
     * 用户头像
     */
    public String thumbUrl;
    /**
     * 人员状态
     */
    public int isActivated;

    /**
     * 用户类型，见PERSONAL_USER / ENTERPRISE_USER
     */
    public int userType;

    public String sortLetter; //显示数据拼音的首字母

    public String pyName;    //显示数据拼音

    public int headerId;

    public String groupId;    //分组id

    public boolean isFollowed;    //是否已关注

    public String groupName;   //分组名称

    public String phone;

    public String email;

    public int enterpriseId; //企业id

    public String tel;

    public String address;

    public String description;

    public int hasThumb; //是否有头像

    public String token;

    public int checkType;

    public String registrationId;  //推送客户端id

    public int isSetProfile; //是否设置个人信息

    public int idLast;

    public String baiduUserId;

    public String baiduChannelId;

    public int follows; //关注数量

    public int fans; //粉丝数量

    public int shares; //分享数量

    public int favorDevices; //收藏的设备数量

    public int favorShops; //收藏的店铺数量

    public int dbid; //返回列表中的序号

    /**
     * 是否选中
     */
    public boolean isSelected = false;

    public boolean isRecentUser = false;   //是否为“最近联系人”

    public boolean isMyself = false;    //是否是我

    public boolean isSecretary = false;    //是否是企业秘书

    public boolean isUnChanged = false;   //标记不会被改变的联系人

    public boolean isApprover = false;   //标记该职位是否有审批/批阅权限

    public BusinessUser() {
        super();
    }

    /**
     * Copies only id, picture, show name, user name and short name from the UserBo; every other
     * field keeps its default, including sortLetter, which compareTo reads.
     */
    public BusinessUser(UserBo userBo) {
        this.id = userBo.getUserId();
        this.thumbUrl = userBo.getPicture();
        this.showName = userBo.getShowName();
        this.userName = userBo.getUserName();
        this.shortName = userBo.getShortName();
    }

    /**
     * Compares the two sortLetter strings with String.compareTo, which orders by UTF-16 code
     * units, so "A" sorts before "B" and every uppercase letter sorts before any lowercase one,
     * for example "Z" before "a".
     */
    @Override
    public int compareTo(BusinessUser o) {
        return this.sortLetter.compareTo(o.sortLetter);
    }

    /**
     * Equality looks at id and nothing else: two objects with id 7 but different names are equal,
     * so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        return this.id == ((BusinessUser) obj).id;
    }

    /**
     * Returning id keeps hashCode consistent with equals, since equal ids always give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Parses a JSON string through GsonUtils, passing the full type from an anonymous TypeToken
     * subclass, then casts the returned value to BusinessUser.
     */
    public static BusinessUser stringToBean(String response) {
        return (BusinessUser) GsonUtils.fromJson(response, new TypeToken<BusinessUser>() {
        }.getType());
    }
}
