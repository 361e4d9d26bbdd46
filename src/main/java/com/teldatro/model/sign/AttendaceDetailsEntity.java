/*
 * Attendance detail for one person or group, built from nested public-field beans: each day entry
 * holds shift times, sign records and apply records. SignBean.convert2SignInfor turns one raw sign
 * record into a SignInfor, splitting its timestamp and wrapping the department and image into
 * their own objects.
 */
package com.teldatro.model.sign;

import com.teldatro.result.ShopListObj;

import java.util.Arrays;
import java.util.List;

public class AttendaceDetailsEntity {


    public String path;
    public String showUserName;
    public String groupName;
    public int groupId;
    public int signNum;
    public int noSignDate;
    public int signDate;
    /**
     * One entry per day shown, each owning its own shift, sign and apply lists.
     */
    public List<ShiftSignShowUserBeansBean> shiftSignShowUserBeans;
    public int attendanceTime;

    public int getIsButtonDisplay() {
        return isButtonDisplay;
    }

    public void setIsButtonDisplay(int isButtonDisplay) {
        this.isButtonDisplay = isButtonDisplay;
    }

    /**
     * Public field that also has a getter and setter declared above it; both paths read and write
     * the same value.
     */
    public int isButtonDisplay;

    /**
     * Per-day bundle; status, workTime and shiftType are plain ints defaulting to 0.
     */
    public static class ShiftSignShowUserBeansBean {
        public int status, workTime;
        public String date;
        public int shiftType;

        public List<ShiftTimeBean> shiftTimes;
        public List<SignBean> signs;
        public List<ApplyRecordBean> applyList;

    }

    public static class ShiftTimeBean {
        public String shiftId;
        public String shiftName;
        public String startwork;
        public String afterwork;
        public int templateId;
        public int timeId;
        public String effectiveStartTime;
        public String effectiveAfterTime;

    }

    public static class SignBean {
        public int id;
        public int userId;
        public int depId;
        public int enterpriseId;
        public String longitude;
        public String latitude;
        public String address;
        public String url;
        public String describet;
        public String attachmentIds;
        public int signState;
        public int status;
        public String signTime;
        public String depName;
        public int isFacepicture;
        public String facePicture;
        public boolean isShowDate;
        public String signType;


        /**
         * Copies fields one by one, so status and signType are not carried over and stay at
         * SignInfor's defaults; signState is written straight to the field rather than through a
         * setter.
         */
        public static SignInfor convert2SignInfor(AttendaceDetailsEntity.SignBean signBean) {

            SignInfor bean = new SignInfor();
            bean.setId(signBean.id);
            bean.setUserId(signBean.userId);
            bean.setAddress(signBean.address);
            bean.setAttachmentIds(signBean.attachmentIds);
            bean.setDescribet(signBean.describet);
            bean.setEnterpriseId(signBean.enterpriseId);
            bean.setLatitude(signBean.latitude);
            bean.setLongitude(signBean.longitude);
            bean.signState = signBean.signState;
            bean.setFacePicture(signBean.facePicture);
            bean.setIsFacepicture(signBean.isFacepicture);
            // signTime is "date time"
            String[] timeSplit = signBean.signTime.split(" ");
            bean.setSignDateStr(timeSplit[0]);
            // A value with no space yields a one-element array, and this index then throws
            // ArrayIndexOutOfBoundsException.
            bean.setSignTimeStr(timeSplit[1]);
            bean.setShowDate(signBean.isShowDate);
            // depId and depName are folded into a ShopListObj so the result carries its department
            // as an object.
            ShopListObj shopObj = new ShopListObj();
            shopObj.setId(signBean.depId);
            shopObj.setName(signBean.depName);
            bean.setDep(shopObj);
            SignInfor.SignImages images = new SignInfor.SignImages();
            images.setPath(signBean.url);
            // Always exactly one image, even when url is null; Arrays.asList gives a fixed-size
            // list, so adding to atts later throws.
            bean.setAtts(Arrays.asList(images));
            return bean;
        }


    }


}
