package com.teldatro.model.membership;

import java.util.List;

/**
 * The draft of the blacklist add/edit form, stored as JSON on pause: the chosen types and team
 * types, the description and the name.
 */
public class BlackListAddSaveModel {

    private List<BlackListSelectTypeModel> blackTypeList;
    private List<BlackListSelectTypeModel> teamTypeList;
    private String describe;
    private String name;

    public List<BlackListSelectTypeModel> getBlackTypeList() {
        return blackTypeList;
    }

    public void setBlackTypeList(List<BlackListSelectTypeModel> blackTypeList) {
        this.blackTypeList = blackTypeList;
    }

    public List<BlackListSelectTypeModel> getTeamTypeList() {
        return teamTypeList;
    }

    public void setTeamTypeList(List<BlackListSelectTypeModel> teamTypeList) {
        this.teamTypeList = teamTypeList;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
