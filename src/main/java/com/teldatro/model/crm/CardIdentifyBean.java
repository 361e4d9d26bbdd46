/*
 * Holds the fields recognized from a business card, one list of strings per category so a single
 * category such as phone or email can carry several values. It is Serializable and exposes a plain
 * getter and setter for each list, with no checks or conversion between them.
 */
package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

public class CardIdentifyBean implements Serializable {
    /**
     * PC   邮编
     * TEL  电话号码
     * TITLE    标题
     * EMAIL    邮箱
     * FAX  传真
     * URL  网址
     * ADDR 地址
     * COMPANY  公司
     * MOBILE   固话
     * NAME 姓名
     */
    private List<String> PC;
    /**
     * Each list is null until its setter assigns one, and getters hand back the stored list
     * itself, so callers must check for null and any change they make to a returned list changes
     * this bean.
     */
    private List<String> TEL;
    private List<String> TITLE;
    private List<String> EMAIL;
    private List<String> FAX;
    private List<String> URL;
    private List<String> ADDR;
    private List<String> COMPANY;
    private List<String> MOBILE;
    private List<String> NAME;

    public List<String> getPC() {
        return PC;
    }

    public void setPC(List<String> PC) {
        this.PC = PC;
    }

    public List<String> getTEL() {
        return TEL;
    }

    public void setTEL(List<String> TEL) {
        this.TEL = TEL;
    }

    public List<String> getTITLE() {
        return TITLE;
    }

    public void setTITLE(List<String> TITLE) {
        this.TITLE = TITLE;
    }

    public List<String> getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(List<String> EMAIL) {
        this.EMAIL = EMAIL;
    }

    public List<String> getFAX() {
        return FAX;
    }

    public void setFAX(List<String> FAX) {
        this.FAX = FAX;
    }

    public List<String> getURL() {
        return URL;
    }

    public void setURL(List<String> URL) {
        this.URL = URL;
    }

    public List<String> getADDR() {
        return ADDR;
    }

    public void setADDR(List<String> ADDR) {
        this.ADDR = ADDR;
    }

    public List<String> getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(List<String> COMPANY) {
        this.COMPANY = COMPANY;
    }

    public List<String> getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(List<String> MOBILE) {
        this.MOBILE = MOBILE;
    }

    public List<String> getNAME() {
        return NAME;
    }

    public void setNAME(List<String> NAME) {
        this.NAME = NAME;
    }

}
