package com.teldatro.model.membership;

/**
 * One option of the blacklist team-nature / event-type lists (getTeamNatureList,
 * getEventTypeList): its id and name; check is the picker's selection mark (selected ids are sent
 * comma-joined).
 */
public class BlackListSelectTypeModel {

    private Integer id;
    private String name;
    private boolean check;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
