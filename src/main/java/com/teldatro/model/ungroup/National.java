package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * The country of an enterprise or shop (national of Enterprise, the location picker's country):
 * countryCode, countryName and nationalCode (the phone / national code).
 */
public class National implements Serializable {

    private String countryCode;
    private String countryName;
    private String nationalCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }
}
