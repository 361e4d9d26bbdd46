package com.teldatro.model.ungroup;

/**
 * One entry of a simple choice list (filter menus, the server address history): an id, the name shown and whether it is the chosen one (checked).
 */
public class Category {

    private int id;
    private String name;
    private boolean checked;

    public Category() {
    }

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
