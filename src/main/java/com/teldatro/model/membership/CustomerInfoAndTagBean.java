package com.teldatro.model.membership;

import java.util.List;

/**
 * A reception-desk customer's data for one group (franchiser): groupId / groupName, the custom
 * record fields filled for that group (dictionarys) and the person tags given there (personTags).
 * The details screen merges the tag list into the info list by groupId.
 */
public class CustomerInfoAndTagBean {

    private Integer groupId;
    private String groupName;
    private List<CustomerCustomInfo> dictionarys;
    private List<ReceptionDeskTag> personTags;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CustomerCustomInfo> getDictionarys() {
        return dictionarys;
    }

    public void setDictionarys(List<CustomerCustomInfo> dictionarys) {
        this.dictionarys = dictionarys;
    }

    public List<ReceptionDeskTag> getPersonTags() {
        return personTags;
    }

    public void setPersonTags(List<ReceptionDeskTag> personTags) {
        this.personTags = personTags;
    }
}
