package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A country / region for the phone-number prefix picker: nation (display name used for search and
 * sorting), chineseName / chineseTradName / englishName (shown by app language), nationalCode (the
 * dialling code, e.g. "86"), countryCode (e.g. "CHN_MAINLAND") and sortLetter (the index letter
 * ShortLetterUtils sets; "#" for others, "@" sorts first). Serializable: the picker returns it as
 * COUNTRY_INFO.
 */
public class Country implements Serializable {

    private String nation;
    private String chineseName;
    private String chineseTradName;
    private String englishName;
    private String nationalCode;
    private String countryCode;
    private String sortLetter;

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getChineseTradName() {
        return chineseTradName;
    }

    public void setChineseTradName(String chineseTradName) {
        this.chineseTradName = chineseTradName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
