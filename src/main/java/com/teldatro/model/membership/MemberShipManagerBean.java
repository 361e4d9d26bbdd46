package com.teldatro.model.membership;

import java.util.List;

/**
 * The member-management overview (personManagement): the counts per kind (regtypeVip, regtypeWorker,
 * regtypeSuspectWorker, regtypeRegulars, regtypeNewfaceCustomer, tagsNum) and the members (list).
 */
public class MemberShipManagerBean {

    private List<VipBo> list;
    private int regtypeVip;
    private int regtypeWorker;
    private int regtypeSuspectWorker;
    private int regtypeRegulars;
    private int regtypeNewfaceCustomer;
    private int tagsNum;

    public List<VipBo> getList() {
        return list;
    }

    public void setList(List<VipBo> list) {
        this.list = list;
    }

    public int getRegtypeVip() {
        return regtypeVip;
    }

    public void setRegtypeVip(int regtypeVip) {
        this.regtypeVip = regtypeVip;
    }

    public int getRegtypeWorker() {
        return regtypeWorker;
    }

    public void setRegtypeWorker(int regtypeWorker) {
        this.regtypeWorker = regtypeWorker;
    }

    public int getRegtypeSuspectWorker() {
        return regtypeSuspectWorker;
    }

    public void setRegtypeSuspectWorker(int regtypeSuspectWorker) {
        this.regtypeSuspectWorker = regtypeSuspectWorker;
    }

    public int getRegtypeRegulars() {
        return regtypeRegulars;
    }

    public void setRegtypeRegulars(int regtypeRegulars) {
        this.regtypeRegulars = regtypeRegulars;
    }

    public int getRegtypeNewfaceCustomer() {
        return regtypeNewfaceCustomer;
    }

    public void setRegtypeNewfaceCustomer(int regtypeNewfaceCustomer) {
        this.regtypeNewfaceCustomer = regtypeNewfaceCustomer;
    }

    public int getTagsNum() {
        return tagsNum;
    }

    public void setTagsNum(int tagsNum) {
        this.tagsNum = tagsNum;
    }
}
