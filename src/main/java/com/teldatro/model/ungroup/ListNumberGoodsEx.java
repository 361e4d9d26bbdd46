package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * A sales list (ticket of kind 2 in TicketModel), from getListNumberGoods and the ticket lists:
 * its id (listId when id is absent), list number listNum, the shop (depId, depName), the clerk
 * userName, createTime / endTime in epoch milliseconds (formatted with SimpleDateFormat), the
 * camera equipmentId, the matched video (videoId, -1 or null for none) and its goods. Serializable
 * because TicketModel, which holds it, travels in bundles.
 */
public class ListNumberGoodsEx implements Serializable {

    private Integer id;
    private Integer listId;
    private String listNum;
    private Integer depId;
    private String depName;
    private String userName;
    private Long createTime;
    private Long endTime;
    private String equipmentId;
    private Integer videoId;
    private List<ListNumberGoods> goods;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getListId() {
        return listId;
    }

    public void setListId(Integer listId) {
        this.listId = listId;
    }

    public String getListNum() {
        return listNum;
    }

    public void setListNum(String listNum) {
        this.listNum = listNum;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public List<ListNumberGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<ListNumberGoods> goods) {
        this.goods = goods;
    }
}
