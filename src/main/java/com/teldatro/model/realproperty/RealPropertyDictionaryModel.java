package com.teldatro.model.realproperty;

import java.io.Serializable;
import java.util.List;

/**
 * A custom attribute of a real-estate customer as the dictionary defines it and the form fills it:
 * its name, attributeType (which input the form shows; 2/3 single choice, 4 multiple choice,
 * 5/6 date and time pickers, 8 a number), the options (items) and the value entered.
 */
public class RealPropertyDictionaryModel implements Serializable {

    private String name;
    private int attributeType;
    private String value;
    private List<DictionaryItems> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<DictionaryItems> getItems() {
        return items;
    }

    public void setItems(List<DictionaryItems> items) {
        this.items = items;
    }
}
