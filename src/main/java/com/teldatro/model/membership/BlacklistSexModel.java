package com.teldatro.model.membership;

/** One sex of the blacklist analysis (the list holds the two sexes in order): number and numberRate (as text). */
public class BlacklistSexModel {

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
