package com.teldatro.model.membership;

import java.util.List;

/**
 * One slice of a member / reception-desk statistics chart (gender, age, customer type, tag, shop
 * visits): its name, how many people (count), their share in percent, its rank (sort) and the
 * ids of those people (personIds; its toString() is the JSON list the details screen parses).
 *
 * percent is read two ways: chart code takes the field as a float (PieEntry(vo.percent, ...)),
 * while the gender bars use getPercent() as a whole number (compared with 100, passed as an int).
 * So the value is a public float field and getPercent() gives it rounded.
 */
public class PercentVo {

    private String name;
    private int count;
    /** Share in percent, e.g. 37.5. */
    public float percent;
    private int sort;
    private List<Integer> personIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The share rounded to a whole percent. */
    public int getPercent() {
        return Math.round(percent);
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<Integer> getPersonIds() {
        return personIds;
    }

    public void setPersonIds(List<Integer> personIds) {
        this.personIds = personIds;
    }
}
