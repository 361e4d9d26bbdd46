/*
 * Wraps one of three record kinds behind one interface: an IposTicket (type 1), a
 * ListNumberGoodsEx (type 2) or an ExpiryDataModel (type 3). The record sits in the ticket map
 * under a key equal to type. Each getter switches on type, casts that entry and reads the matching
 * field, falling back to an empty string, 0, 1, null or -1 when the kind has no such field.
 * Instances come from a record object or from a JSON string plus type code, and getJSONString
 * serializes the record back out. equals and hashCode treat tickets with the same type and id as
 * one.
 */
package com.teldatro.model.ticket;

import com.alibaba.fastjson.JSON;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.DeviceBind;
import com.teldatro.model.ungroup.IposGoods;
import com.teldatro.model.ungroup.IposPayment;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoods;
import com.teldatro.model.ungroup.ListNumberGoodsEx;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class TicketModel implements Serializable {
	
	/**
	 * These flags and video cache fields are kept alongside the record. No method here reads them
	 * beyond their accessors, and getJSONString leaves them out.
	 */
	private boolean isDownloaded = false;
	
	private Long videoCacheId;
	
	private String videoPath;
	private Integer type;
	/**
	 * Each constructor stores exactly one record under the key equal to type. The one exception is
	 * the JSON constructor given a code other than 1 to 3, which leaves the map empty.
	 */
	private HashMap<Integer, Object> ticket = new HashMap<>();
	
	/**
	 * Each record constructor sets type to the same code it uses as the map key, and the getters
	 * rely on that match.
	 */
	public TicketModel(IposTicket iposTicket) {
		ticket.put(1, iposTicket);
		type = 1;
	}
	
	public TicketModel(ListNumberGoodsEx listNumberGoods) {
		ticket.put(2, listNumberGoods);
		type = 2;
	}
	
	public TicketModel(ExpiryDataModel expiryDataModel) {
		ticket.put(3, expiryDataModel);
		type = 3;
	}
	
	/**
	 * Types 1 and 2 are parsed with fastjson and type 3 with GsonUtils. Any other code stores
	 * nothing, so the switch getters return their defaults and the getters that cast without a
	 * type check have no record to read.
	 */
	public TicketModel(String jsonString, int type) {
		this.type = type;
		switch (type) {
			case 1:
				ticket.put(1, JSON.parseObject(jsonString, IposTicket.class));
				break;
			case 2:
				ticket.put(2, JSON.parseObject(jsonString, ListNumberGoodsEx.class));
				break;
			case 3:
				ticket.put(3, GsonUtils.fromJson(jsonString, ExpiryDataModel.class));
				break;
		}
	}
	
	public boolean isDownloaded() {
		return isDownloaded;
	}
	
	public void setDownloaded(boolean downloaded) {
		isDownloaded = downloaded;
	}
	
	public Integer getType() {
		return type;
	}
	
	/**
	 * Changing type only changes which map key the getters read. The stored record does not move,
	 * so a new type needs a record under its own key.
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	
	public String getVideoPath() {
		return videoPath;
	}
	
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	
	public Long getVideoCacheId() {
		return videoCacheId;
	}
	
	public void setVideoCacheId(Long videoCacheId) {
		this.videoCacheId = videoCacheId;
	}
	
	/**
	 * Returns the live map, so a caller that modifies it changes what every getter sees.
	 */
	public HashMap<Integer, Object> getTicket() {
		return ticket;
	}
	
	/**
	 * For types 1 and 2, a blank shop or department name becomes an empty string. Type 3 returns
	 * its department name as is, without the blank check.
	 */
	public String getShopName() {
		switch (type) {
			case 1:
				if (!StringUtils.isBlank(((IposTicket)ticket.get(1)).getShopName())) {
					return ((IposTicket)ticket.get(1)).getShopName();
				}
				return "";
			case 2:
				if (!StringUtils.isBlank(((ListNumberGoodsEx)ticket.get(2)).getDepName())) {
					return ((ListNumberGoodsEx)ticket.get(2)).getDepName();
				}
				return "";
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getDepName();
			default:
				return "";
		}
	}
	
	/**
	 * Reads a different person field per kind: the cashier name, the user name or the inputer.
	 */
	public String getCashierName() {
		switch (type) {
			case 1:
				return ((IposTicket)ticket.get(1)).getCashierName();
			case 2:
				return ((ListNumberGoodsEx)ticket.get(2)).getUserName();
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getInputer();
			default:
				return "";
		}
	}
	
	/**
	 * Type 2 formats createTime with a new yyyy-MM-dd HH:mm:ss formatter on each call. Any
	 * exception from a cast or from formatting is printed and returns an empty string.
	 */
	public String getTicketTime() {
		try {
			switch (type) {
				case 1:
					return ((IposTicket)ticket.get(1)).getTicketTimeStr();
				case 2:
					return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(((ListNumberGoodsEx)ticket.get(2)).getCreateTime());
				case 3:
					return ((ExpiryDataModel)ticket.get(3)).getTicketTime();
				default:
					return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Only type 2 has a separate end time, formatted like getTicketTime and empty when null. Types
	 * 1 and 3 return the same value as getTicketTime, and this method catches no exceptions.
	 */
	public String getTicketEndTime() {
		switch (type) {
			case 1:
				return ((IposTicket)ticket.get(1)).getTicketTimeStr();
			case 2:
				if (((ListNumberGoodsEx)ticket.get(2)).getEndTime() != null) {
					return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(((ListNumberGoodsEx)ticket.get(2)).getEndTime());
				}
				return "";
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getTicketTime();
			default:
				return "";
		}
	}
	
	public boolean hasRecord() {
		// The null check comes first because comparing a null Integer with 1 would unbox it and
		// throw. Tickets other than type 1 never report a record.
		return type == 1 && ((IposTicket)ticket.get(1)).getHasRecord() != null && ((IposTicket)ticket.get(1)).getHasRecord() == 1;
	}
	
	public String getRecordTime() {
		if (type == 1) {
			return ((IposTicket)ticket.get(1)).getRecordTime();
		}
		return  "";
	}
	
	public String getStuff() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getStuff();
		}
		return  "";
	}
	
	public String getSaveTime() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getSaveTimeStr();
		}
		return  "";
	}
	
	public String getSaveMode() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getSaveMode();
		}
		return  "";
	}
	
	public String getHandlerTime() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getHandlingTime();
		}
		return  "";
	}
	
	public int getHandlerStatus() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getHandlingStatus();
		}
		return  0;
	}
	
	public String getHandlerDeadLine() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getExpireTime();
		}
		return  "";
	}
	
	public int getDeadLineStatus() {
		if (type == 3) {
			return ((ExpiryDataModel)ticket.get(3)).getExpireStatus();
		}
		return  0;
	}
	
	
	public String getRecordUrl() {
		if (type == 1) {
			return ((IposTicket)ticket.get(1)).getRecordUrl();
		}
		return  "";
	}
	
	/**
	 * Tickets other than type 1 report order type 1, not null or 0.
	 */
	public Integer getOrderType() {
		if (type == 1) {
			return ((IposTicket)ticket.get(1)).getOrderType();
		}
		return  1;
	}
	
	
	public String getTicketNumber() {
		switch (type) {
			case 1:
				return ((IposTicket)ticket.get(1)).getTicketId();
			case 2:
				return ((ListNumberGoodsEx)ticket.get(2)).getListNum();
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getExpiryDateNo();
			default:
				return "";
		}
	}
	
	/**
	 * String.valueOf turns each kind's department id into text; only an unknown type yields an
	 * empty string.
	 */
	public String getDeptId() {
		switch (type) {
			case 1:
				return String.valueOf(((IposTicket)ticket.get(1)).getDepId());
			case 2:
				return String.valueOf(((ListNumberGoodsEx)ticket.get(2)).getDepId());
			case 3:
				return String.valueOf(((ExpiryDataModel)ticket.get(3)).getDepId());
			default:
				return "";
		}
	}
	
	public List<DeviceBind> getDeviceBind() {
		if (type != 1) {
			return null;
		}
		return ((IposTicket)ticket.get(1)).getDevicesList();
	}
	
	/**
	 * Gives the same result as getVideoId for every type.
	 */
	public Integer getDeviceId() {
		switch (type) {
			case 1:
				return ((IposTicket)ticket.get(1)).getVideoId();
			case 2:
				return ((ListNumberGoodsEx)ticket.get(2)).getVideoId();
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getVideoId();
			default:
				return null;
		}
	}
	
	/**
	 * The device name is stored only on type 1 records. Types 2 and 3 keep just the video id and
	 * ignore deviceName.
	 */
	public void setVideoId(Integer videoId, String deviceName) {
		switch (type) {
			case 1:
				((IposTicket)ticket.get(1)).setVideoId(videoId);
				((IposTicket)ticket.get(1)).setDeviceName(deviceName);
				return;
			case 2:
				((ListNumberGoodsEx)ticket.get(2)).setVideoId(videoId);
				return;
			case 3:
				((ExpiryDataModel)ticket.get(3)).setVideoId(videoId);
				return;
			default:
				return;
		}
	}
	
	public String getDeviceName() {
		if (type != 1) {
			return "";
		}
		return ((IposTicket)ticket.get(1)).getDeviceName();
	}
	
	/**
	 * Type 2 falls back to listId when id is null, and unknown types give -1. equals and hashCode
	 * both depend on this value.
	 */
	public Integer getId() {
		switch (type) {
			case 1:
				return ((IposTicket)ticket.get(1)).getId();
			case 2:
				if (((ListNumberGoodsEx)ticket.get(2)).getId() == null) {
					return ((ListNumberGoodsEx)ticket.get(2)).getListId();
				}
				return ((ListNumberGoodsEx)ticket.get(2)).getId();
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getId();
			default:
				return -1;
		}
	}
	
	// 视频id
	public Integer getVideoId() {
		switch (type) {
			case 1:
				return ((IposTicket)ticket.get(1)).getVideoId();
			case 2:
				return ((ListNumberGoodsEx)ticket.get(2)).getVideoId();
			case 3:
				return ((ExpiryDataModel)ticket.get(3)).getVideoId();
			default:
				return null;
		}
	}
	
	
	
	/**
	 * Reads the same price field as getPrice but returns 0.0 for types other than 1 instead of
	 * casting, so it can be called for any type.
	 */
	public Double getPaid() {
		if (type != 1) {
			return 0.00d;
		}
		Double paid = ((IposTicket)ticket.get(1)).getPrice();
		if (paid == null) {
			return 0.00d;
		}
		return paid;
	}
	
	public String getVipCard() {
		if (type != 1) {
			return "";
		}
		String vipCard = ((IposTicket)ticket.get(1)).getVipCard();
		if (vipCard == null) {
			return "";
		}
		return vipCard;
	}
	
	/**
	 * A type 1 ticket is normal when its unusual flag is blank or exactly "0"; any other text
	 * marks it abnormal. Types 2 and 3 always count as normal.
	 */
	public boolean isTicketNormal() {
		if (type==1) {
			String unusual = ((IposTicket)ticket.get(1)).getUnusual();
			if (StringUtils.isBlank(unusual)){
				return true;
			}else {
				return unusual.equals("0");
			}
		}else {
			return true;
		}
	}
	
	/**
	 * Needs a type 1 record, because it casts entry 1 without checking type.
	 */
	public int getQuantity() {
		return ((IposTicket)ticket.get(1)).getQuantity();
	}
	
	
	/**
	 * Also type 1 only. A null price becomes 0.0.
	 */
	public double getPrice() {
		Double price = ((IposTicket)ticket.get(1)).getPrice();
		return price == null ? 0.00d : price;
	}
	
	
	/**
	 * Needs a type 2 record, because it casts entry 2 without a type check.
	 */
	public String getEquitmentId() {
		return ((ListNumberGoodsEx)ticket.get(2)).getEquipmentId();
	}
	
	/**
	 * Each goodsNum string is parsed as a double and added with +=, which narrows back to int at
	 * every step. For example, "1.5" then "2.5" gives 1, then 3, rather than 4. An empty list
	 * gives 0, and a non-numeric value throws NumberFormatException.
	 */
	public Integer getTotalCount() {
		List<ListNumberGoods> goods = ((ListNumberGoodsEx)ticket.get(2)).getGoods();
		int totalCount = 0;
		if (!ListUtils.isEmpty(goods)) {
			for (ListNumberGoods goodsModel : goods) {
				totalCount += Double.parseDouble(goodsModel.getGoodsNum());
			}
		}
		return totalCount;
	}
	
	/**
	 * These list getters cast without checking type: POS goods and payments need type 1, ticket
	 * goods need type 2.
	 */
	public List<IposGoods> getPosGoods() {
		return ((IposTicket)ticket.get(1)).getGoods();
	}
	
	public List<ListNumberGoods> getTicketGoods() {
		return ((ListNumberGoodsEx)ticket.get(2)).getGoods();
	}
	
	
	public List<IposPayment> getPosPayment() {
		return ((IposTicket)ticket.get(1)).getPayments();
	}
	
	
	/**
	 * Reads the third-party type of the first bound device, so a type 1 ticket needs a non-empty
	 * device list. Other types give 0.
	 */
	public Integer getThirdpartType() {
		if (type == 1) {
			return ((IposTicket)ticket.get(1)).getDevicesList().get(0).getThirdpartType();
		}
		return 0;
	}
	
	
	/**
	 * Payments exist only for type 1 tickets.
	 */
	public boolean hasPayment() {
		return type == 1;
	}
	
	/**
	 * Serializes only the stored record with fastjson, so rebuilding a TicketModel from this text
	 * needs the type code kept separately.
	 */
	public String getJSONString() {
		return JSON.toJSONString(ticket.get(type));
	}
	
	/**
	 * Two tickets are equal when their types match and both ids are non-null with the same int
	 * value; otherwise identity decides. A null or non-TicketModel argument throws inside the try,
	 * and the exception is printed before the identity check.
	 */
	@Override
	public boolean equals(Object obj) {
		try {
			if (type != null && type.equals(((TicketModel) obj).getType())&& getId()!=null&& (((TicketModel) obj).getId()!=null)) {
				if (getId().intValue() == ((TicketModel) obj).getId().intValue()) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.equals(obj);
	}
	
	/**
	 * Combines type and id as 31 * type + id, so type 2 with id 100 gives 162 and tickets equal
	 * under equals hash alike. Without an id, or if getId throws, it falls back to the identity
	 * hash.
	 */
	@Override
	public int hashCode() {
		try {
			Integer id = getId();
			if (type != null && id != null) {
				return 31 * type + id;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.hashCode();
	}
	
}
