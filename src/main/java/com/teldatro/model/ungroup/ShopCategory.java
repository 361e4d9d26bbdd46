package com.teldatro.model.ungroup;

/**
 * A shop tag (category) of the enterprise, as listed by getEnterpriseTags / the shop tag list: id,
 * enterpriseId and tagName; check is the picker's selection mark. Screens put an "All" entry built
 * as ShopCategory(100, 10000, all) first. Which two ints the constructor takes is not visible from
 * the callers (no caller reads them); (id, enterpriseId) is a guess.
 */
public class ShopCategory {

    private int id;
    private int enterpriseId;
    private String tagName;
    private boolean check;

    public ShopCategory() {
    }

    public ShopCategory(int id, int enterpriseId, String tagName) {
        this.id = id;
        this.enterpriseId = enterpriseId;
        this.tagName = tagName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
