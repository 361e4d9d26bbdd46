/*
 * Plain get and set holder for one counting result: a person count as an int, plus an image, area
 * counts and a log id as strings.
 */
package com.teldatro.model.ai.aitrace;

public class AiTraceNumBodyBean {
    /**
     * Defaults to 0, and the string fields default to null, until their setters run.
     */
    private int personNum;
    private String image;
    /**
     * Kept as a single string, so a reader wanting per-area numbers has to parse it.
     */
    private String areaCounts;
    private String logId;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAreaCounts() {
        return areaCounts;
    }

    public void setAreaCounts(String areaCounts) {
        this.areaCounts = areaCounts;
    }
}
