package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * One option of a choice field of a reception-desk customer record (CustomerCustomInfo.options):
 * id, name and whether it is chosen (checked). Serializable: the option pickers receive the list
 * in their intent.
 */
public class CustomerCustomInfoOptionBean implements Serializable {

    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
