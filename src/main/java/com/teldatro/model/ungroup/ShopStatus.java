/*
 * Carries one shop or organization's profile and live status, such as weather, sales totals,
 * opening hours, owner contacts, closure details and devices, and can be passed between Android
 * components as a Parcelable. writeToParcel writes a fixed sequence of fields and the Parcel
 * constructor reads them back in exactly that order, with CREATOR as the entry point Android uses
 * to rebuild an instance. Only part of the fields take part in that round trip; the rest, such as
 * tags, services, brandName and tradingArea, are neither written nor read and come back at their
 * defaults. Everything else is plain accessors.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopStatus implements Parcelable {
	/**
	 * Leaves every field at its Java default except ipcCountLimit, whose initializer gives 10.
	 */
	public ShopStatus() {
	}
	private int id; // 组织ID
	private double score; // 积分
	private int customers;// 累计到店人数
	private double totalSale;// 门店销售总计
	private int isShop;
	private String weather;// 天气
	private String address; // 地址
	private String weatherImg;// 天气图片
	private String temp;// 气温
	private String depName;// 名称
	private String phone;// 电话
	private String latitude;// 纬度
	private String longitude;// 经度
	private NationXzqh nationXzqh;//行政区号
	private List<Device> devices; // 设备列表
	private String contactor;//门店联系人
	private int monthFlow;//门店月流量
	private double monthSales;//门店月销售总额
	/**
	 * Integer, Double and the boxed rental below can hold null for an unknown value; they are
	 * parceled with writeValue and readValue, which keep a null that writeInt or writeDouble could
	 * not.
	 */
	private Integer bandWidth;//门店带宽
	private Double storeArea;//门店面积
	private String location;//门店地理位置
	private String organizeName;//门店名称
	private String startWorkTime;//门店营业开始时间
	private String endWorkTime;//门店营业结束时间
	private String salespersonNum;//门店销售经理数量
	/**
	 * The 10 holds only for objects built with the no-arg constructor; the Parcel constructor
	 * replaces it with whatever was written, including null.
	 */
	private Integer ipcCountLimit = 10;//门店设备上限
	/**
	 * Although a primitive, this is written with writeValue, which boxes it to Integer, so the
	 * read side casts to Integer and unboxes; both sides must change together if the method kind
	 * changes.
	 */
	private int validateStatus;//合作状态 0是试营  1是加盟门店 2是直营门店
	private String shopOwner;//门店负责人
	private String shopOwnerPhone;//门店负责人电话
	/**
	 * Parceled as one byte, 1 for true and 0 for false, and the reader treats any nonzero byte as
	 * true.
	 */
	private boolean popupConfig;//是否打开弹窗通知 false 是没打开
	private Double rental;//门店租金
	private String locationName;//地址信息文字
	private String closeContent;//关店备注
	private int closeReasons;//关店原因
	private int departmentType;
	private String logoUrl;//组织logo
	private int openStatus;//营业状态 0-临时停业 1-营业中
	private String departmentTypeName;//组织业态名称
	private String openingDate;//开业日期
	private String validateDate;
	private String email;
	/**
	 * From here, tradingArea through franchiseesIds, plus departmentTypeName above and tags below,
	 * are left out of writeToParcel and the Parcel constructor, so a copy rebuilt through CREATOR
	 * has them null or 0.
	 */
	private ShopArea tradingArea;
	private String shopId;
	private List<StoreDataModel.StoreServiceBean> services;
	private String dictum;//今日一句
	private String newWeatherImg;
	private String nextRentDate;
	private int isOnDutyGuard;
	private int dutyGuardServiceOn;
	private String depRegionName;
	private String brandName;
	private List<User> franchiseesIds;
    /**
     * These closing-time strings and depOrganizeId, unlike their neighbours above, are parceled,
     * near the end of the sequence.
     */
    private String tempCloseStartTime;
    private String tempCloseEndTime;
    private String closeTime;
    private String close;
    private int depOrganizeId;
    private List<StoreDataModel.StoreTagBean> tags;//门店标签

	public NationXzqh getNationXzqh() {
		return nationXzqh;
	}

	public void setNationXzqh(NationXzqh nationXzqh) {
		this.nationXzqh = nationXzqh;
	}

	public List<User> getFranchiseesIds() {
		return franchiseesIds;
	}

	public void setFranchiseesIds(List<User> franchiseesIds) {
		this.franchiseesIds = franchiseesIds;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getDepRegionName() {
		return depRegionName;
	}

	public void setDepRegionName(String depRegionName) {
		this.depRegionName = depRegionName;
	}

	public int getDutyGuardServiceOn() {
		return dutyGuardServiceOn;
	}

	public void setDutyGuardServiceOn(int dutyGuardServiceOn) {
		this.dutyGuardServiceOn = dutyGuardServiceOn;
	}

	public int getIsOnDutyGuard() {
		return isOnDutyGuard;
	}

	public void setIsOnDutyGuard(int isOnDutyGuard) {
		this.isOnDutyGuard = isOnDutyGuard;
	}

	public String getNextRentDate() {
		return nextRentDate;
	}

	public void setNextRentDate(String nextRentDate) {
		this.nextRentDate = nextRentDate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}

	public ShopArea getTradingArea() {
		return tradingArea;
	}

	public void setTradingArea(ShopArea tradingArea) {
		this.tradingArea = tradingArea;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public List<StoreDataModel.StoreServiceBean> getServices() {
		return services;
	}

	public void setServices(List<StoreDataModel.StoreServiceBean> services) {
		this.services = services;
	}

	public String getDictum() {
		return dictum;
	}

	public void setDictum(String dictum) {
		this.dictum = dictum;
	}

	public String getNewWeatherImg() {
		return newWeatherImg;
	}

	public void setNewWeatherImg(String newWeatherImg) {
		this.newWeatherImg = newWeatherImg;
	}

	public String getContactor() {
		return contactor;
	}

	public void setContactor(String contactor) {
		this.contactor = contactor;
	}

	public int getMonthFlow() {
		return monthFlow;
	}

	public void setMonthFlow(int monthFlow) {
		this.monthFlow = monthFlow;
	}

	public double getMonthSales() {
		return monthSales;
	}

	public void setMonthSales(double monthSales) {
		this.monthSales = monthSales;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsShop() {
		return isShop;
	}

	public void setIsShop(int isShop) {
		this.isShop = isShop;
	}

	public double getScore() {
		return score;
	}

	public int getCustomers() {
		return customers;
	}

	public double getTotalSale() {
		return totalSale;
	}

	public String getWeather() {
		return weather;
	}

	public String getWeatherImg() {
		return weatherImg;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTemp() {
		return temp;
	}

	public String getDepName() {
		return depName;
	}

	public String getPhone() {
		return phone;
	}

	public List<Device> getDevices() {
		return devices;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setCustomers(int customers) {
		this.customers = customers;
	}

	/**
	 * Overloads the double setter below; an int argument binds here and is widened to double, so
	 * both store the same value, e.g. setTotalSale(5) stores 5.0.
	 */
	public void setTotalSale(int sale) {
		this.totalSale = sale;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public void setWeatherImg(String weatherImg) {
		this.weatherImg = weatherImg;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public void setDepName(String depName) {
		this.depName = depName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setDevices(List<Device> devices) {
		this.devices = devices;
	}

	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setTotalSale(double totalSale) {
		this.totalSale = totalSale;
	}
	public Integer getBandWidth() {
		return bandWidth;
	}
	public void setBandWidth(Integer bandWidth) {
		this.bandWidth = bandWidth;
	}
	public Double getStoreArea() {
		return storeArea;
	}
	public void setStoreArea(Double storeArea) {
		this.storeArea = storeArea;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getOrganizeName() {
		return organizeName;
	}
	public void setOrganizeName(String organizeName) {
		this.organizeName = organizeName;
	}
	public String getStartWorkTime() {
		return startWorkTime;
	}
	public void setStartWorkTime(String startWorkTime) {
		this.startWorkTime = startWorkTime;
	}
	public String getEndWorkTime() {
		return endWorkTime;
	}
	public void setEndWorkTime(String endWorkTime) {
		this.endWorkTime = endWorkTime;
	}
	public String getSalespersonNum() {
		return salespersonNum;
	}
	public void setSalespersonNum(String salespersonNum) {
		this.salespersonNum = salespersonNum;
	}
	public Integer getIpcCountLimit() {
		return ipcCountLimit;
	}
	public void setIpcCountLimit(Integer ipcCountLimit) {
		this.ipcCountLimit = ipcCountLimit;
	}
	public int getValidateStatus() {
		return validateStatus;
	}
	public void setValidateStatus(int validateStatus) {
		this.validateStatus = validateStatus;
	}
	public String getShopOwner() {
		return shopOwner;
	}
	public void setShopOwner(String shopOwner) {
		this.shopOwner = shopOwner;
	}
	public String getShopOwnerPhone() {
		return shopOwnerPhone;
	}
	public void setShopOwnerPhone(String shopOwnerPhone) {
		this.shopOwnerPhone = shopOwnerPhone;
	}
	public boolean isPopupConfig() {
		return popupConfig;
	}
	public void setPopupConfig(boolean popupConfig) {
		this.popupConfig = popupConfig;
	}
	public Double getRental() {
		return rental;
	}
	public void setRental(Double rental) {
		this.rental = rental;
	}
	public String getLocationName() {
		return locationName;
	}
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	public int getCloseReasons() {
		return closeReasons;
	}
	public void setCloseReasons(int closeReasons) {
		this.closeReasons = closeReasons;
	}
	public String getCloseContent() {
		return closeContent;
	}
	public void setCloseContent(String closeContent) {
		this.closeContent = closeContent;
	}
	public int getDepartmentType() {
		return departmentType;
	}
	public void setDepartmentType(int departmentType) {
		this.departmentType = departmentType;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public int getOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public String getDepartmentTypeName() {
		return departmentTypeName;
	}

	public void setDepartmentTypeName(String departmentTypeName) {
		this.departmentTypeName = departmentTypeName;
	}

	public String getOpeningDate() {
		return openingDate;
	}

	public void setOpeningDate(String openingDate) {
		this.openingDate = openingDate;
	}

	public List<StoreDataModel.StoreTagBean> getTags() {
		return tags;
	}

	public void setTags(List<StoreDataModel.StoreTagBean> tags) {
		this.tags = tags;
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

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public int getDepOrganizeId() {
		return depOrganizeId;
	}

	public void setDepOrganizeId(int depOrganizeId) {
		this.depOrganizeId = depOrganizeId;
	}

	/**
	 * Reads fields in the same order and with the same method kind writeToParcel used, since a
	 * Parcel carries no field names; moving or dropping one read shifts every later value, e.g.
	 * swapping the score and customers reads would fill customers from the bytes of a double.
	 */
	protected ShopStatus(Parcel in) {
		id = in.readInt();
		score = in.readDouble();
		customers = in.readInt();
		// Read as a double even though one setter takes an int, because the field itself is double
		// and was written with writeDouble.
		totalSale = in.readDouble();
		isShop = in.readInt();
		weather = in.readString();
		address = in.readString();
		weatherImg = in.readString();
		temp = in.readString();
		depName = in.readString();
		phone = in.readString();
		latitude = in.readString();
		longitude = in.readString();
		// A fresh list is assigned before readList because readList adds into the list it is
		// given, so after unparceling devices is never null; elements are loaded with Device's
		// class loader.
		devices = new ArrayList<Device>();
		in.readList(devices, Device.class.getClassLoader());
		contactor = in.readString();
		monthFlow = in.readInt();
		monthSales = in.readDouble();
		// The cast works because readValue returns the boxed object, or null, that writeValue
		// stored.
		bandWidth = (Integer) in.readValue(Integer.class.getClassLoader());
		storeArea = (Double) in.readValue(Double.class.getClassLoader());
		location = in.readString();
		organizeName = in.readString();
		startWorkTime = in.readString();
		endWorkTime = in.readString();
		salespersonNum = in.readString();
		ipcCountLimit = (Integer) in.readValue(Integer.class.getClassLoader());
		validateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
		shopOwner = in.readString();
		shopOwnerPhone = in.readString();
		popupConfig = in.readByte() != 0;
		rental = (Double) in.readValue(Double.class.getClassLoader());
		locationName = in.readString();
		closeContent = in.readString();
		closeReasons = in.readInt();
		departmentType = in.readInt();
		logoUrl = in.readString();
		openStatus = in.readInt();
		openingDate = in.readString();
		validateDate = in.readString();
		email = in.readString();
		tempCloseStartTime = in.readString();
		tempCloseEndTime = in.readString();
		closeTime = in.readString();
		close = in.readString();
		// readParcelable uses NationXzqh's class loader to find its CREATOR, pairing with
		// writeParcelable in writeToParcel; a null written there reads back as null.
		nationXzqh = in.readParcelable(NationXzqh.class.getClassLoader());
		depOrganizeId = in.readInt();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor, the only case this flag marks.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order defines the parcel layout and must stay identical to the read order in the
		// Parcel constructor; a new field has to be added at the same position on both sides.
		dest.writeInt(id);
		dest.writeDouble(score);
		dest.writeInt(customers);
		dest.writeDouble(totalSale);
		dest.writeInt(isShop);
		dest.writeString(weather);
		dest.writeString(address);
		dest.writeString(weatherImg);
		dest.writeString(temp);
		dest.writeString(depName);
		dest.writeString(phone);
		dest.writeString(latitude);
		dest.writeString(longitude);
		// writeList writes the size and then each element through writeValue, so each Device must
		// be a type Parcel can write, such as a Parcelable or Serializable.
		dest.writeList(devices);
		dest.writeString(contactor);
		dest.writeInt(monthFlow);
		dest.writeDouble(monthSales);
		dest.writeValue(bandWidth);
		dest.writeValue(storeArea);
		dest.writeString(location);
		dest.writeString(organizeName);
		dest.writeString(startWorkTime);
		dest.writeString(endWorkTime);
		dest.writeString(salespersonNum);
		dest.writeValue(ipcCountLimit);
		dest.writeValue(validateStatus);
		dest.writeString(shopOwner);
		dest.writeString(shopOwnerPhone);
		dest.writeByte((byte) (popupConfig ? 1 : 0));
		dest.writeValue(rental);
		dest.writeString(locationName);
		dest.writeString(closeContent);
		dest.writeInt(closeReasons);
		dest.writeInt(departmentType);
		dest.writeString(logoUrl);
		dest.writeInt(openStatus);
		dest.writeString(openingDate);
		dest.writeString(validateDate);
		dest.writeString(email);
		dest.writeString(tempCloseStartTime);
		dest.writeString(tempCloseEndTime);
		dest.writeString(closeTime);
		dest.writeString(close);
		// writeParcelable stores the class name ahead of the data, which requires NationXzqh to be
		// Parcelable; flags are passed through unchanged.
		dest.writeParcelable(nationXzqh, flags);
		dest.writeInt(depOrganizeId);
	}

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public
     * static final and named CREATOR; newArray only allocates an empty array of the given size.
     */
    public static final Creator<ShopStatus> CREATOR = new Creator<ShopStatus>() {
        @Override
        public ShopStatus createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is the only code here that reads this
            // type's parcel layout.
            return new ShopStatus(in);
        }
        @Override
        public ShopStatus[] newArray(int size) {
            return new ShopStatus[size];
        }
    };
}
