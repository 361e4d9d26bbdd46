package com.teldatro.model.membership;

/** One age group of the blacklist analysis: typeName, number (people) and numberRate (their share, as text). */
public class BlacklistAgeModel {

    private String typeName;
    private int number;
    private String numberRate;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getNumberRate() {
        return numberRate;
    }

    public void setNumberRate(String numberRate) {
        this.numberRate = numberRate;
    }
}
