/*
 * Holds a checking item with its state, validity, checker, execution names and extra display
 * fields, and passes it between components as a Parcelable. writeToParcel writes eight values, and
 * CREATOR reads them back in the same order. The checker travels by Java serialization, so User
 * must stay Serializable for writeSerializable to compile.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only id, description, isInvalid, name, state, validDateStr, checkerDo and executionNames come back from a
 * parcel. isComplete, dep, createtime, deptName, haveImage and historyId are not read back and
 * return with default values.
 */
public class CheckingCenterData implements Parcelable {

	public static final Parcelable.Creator<CheckingCenterData> CREATOR = new Parcelable.Creator<CheckingCenterData>() {

		@Override
		public CheckingCenterData[] newArray(int size) {
			return new CheckingCenterData[size];
		}

		@Override
		public CheckingCenterData createFromParcel(Parcel source) {
			CheckingCenterData data = new CheckingCenterData();
			// read in the same order as writeToParcel writes
			data.id = source.readInt();
			data.description = source.readString();
			data.isInvalid = source.readInt();
			data.name = source.readString();
			data.state = source.readInt();
			data.validDateStr = source.readString();
			// readSerializable returns Serializable, so the cast to User is needed. It matches the
			// object that writeSerializable stored.
			data.checkerDo = (User) source.readSerializable();
			// readArrayList builds a new ArrayList from what writeList wrote, using the String
			// class loader to resolve the elements. A null list reads back as null.
			data.executionNames = source.readArrayList(String.class.getClassLoader());
			return data;
		}
	};
	private int id;
	private int state;
	private String description;
	private int isInvalid;
	private String name;
	private String validDateStr;
	private User checkerDo;
	private int isComplete;
	private List<String> executionNames;
	private FavorShop dep;

	private String createtime;
	private String deptName;
	private boolean haveImage;

	private int historyId;


	public int getHistoryId() {
		return historyId;
	}

	public void setHistoryId(int historyId) {
		this.historyId = historyId;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public boolean isHaveImage() {
		return haveImage;
	}

	public void setHaveImage(boolean haveImage) {
		this.haveImage = haveImage;
	}




	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	/**
	 * getUser and setUser read and write checkerDo; no accessor is named after the field itself.
	 */
	public User getUser() {
		return checkerDo;
	}


	public void setUser(User checkerDo) {
		this.checkerDo = checkerDo;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public int getIsInvalid() {
		return isInvalid;
	}


	public void setIsInvalid(int isInvalid) {
		this.isInvalid = isInvalid;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public int getState() {
		return state;
	}


	public void setState(int state) {
		this.state = state;
	}


	public String getValidDateStr() {
		return validDateStr;
	}


	public void setValidDateStr(String validDateStr) {
		this.validDateStr = validDateStr;
	}

	public void setExecutionNames(List<String> executionNames) {
		this.executionNames = executionNames;
	}


	public List<String> getExecutionNames() {
		return executionNames;
	}

	public int getIsComplete() {
		return isComplete;
	}


	public void setIsComplete(int isComplete) {
		this.isComplete = isComplete;
	}




	public FavorShop getDep() {
		return dep;
	}


	public void setDep(FavorShop dep) {
		this.dep = dep;
	}



	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the format that createFromParcel reads: int, string, int, string, int,
		// string, serializable, list. Change both methods together.
		dest.writeInt(this.id);
		dest.writeString(this.description);
		dest.writeInt(this.isInvalid);
		dest.writeString(this.name);
		dest.writeInt(this.state);
		dest.writeString(this.validDateStr);
		// writeSerializable runs Java serialization over the whole User object graph, which costs
		// more than a parcelled object.
		dest.writeSerializable(this.checkerDo);
		// writeList tags each element with its type, so readArrayList can rebuild the strings.
		dest.writeList(this.executionNames);
	}
}
