/*
 * Holds one shop record as a large set of fields with plain getters and setters, plus a few
 * methods that derive values or define identity and order. Parcelable support lets an instance
 * travel between Android components. The Parcel constructor and writeToParcel must move the same
 * fields in the same order, and fields outside that sequence come back at their Java defaults.
 * equals and hashCode use only id, while compareTo orders by name under Chinese collation, so
 * de-duplication and sorting follow different keys. getScore, getSortLetter and getPyName compute
 * their results from stored strings instead of returning them as stored.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teldatro.result.ShopListObj;
import com.teldatro.utils.StringUtils;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavorShop implements Parcelable, Comparable<FavorShop> {

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel holds no field names, so swapping two reads of the same type silently mixes values,
     * and a read of the wrong type misaligns every read after it. Fields not read here, such as
     * timeZone, distance, storeDataModel or the regtype strings, stay null, 0 or false on the
     * receiving side.
     */
    protected FavorShop(Parcel in) {
        idid = in.readInt();
        id = in.readInt();
        headerId = in.readInt();
        score = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        location = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        favorStatus = in.readString();
        sortLetter = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        isFavored = in.readByte() != 0;
        totalSale = in.readString();
        customers = in.readString();
        // The list is created before readList fills it, so devices is never null after
        // unparcelling; a null list written by writeList reads back as an empty list. Device's
        // class loader is passed so its elements can be recreated.
        devices = new ArrayList<Device>();
        in.readList(devices,Device.class.getClassLoader());
        isChecked = in.readByte() != 0;
        device = in.readString();
        updateTime = in.readString();
        isUnClick = in.readByte() != 0;
        thumbUrl = in.readString();
        tag = in.readString();
        deviceCount = in.readInt();
        pyName = in.readString();
        servicePermission = in.readString();
        validateStatus = in.readInt();
        logo = in.readString();
        nextRentDate = in.readString();
        openStatus = in.readInt();
        deptValidateStatus = in.readInt();
        organizeId = in.readInt();
        departmentType = in.readInt();
        departmentTypeName = in.readString();
        locationName = in.readString();
        organizeName = in.readString();
        closeReasons = in.readString();
        closeContent = in.readString();
        tempCloseStartTime = in.readString();
        tempCloseEndTime = in.readString();
        shopId = in.readString();
        endTime = in.readString();
        closeTime = in.readString();
    }

    /**
     * The Parcelable contract requires this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<FavorShop> CREATOR = new Creator<FavorShop>() {
        @Override
        public FavorShop createFromParcel(Parcel in) {
            return new FavorShop(in);
        }

        @Override
        public FavorShop[] newArray(int size) {
            return new FavorShop[size];
        }
    };

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Not written to the Parcel, so it is 0 again after an instance passes through one.
     */
    private int timeZone;

    public boolean isUnClick() {
        return isUnClick;
    }

    public void setUnClick(boolean unClick) {
        isUnClick = unClick;
    }

    /**
     * Starts false under both constructors; it is parcelled as a byte right after updateTime.
     */
    private boolean isUnClick = false;

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * These three country strings live only in memory: none of them is parcelled or printed by
     * toString.
     */
    private String nationalCode;

    private String countryName;

    private String countryCode;

    public String getCloseReasonsText() {
        return closeReasonsText;
    }

    public void setCloseReasonsText(String closeReasonsText) {
        this.closeReasonsText = closeReasonsText;
    }

    private String closeReasonsText;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureTime() {
        return temperatureTime;
    }

    public void setTemperatureTime(String temperatureTime) {
        this.temperatureTime = temperatureTime;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getHumidityTime() {
        return humidityTime;
    }

    public void setHumidityTime(String humidityTime) {
        this.humidityTime = humidityTime;
    }

    /**
     * Readings and their times are kept as raw strings with no parsing here; like the country
     * fields, they are left out of the Parcel and of toString.
     */
    private String temperature;

    private String temperatureTime;

    private String humidity;

    private String humidityTime;

    private String socialCreditCode;

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    /**
     * Declared here, but written to the Parcel second to last, just before closeTime, and read
     * back in that same slot.
     */
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;

    }



    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    private String taskName;


    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

    private String validateDate;

    /**
     * Boxed Float, so it is null until set; unboxing it into a float while it is null throws
     * NullPointerException.
     */
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    private Float distance;

    public String getShopManager() {
        return shopManager;
    }

    public void setShopManager(String shopManager) {
        this.shopManager = shopManager;
    }

    public String getShopManagerId() {
        return shopManagerId;
    }

    public void setShopManagerId(String shopManagerId) {
        this.shopManagerId = shopManagerId;
    }

    public String getTempCloseStartTime() {
        return tempCloseStartTime;
    }

    public void setTempCloseStartTime(String tempCloseStartTime) {
        this.tempCloseStartTime = tempCloseStartTime;
    }

    public String getTempCloseEndTime() {
        return tempCloseEndTime;
    }

    public void setTempCloseEndTime(String tempCloseEndTime) {
        this.tempCloseEndTime = tempCloseEndTime;
    }

    public String getCloseReasons() {
        return closeReasons;
    }

    public void setCloseReasons(String closeReasons) {
        this.closeReasons = closeReasons;
    }

    public String getCloseContent() {
        return closeContent;
    }

    public void setCloseContent(String closeContent) {
        this.closeContent = closeContent;
    }

    private String shopManager;

    private String shopManagerId;


    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    private String provinces;

    private String cities;


    /**
     * Both close fields pass unchanged into the Parcel, closeReasons after organizeName and
     * closeContent right after it.
     */
    private String closeReasons;

    private String closeContent;


    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Last value in the Parcel sequence, and also the last field printed by toString.
     */
    private String closeTime;


    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * Parcelled after departmentTypeName and before organizeName.
     */
    private String locationName;

    public int getIsOnDutyGuard() {
        return isOnDutyGuard;
    }

    public void setIsOnDutyGuard(int isOnDutyGuard) {
        this.isOnDutyGuard = isOnDutyGuard;
    }

    /**
     * Held as an int with no range check; it is not parcelled.
     */
    private int isOnDutyGuard;

    public StoreDataModel getStoreDataModel() {
        return storeDataModel;
    }

    public void setStoreDataModel(StoreDataModel storeDataModel) {
        this.storeDataModel = storeDataModel;
    }

    /**
     * Object reference that is neither parcelled nor printed, so it is null on the receiving side
     * of a Parcel.
     */
    private StoreDataModel storeDataModel;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    private String logoUrl;

    public int getIdid() {
        return idid;
    }

    public void setIdid(int idid) {
        this.idid = idid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked;
    /**
     * id is the only key used by equals and hashCode; idid and headerId are separate ints that
     * play no part in identity.
     */
    private int idid;
    private int id;
    private int headerId;
    /**
     * Kept as the raw string: getScore turns it into a rounded int, while toString and the Parcel
     * use the string unchanged.
     */
    private String score;
    private String name;
    private String phone;
    private String location;
    private String longitude;
    private String latitude;
    private String favorStatus;
    /**
     * Stored, parcelled and printed, but getSortLetter never reads it and derives the letter from
     * pyName instead.
     */
    private String sortLetter;

    public int getId() {
        return id;
    }

    public int getHeaderId() {
        return headerId;
    }

    /**
     * Parses the stored string as a double and rounds it with Math.round, which rounds halves
     * upward: "4.5" gives 5, "3.49" gives 3 and "-2.5" gives -2. A string that StringUtils.isBlank
     * reports as blank returns 0 before any parsing. Text that Double.parseDouble rejects, such as
     * "abc", prints the exception message to standard output and also returns 0, so callers cannot
     * tell an unparsable score from a real zero.
     */
    public int getScore() {
        try{
            if (StringUtils.isBlank(score)){
                return 0;
            }
            double number = Double.parseDouble(score);
            // Math.round on a double returns a long, which the cast then narrows to int.
            long roundedNumber = Math.round(number);
            return (int)roundedNumber;
        }catch (NumberFormatException e){
            System.out.println("输入的字符串无法转换为数字: " + e.getMessage());
            return 0;
        }
    }

    public Integer getLastTaskDays() {
        return lastTaskDays;
    }

    public void setLastTaskDays(Integer lastTaskDays) {
        this.lastTaskDays = lastTaskDays;
    }

    public Double getLastscore() {
        return lastscore;
    }

    public void setLastscore(Double lastscore) {
        this.lastscore = lastscore;
    }

    public Double getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(Double scoreRate) {
        this.scoreRate = scoreRate;
    }

    public boolean isShowScoreRate() {
        return showScoreRate;
    }

    public void setShowScoreRate(boolean showScoreRate) {
        this.showScoreRate = showScoreRate;
    }

    /**
     * These boxed fields stay null until set, unlike the int fields, which start at 0. None of the
     * four fields here, including showScoreRate, is parcelled.
     */
    private Integer lastTaskDays;

    private Double lastscore;

    private Double scoreRate;

    private boolean showScoreRate;
    private boolean isFavored;
    private String totalSale;
    private String customers;
    /**
     * writeToParcel writes this list with writeList, and the Parcel constructor reads it back
     * using Device's class loader.
     */
    private List<Device> devices;
    private String device;
    private String updateTime;
    private String thumbUrl;
    private String tag;
    /**
     * Stored independently of devices: nothing here keeps deviceCount equal to devices.size().
     */
    private int deviceCount;
    /**
     * Source for both getSortLetter and getPyName, which each take its first character; they
     * differ in how they treat a null or empty value.
     */
    private String pyName;
    private int validateStatus;
    private String logo;

    private String servicePermission;

    public String getName() {
        return name;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }




    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getFavorStatus() {
        return favorStatus;
    }

    public boolean isFavored() {
        return isFavored;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setFavorStatus(String favorStatus) {
        this.favorStatus = favorStatus;
    }

    public void setFavored(boolean favored) {
        isFavored = favored;
    }

    /**
     * Returns the upper-cased first character of pyName: "zhangsan" gives "Z" and "1shop" gives
     * "1". A null or empty pyName returns the literal string "NULL" instead of throwing. The
     * sortLetter field is not consulted.
     */
    public String getSortLetter() {
        if (TextUtils.isEmpty(pyName)) {
            return "NULL";
        }
        return pyName.substring(0, 1).toUpperCase();
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public String getCustomers() {
        return customers;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public void setCustomers(String customers) {
        this.customers = customers;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    /**
     * Returns only the first character of pyName, without upper-casing it. It requires a non-empty
     * pyName: a null value throws NullPointerException and an empty one throws
     * StringIndexOutOfBoundsException, unlike getSortLetter, which guards both cases.
     */
    public String getPyName() {
        return pyName.substring(0, 1);
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    /**
     * Leaves every field at its default; callers fill it in through setters.
     */
    public FavorShop() {

    }

    /**
     * Copies only id, name, selection state, sortLetter and the date, which lands in updateTime;
     * every other field keeps its default. A null argument throws NullPointerException at the
     * first getter call.
     */
    public FavorShop(ShopListObj shopListObj) {
        id = shopListObj.getId();
        name = shopListObj.getName();
        isChecked = shopListObj.isSelected();
        sortLetter = shopListObj.getSortLetter();
        updateTime = shopListObj.getDate();
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getServicePermission() {
        return servicePermission;
    }

    public void setServicePermission(String servicePermission) {
        this.servicePermission = servicePermission;
    }

    public int getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(int validateStatus) {
        this.validateStatus = validateStatus;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getPassengerFlow() {
        return passengerFlow;
    }

    public void setPassengerFlow(Integer passengerFlow) {
        this.passengerFlow = passengerFlow;
    }

    public Integer getTotalSaleRingIncreaseRate() {
        return totalSaleRingIncreaseRate;
    }

    public void setTotalSaleRingIncreaseRate(Integer totalSaleRingIncreaseRate) {
        this.totalSaleRingIncreaseRate = totalSaleRingIncreaseRate;
    }

    public Integer getPassengerFlowRingIncreaseRate() {
        return passengerFlowRingIncreaseRate;
    }

    public void setPassengerFlowRingIncreaseRate(Integer passengerFlowRingIncreaseRate) {
        this.passengerFlowRingIncreaseRate = passengerFlowRingIncreaseRate;
    }

    public Double getStoreTotalSale() {
        return storeTotalSale;
    }

    public void setStoreTotalSale(Double storeTotalSale) {
        this.storeTotalSale = storeTotalSale;
    }

    /**
     * Boxed so each can be null when absent; toString prints all four, but the Parcel carries none
     * of them.
     */
    private Integer passengerFlow;

    private Integer totalSaleRingIncreaseRate;

    private Integer passengerFlowRingIncreaseRate;

    private Double storeTotalSale;

    public String getNextRentDate() {
        return nextRentDate;
    }

    public void setNextRentDate(String nextRentDate) {
        this.nextRentDate = nextRentDate;
    }

    private String nextRentDate;

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    private int openStatus;

    public List<StoreDataModel.StoreTagBean> getConfigureNumberVos() {
        return configureNumberVos;
    }

    public void setConfigureNumberVos(List<StoreDataModel.StoreTagBean> configureNumberVos) {
        this.configureNumberVos = configureNumberVos;
    }

    /**
     * List of StoreDataModel.StoreTagBean entries; printed by toString but not parcelled.
     */
    private List<StoreDataModel.StoreTagBean> configureNumberVos;

    public boolean isShowSaleReachRate() {
        return showSaleReachRate;
    }

    public void setShowSaleReachRate(boolean showSaleReachRate) {
        this.showSaleReachRate = showSaleReachRate;
    }

    private boolean showSaleReachRate;

    public boolean isShowPassenger() {
        return showPassenger;
    }

    public void setShowPassenger(boolean showPassenger) {
        this.showPassenger = showPassenger;
    }

    public boolean isShowTotalSale() {
        return showTotalSale;
    }

    public void setShowTotalSale(boolean showTotalSale) {
        this.showTotalSale = showTotalSale;
    }

    private boolean showPassenger;

    private boolean showTotalSale;

    public BigDecimal getSaleReachRate() {
        return saleReachRate;
    }

    public void setSaleReachRate(BigDecimal saleReachRate) {
        this.saleReachRate = saleReachRate;
    }

    /**
     * Printed by toString but not parcelled, so it is null after a Parcel round trip.
     */
    private BigDecimal saleReachRate;

    public int getDeptValidateStatus() {
        return deptValidateStatus;
    }

    public void setDeptValidateStatus(int deptValidateStatus) {
        this.deptValidateStatus = deptValidateStatus;
    }

    private int deptValidateStatus;

    public int getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(int organizeId) {
        this.organizeId = organizeId;
    }

    /**
     * organizeId and departmentType are both parcelled as ints, right after deptValidateStatus.
     */
    private int organizeId;


    public int getDepartmentType() {
        return departmentType;
    }

    public void setDepartmentType(int departmentType) {
        this.departmentType = departmentType;
    }

    private int departmentType;

    public String getDepartmentTypeName() {
        return departmentTypeName;
    }

    public void setDepartmentTypeName(String departmentTypeName) {
        this.departmentTypeName = departmentTypeName;
    }

    private String departmentTypeName;

    private String organizeName;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * A string kept separately from the int id; equals and hashCode never look at it.
     */
    private String shopId;

    private String tempCloseStartTime;

    private String tempCloseEndTime;

    public boolean isNeedTodayInShopRate() {
        return needTodayInShopRate;
    }

    public void setNeedTodayInShopRate(boolean needTodayInShopRate) {
        this.needTodayInShopRate = needTodayInShopRate;
    }

    public boolean isNeedTodayOutsideFlow() {
        return needTodayOutsideFlow;
    }

    public void setNeedTodayOutsideFlow(boolean needTodayOutsideFlow) {
        this.needTodayOutsideFlow = needTodayOutsideFlow;
    }

    public Integer getOutsidePassengerFlow() {
        return outsidePassengerFlow;
    }

    public void setOutsidePassengerFlow(Integer outsidePassengerFlow) {
        this.outsidePassengerFlow = outsidePassengerFlow;
    }

    public BigDecimal getOutsidePassengerFlowRingIncreaseRate() {
        return outsidePassengerFlowRingIncreaseRate;
    }

    public void setOutsidePassengerFlowRingIncreaseRate(BigDecimal outsidePassengerFlowRingIncreaseRate) {
        this.outsidePassengerFlowRingIncreaseRate = outsidePassengerFlowRingIncreaseRate;
    }

    public BigDecimal getInShopRate() {
        return inShopRate;
    }

    public void setInShopRate(BigDecimal inShopRate) {
        this.inShopRate = inShopRate;
    }

    public BigDecimal getInShopRateRingIncreaseRate() {
        return inShopRateRingIncreaseRate;
    }

    public void setInShopRateRingIncreaseRate(BigDecimal inShopRateRingIncreaseRate) {
        this.inShopRateRingIncreaseRate = inShopRateRingIncreaseRate;
    }

    /**
     * None of these six fields is parcelled or printed by toString.
     */
    private boolean needTodayInShopRate;

    private boolean needTodayOutsideFlow;

    private BigDecimal inShopRate;

    private Integer outsidePassengerFlow;

    private BigDecimal outsidePassengerFlowRingIncreaseRate;

    private BigDecimal inShopRateRingIncreaseRate;
    @Override
    public String toString() {
        // Builds a debug string from a subset of fields. Several int, boolean and boxed values are
        // wrapped in quotes as if they were strings, and fields such as shopId, closeReasons and
        // the temperature readings are absent, so the output is not a full dump of the object.
        return "FavorShop{" +
                "idid=" + idid +
                ", id=" + id +
                ", headerId=" + headerId +
                ", score=" + score +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", location='" + location + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", favorStatus='" + favorStatus + '\'' +
                ", sortLetter='" + sortLetter + '\'' +
                ", isFavored=" + isFavored +
                ", totalSale='" + totalSale + '\'' +
                ", customers='" + customers + '\'' +
                ", devices=" + devices +
                ", isChecked=" + isChecked +
                ", device='" + device + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isUnClick=" + isUnClick +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", tag='" + tag + '\'' +
                ", deviceCount=" + deviceCount +
                ", pyName='" + pyName + '\'' +
                ", validateStatus='" + validateStatus + '\'' +
                ", logo='" + logo + '\'' +
                ", passengerFlow='" + passengerFlow + '\'' +
                ", totalSaleRingIncreaseRate='" + totalSaleRingIncreaseRate + '\'' +
                ", passengerFlowRingIncreaseRate='" + passengerFlowRingIncreaseRate + '\'' +
                ", storeTotalSale='" + storeTotalSale + '\'' +
                ", nextRentDate='" + nextRentDate + '\'' +
                ", openStatus='" + openStatus + '\'' +
                ", configureNumberVos='" + configureNumberVos + '\'' +
                ", showSaleReachRate='" + showSaleReachRate + '\'' +
                ", showPassenger='" + showPassenger + '\'' +
                ", showTotalSale='" + showTotalSale + '\'' +
                ", saleReachRate='" + saleReachRate + '\'' +
                ", departmentTypeName='" + departmentTypeName + '\'' +
                ", closeTime='" + closeTime + '\'' +
                '}';
    }

    /**
     * Another object is equal when it is a FavorShop with the same id, whatever its name or other
     * fields. A null argument or any other type gives false, because instanceof is false for null.
     */
    @Override
    public boolean equals(Object obj) {
        FavorShop other;
        boolean flag = true;
        if (obj instanceof FavorShop) {
            other = (FavorShop) obj;
            if (other.getId() == id) {
                return flag;
            }

        }
        flag = false;
        return flag;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of id, so equal ids always give equal hashes, as equals
        // requires; for id 7 this is the hash of "7", which is 55.
        return String.valueOf(id).hashCode();
    }

    /**
     * Orders by name using a Collator for Locale.CHINESE, so names follow collation rules rather
     * than raw char codes. Shops with different ids but the same name compare as 0, so a TreeSet
     * ordered this way keeps only one of them, while a HashSet keeps both.
     */
    @Override
    public int compareTo(FavorShop favorShop) {
        return Collator.getInstance(Locale.CHINESE).compare(name, favorShop.getName());
    }


    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors. Adding a field means
     * inserting the write here and the matching read at the same position in the constructor. The
     * flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idid);
        dest.writeInt(id);
        dest.writeInt(headerId);
        dest.writeString(score);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(location);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(favorStatus);
        dest.writeString(sortLetter);
        // Booleans are encoded as byte 1 or 0 and read back by comparing with 0.
        dest.writeByte((byte)(isFavored?1:0));
        dest.writeString(totalSale);
        dest.writeString(customers);
        // writeList records the size followed by each element; a null list is written as size -1
        // and reads back as an empty list.
        dest.writeList(devices);
       dest.writeByte((byte)(isChecked?1:0));
        dest.writeString(device);
        dest.writeString(updateTime);
        dest.writeByte((byte)(isUnClick?1:0));
        dest.writeString(thumbUrl);
        dest.writeString(tag);
        dest.writeInt(deviceCount);
        dest.writeString(pyName);
        dest.writeString(servicePermission);
        dest.writeInt(validateStatus);
        dest.writeString(logo);
        dest.writeString(nextRentDate);
        dest.writeInt(openStatus);
        dest.writeInt(deptValidateStatus);
        dest.writeInt(organizeId);
        dest.writeInt(departmentType);
        dest.writeString(departmentTypeName);
        dest.writeString(locationName);
        dest.writeString(organizeName);
        dest.writeString(closeReasons);
        dest.writeString(closeContent);
        dest.writeString(tempCloseStartTime);
        dest.writeString(tempCloseEndTime);
        dest.writeString(shopId);
        dest.writeString(endTime);
        dest.writeString(closeTime);
    }
    /**
     * The five regtype strings are kept in memory only: they are neither parcelled nor printed.
     */
    public String getRegtypeRegulars() {
        return regtypeRegulars;
    }

    public void setRegtypeRegulars(String regtypeRegulars) {
        this.regtypeRegulars = regtypeRegulars;
    }

    private String regtypeRegulars;

    public String getRegtypeSuspectWorker() {
        return regtypeSuspectWorker;
    }

    public void setRegtypeSuspectWorker(String regtypeSuspectWorker) {
        this.regtypeSuspectWorker = regtypeSuspectWorker;
    }

    private String regtypeSuspectWorker;

    public String getRegtypeNew() {
        return regtypeNew;
    }

    public void setRegtypeNew(String regtypeNew) {
        this.regtypeNew = regtypeNew;
    }

    private String regtypeNew;

    public String getRegtypeWorker() {
        return regtypeWorker;
    }

    public void setRegtypeWorker(String regtypeWorker) {
        this.regtypeWorker = regtypeWorker;
    }

    private String regtypeWorker;

    public String getRegtypeVip() {
        return regtypeVip;
    }

    public void setRegtypeVip(String regtypeVip) {
        this.regtypeVip = regtypeVip;
    }

    private String regtypeVip;


    /** 今日客流 */
    private Integer todayFlow;

    /** 今日预计待接待 */
    private Integer todayWillWait;

    /** 今日预计到访 */
    private Integer todayWillVisit;

    /** 昨日客流 */
    private Integer yesterdayFlow;

    /** 上周客流 */
    private Integer weekFlow;

    /** 客流统计时间 */
    private String todayRateTime;

    /** 驻店时长 */
    private String shopStayTime;

    /** 今日活跃时长 */
    private String todayActiveTime;

    /**
     * The flow and time statistics here are absent from both the Parcel and toString, so they must
     * be set again after an instance crosses a Parcel.
     */
    public Integer getTodayFlow() {
        return todayFlow;
    }

    public void setTodayFlow(Integer todayFlow) {
        this.todayFlow = todayFlow;
    }

    public Integer getTodayWillWait() {
        return todayWillWait;
    }

    public void setTodayWillWait(Integer todayWillWait) {
        this.todayWillWait = todayWillWait;
    }

    public Integer getTodayWillVisit() {
        return todayWillVisit;
    }

    public void setTodayWillVisit(Integer todayWillVisit) {
        this.todayWillVisit = todayWillVisit;
    }

    public Integer getYesterdayFlow() {
        return yesterdayFlow;
    }

    public void setYesterdayFlow(Integer yesterdayFlow) {
        this.yesterdayFlow = yesterdayFlow;
    }

    public Integer getWeekFlow() {
        return weekFlow;
    }

    public void setWeekFlow(Integer weekFlow) {
        this.weekFlow = weekFlow;
    }

    public String getTodayRateTime() {
        return todayRateTime;
    }

    public void setTodayRateTime(String todayRateTime) {
        this.todayRateTime = todayRateTime;
    }

    public String getShopStayTime() {
        return shopStayTime;
    }

    public void setShopStayTime(String shopStayTime) {
        this.shopStayTime = shopStayTime;
    }

    public String getTodayActiveTime() {
        return todayActiveTime;
    }

    public void setTodayActiveTime(String todayActiveTime) {
        this.todayActiveTime = todayActiveTime;
    }
}
