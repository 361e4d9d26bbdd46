package com.teldatro.model.membership;

/**
 * An employee registered from a captured face (getWorkerList): name, gender (0 male, otherwise
 * female), phoneNumber, birthday and jobNumber.
 */
public class FaceWorkerBo {

    private String name;
    private Integer gender;
    private String phoneNumber;
    private String birthday;
    private String jobNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }
}
