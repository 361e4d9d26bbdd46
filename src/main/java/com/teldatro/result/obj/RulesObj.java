package com.teldatro.result.obj;

import java.io.Serializable;

/**
 * A check item (or detailed rule) picked for a problem: its id and name, the fine it carries
 * (money) and whether a problem on it needs rectifying.
 */
public class RulesObj implements Serializable {

    private String id;
    private String name;
    private int money;
    private boolean needReform;

    public RulesObj() {
    }

    public RulesObj(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean getNeedReform() {
        return needReform;
    }

    public void setNeedReform(boolean needReform) {
        this.needReform = needReform;
    }
}
