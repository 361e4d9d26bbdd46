package com.teldatro.model.crmworkorder;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * An enterprise (group) the user belongs to or can pick for a work order: id and name, its logo,
 * how many shops it has against its limit (depCount / depCountLimit) and the date its licence runs
 * out (validateDate, "yyyy-MM-dd..."). The group list sorts and groups entries by the first pinyin
 * letter of the name; getSortLetter2() is that letter, "#" for names that do not start with a
 * letter or a Chinese character.
 */
public class EnterpriseBean {

    private Integer id;
    private String name;
    private String logoPath;
    private Integer depCount;
    private Integer depCountLimit;
    private String validateDate;

    public EnterpriseBean() {
    }

    public EnterpriseBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public Integer getDepCount() {
        return depCount;
    }

    public void setDepCount(Integer depCount) {
        this.depCount = depCount;
    }

    public Integer getDepCountLimit() {
        return depCountLimit;
    }

    public void setDepCountLimit(Integer depCountLimit) {
        this.depCountLimit = depCountLimit;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

    /** Whether c is an ASCII letter or a common Chinese character. */
    public boolean isEnglishOrChinese(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '\u4e00' && c <= '\u9fa5');
    }

    /** The first letter of c's pinyin (c itself for a letter or when it has no pinyin). */
    public char getFirstPinyinLetter(char c) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0 && pinyin[0] != null && !pinyin[0].isEmpty()) {
            return pinyin[0].charAt(0);
        }
        return c;
    }

    /** The section letter of this entry: the upper-case first pinyin letter of the name, or "#". */
    public String getSortLetter2() {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty() || !isEnglishOrChinese(trimmed.charAt(0))) {
            return "#";
        }
        return String.valueOf(Character.toUpperCase(getFirstPinyinLetter(trimmed.charAt(0))));
    }
}
