package com.teldatro.model.realproperty;

import java.io.Serializable;

/**
 * One option of a dictionary attribute; isDefault 1 marks it chosen.
 */
public class DictionaryItems implements Serializable {

    private String name;
    private int isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
