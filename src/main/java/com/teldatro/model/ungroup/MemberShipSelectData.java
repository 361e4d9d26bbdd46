package com.teldatro.model.ungroup;

/**
 * One option of the member-ship device / shop-flow-tag pickers. An option is either a device
 * (identified by its mac) or a flow tag / zone (identified by its id), and {@code type} tells the
 * picker which: the presenters use their own TYPE_* constants for it (e.g. 1 device, 2 shop tag,
 * 3 "all"; the statement screens use 1 tag, 2 device, 3 "all"). The "all" entry uses mac "-1" or
 * id -1. {@code check} is the picker's selection mark.
 *
 * The tag id is kept twice: {@link #getStagId()} (Integer, null for device options) is what
 * SelectDeviceDialog reports, {@link #getTagId()} what MemberDevicePopupWindow reads.
 */
public class MemberShipSelectData {

    private String mac;
    private String name;
    private Integer stagId;
    private int tagId;
    private int type;
    private boolean check;

    /** A device option. */
    public MemberShipSelectData(String mac, String name, int type) {
        this.mac = mac;
        this.name = name;
        this.type = type;
    }

    /** A tag (zone / shop flow tag) option. */
    public MemberShipSelectData(Integer tagId, String name, int type) {
        this.stagId = tagId;
        this.tagId = tagId == null ? -1 : tagId;
        this.name = name;
        this.type = type;
    }

    /** A tag option whose picker reads the separate tagId (the statement screens pass the id twice). */
    public MemberShipSelectData(Integer stagId, String name, int tagId, int type) {
        this.stagId = stagId;
        this.name = name;
        this.tagId = tagId;
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStagId() {
        return stagId;
    }

    public void setStagId(Integer stagId) {
        this.stagId = stagId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
