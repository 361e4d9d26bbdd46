package com.teldatro.dblib.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The video downloaded for an abnormal POS order, with the order's details.
 */
@Entity
public class AbnormalInfoCache implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String videoPath;
    private String cashierName;
    private String auditerName;
    private double guidePrice;
    private double price;
    private double received;
    private String recordUrl;
    private String returned;
    private String shopName;
    private int status;
    private String ticketId;
    private String ticketTime;
    private String vipCard;
    private double totalQuantity;
    private String goods;
    private String ticketWarnings;

    public AbnormalInfoCache() {
    }

    public AbnormalInfoCache(Long id, String userId, String videoPath, String cashierName, String auditerName, double guidePrice, double price, double received, String recordUrl, String returned, String shopName, int status, String ticketId, String ticketTime, String vipCard, double totalQuantity, String goods, String ticketWarnings) {
        this.id = id;
        this.userId = userId;
        this.videoPath = videoPath;
        this.cashierName = cashierName;
        this.auditerName = auditerName;
        this.guidePrice = guidePrice;
        this.price = price;
        this.received = received;
        this.recordUrl = recordUrl;
        this.returned = returned;
        this.shopName = shopName;
        this.status = status;
        this.ticketId = ticketId;
        this.ticketTime = ticketTime;
        this.vipCard = vipCard;
        this.totalQuantity = totalQuantity;
        this.goods = goods;
        this.ticketWarnings = ticketWarnings;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getAuditerName() {
        return auditerName;
    }

    public void setAuditerName(String auditerName) {
        this.auditerName = auditerName;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(double guidePrice) {
        this.guidePrice = guidePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getReceived() {
        return received;
    }

    public void setReceived(double received) {
        this.received = received;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getReturned() {
        return returned;
    }

    public void setReturned(String returned) {
        this.returned = returned;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketTime() {
        return ticketTime;
    }

    public void setTicketTime(String ticketTime) {
        this.ticketTime = ticketTime;
    }

    public String getVipCard() {
        return vipCard;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getTicketWarnings() {
        return ticketWarnings;
    }

    public void setTicketWarnings(String ticketWarnings) {
        this.ticketWarnings = ticketWarnings;
    }

    protected AbnormalInfoCache(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readString();
        videoPath = in.readString();
        cashierName = in.readString();
        auditerName = in.readString();
        guidePrice = in.readDouble();
        price = in.readDouble();
        received = in.readDouble();
        recordUrl = in.readString();
        returned = in.readString();
        shopName = in.readString();
        status = in.readInt();
        ticketId = in.readString();
        ticketTime = in.readString();
        vipCard = in.readString();
        totalQuantity = in.readDouble();
        goods = in.readString();
        ticketWarnings = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(userId);
        dest.writeString(videoPath);
        dest.writeString(cashierName);
        dest.writeString(auditerName);
        dest.writeDouble(guidePrice);
        dest.writeDouble(price);
        dest.writeDouble(received);
        dest.writeString(recordUrl);
        dest.writeString(returned);
        dest.writeString(shopName);
        dest.writeInt(status);
        dest.writeString(ticketId);
        dest.writeString(ticketTime);
        dest.writeString(vipCard);
        dest.writeDouble(totalQuantity);
        dest.writeString(goods);
        dest.writeString(ticketWarnings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbnormalInfoCache> CREATOR = new Creator<AbnormalInfoCache>() {
        @Override
        public AbnormalInfoCache createFromParcel(Parcel in) {
            return new AbnormalInfoCache(in);
        }

        @Override
        public AbnormalInfoCache[] newArray(int size) {
            return new AbnormalInfoCache[size];
        }
    };
}
