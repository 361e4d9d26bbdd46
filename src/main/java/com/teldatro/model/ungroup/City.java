package com.teldatro.model.ungroup;

import java.util.List;

/**
 * A city of the region picker, with its districts.
 * Regions come from two sources with different keys: the bundled city list (id, text) and the
 * server's region tree (code, shortName, cached as XZQH_TREE after the app adds its virtual
 * "all" entries).
 */
public class City {

    private int id;
    private String text;
    private String code;
    private String shortName;
    private boolean virtual;
    private List<District> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Display name in the bundled city list (city_list_server.json). */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Region code of the server's region tree ("-1" for the nationwide entry). */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /** True for the "whole province / whole city" entry the app puts first in each child list. */
    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public List<District> getChildren() {
        return children;
    }

    public void setChildren(List<District> children) {
        this.children = children;
    }
}
