package com.teldatro.model.ungroup;

/**
 * A POS goods category (the category list of the POS entry screens): id and categoryName; isDelete
 * is set (1 delete, 0 keep/rename) on the entries sent back, as fastjson text, when categories are
 * managed.
 */
public class GoodType {

    private int id;
    private String categoryName;
    private int isDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
