package com.teldatro.model.sign;

import java.io.Serializable;
import java.util.List;

/**
 * One sign-in record (the sign list, SignInforBean.list): signDateStr / signTimeStr, where
 * (address, the shop depName or dep), who (showName), the photo (url, or facePicture when
 * isFacepicture == 1; further pictures in atts), the note describe, and signState (1 = signed in
 * afterwards). showArrow / loadMore are list state of the grouped view, kept as public fields
 * because Kotlin assigns {@code .showArrow} / {@code .loadMore} while reading {@code .isShowArrow}
 * / {@code .isLoadMore}. Serializable: passed to the detail screen as tab_message.
 */
public class SignInfor implements Serializable {

    private String signDateStr;
    private String signTimeStr;
    private String address;
    private String depName;
    private Dep dep;
    private String showName;
    private String url;
    private int isFacepicture;
    private String facePicture;
    private List<SignImages> atts;
    private String describe;
    private int signState;
    /** Whether this last entry of a day shows the expand arrow. */
    public boolean showArrow;
    /** Whether the day's group is expanded (more entries loaded). */
    public boolean loadMore;

    public String getSignDateStr() {
        return signDateStr;
    }

    public void setSignDateStr(String signDateStr) {
        this.signDateStr = signDateStr;
    }

    public String getSignTimeStr() {
        return signTimeStr;
    }

    public void setSignTimeStr(String signTimeStr) {
        this.signTimeStr = signTimeStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public Dep getDep() {
        return dep;
    }

    public void setDep(Dep dep) {
        this.dep = dep;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsFacepicture() {
        return isFacepicture;
    }

    public void setIsFacepicture(int isFacepicture) {
        this.isFacepicture = isFacepicture;
    }

    public String getFacePicture() {
        return facePicture;
    }

    public void setFacePicture(String facePicture) {
        this.facePicture = facePicture;
    }

    public List<SignImages> getAtts() {
        return atts;
    }

    public void setAtts(List<SignImages> atts) {
        this.atts = atts;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    /** Same as {@link #getDescribe()}; the Kotlin screens read it under this name. */
    public String getDescribet() {
        return describe;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /** The shop a sign-in was made at. */
    public static class Dep implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** A picture attached to a sign-in. */
    public static class SignImages implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
