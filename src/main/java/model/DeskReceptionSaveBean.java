package model;

import com.teldatro.model.membership.MemberShipTagModel;
import com.teldatro.model.membership.ShopFrameworkModel;

import java.util.ArrayList;

/**
 * The reception analysis filter as saved per user (Gson, "membership_reception_book") and as
 * shown on the shared analysis picture: dates, shops, group, frameworks and shop tags.
 * Tag ids and names follow the saved tag list when they were not set themselves.
 */
public class DeskReceptionSaveBean {

    private String startTime;
    private String endTime;
    private String shopId;
    private String shopName;
    private String groupId;
    private String groupName;
    private String frameworksName;
    private String tagNames;
    private ArrayList<ShopFrameworkModel> frameworks;
    private ArrayList<MemberShipTagModel> shopTags;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFrameworksName() {
        return frameworksName;
    }

    public void setFrameworksName(String frameworksName) {
        this.frameworksName = frameworksName;
    }

    public ArrayList<ShopFrameworkModel> getFrameworks() {
        return frameworks;
    }

    public void setFrameworks(ArrayList<ShopFrameworkModel> frameworks) {
        this.frameworks = frameworks;
    }

    public ArrayList<MemberShipTagModel> getShopTags() {
        return shopTags;
    }

    public void setShopTags(ArrayList<MemberShipTagModel> shopTags) {
        this.shopTags = shopTags;
    }

    /** The saved tags' ids, comma separated ("" without tags). */
    public String getNewTagIds() {
        StringBuilder ids = new StringBuilder();
        if (shopTags != null) {
            for (MemberShipTagModel tag : shopTags) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(tag.getId());
            }
        }
        return ids.toString();
    }

    /** The names set for display, else the saved tags' names, comma separated. */
    public String getTagNames() {
        if (tagNames != null) {
            return tagNames;
        }
        StringBuilder names = new StringBuilder();
        if (shopTags != null) {
            for (MemberShipTagModel tag : shopTags) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(tag.getTagName());
            }
        }
        return names.toString();
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }
}
