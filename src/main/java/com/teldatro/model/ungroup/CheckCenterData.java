/*
 * Holds one record of task, department and status fields and passes it between Android components
 * as a Parcelable. writeToParcel writes eleven values, and CREATOR reads them back in the same
 * order, because a Parcel carries no field names. Each field also has a plain getter and setter,
 * and toString prints all eleven.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckCenterData implements Parcelable {

    /**
     * Rebuilds an instance through the no-argument constructor and assigns the fields directly.
     * Adding a field therefore needs a matching read here and a write in writeToParcel, both at
     * the same position.
     */
    public static final Parcelable.Creator<CheckCenterData> CREATOR = new Parcelable.Creator<CheckCenterData>() {

        @Override
        public CheckCenterData[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as
            // Parcelable.Creator expects.
            return new CheckCenterData[size];
        }

        @Override
        public CheckCenterData createFromParcel(Parcel source) {
            CheckCenterData data = new CheckCenterData();
            // The reads follow writeToParcel exactly: int, int, four strings, int, string, int,
            // int, string. One mismatch shifts every later value and can throw or give garbage.
            data.id = source.readInt();
            data.taskRecordId = source.readInt();
            data.taskRecordName = source.readString();
            data.description = source.readString();
            data.name = source.readString();
            data.preName = source.readString();
            data.status = source.readInt();
            data.standardUrl = source.readString();
            // This is read with readInt, so it must stay an int on both sides of the parcel.
            data.isOperated = source.readInt();
            data.depId = source.readInt();
            data.depName = source.readString();
            return data;
        }
    };
    private int id;
    private int taskRecordId;
    private String taskRecordName;
    private String description;
    private String name;
    private String preName;
    private int status;
    private String standardUrl;
    private int isOperated;
    private int depId;
    private String depName;


    public int getId() {
        return id;
    }

    public int getTaskRecordId() {
        return taskRecordId;
    }

    public String getTaskRecordName() {
        return taskRecordName;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPreName() {
        return preName;
    }

    public int getStatus() {
        return status;
    }

    public String getStandardUrl() {
        return standardUrl;
    }

    public int getIsOperated() {
        return isOperated;
    }

    public int getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTaskRecordId(int taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public void setTaskRecordName(String taskRecordName) {
        this.taskRecordName = taskRecordName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStandardUrl(String standardUrl) {
        this.standardUrl = standardUrl;
    }

    public void setIsOperated(int isOperated) {
        this.isOperated = isOperated;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists every parcelled field in declaration order, which helps when comparing an instance
     * before and after a parcel round trip.
     */
    @Override
    public String toString() {
        return "CheckCenterData [id=" + id + ", taskRecordId=" + taskRecordId
                + ", taskRecordName=" + taskRecordName + ", description="
                + description + ", name=" + name + ", preName=" + preName
                + ", status=" + status + ", standardUrl=" + standardUrl
                + ", isOperated=" + isOperated + ", depId=" + depId
                + ", depName=" + depName + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that createFromParcel reads back. A null string survives
        // the trip, because writeString and readString both handle null.
        dest.writeInt(this.id);
        dest.writeInt(this.taskRecordId);
        dest.writeString(this.taskRecordName);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.preName);
        dest.writeInt(this.status);
        dest.writeString(this.standardUrl);
        dest.writeInt(this.isOperated);
        // depId and depName come last, so appending a new field after depName keeps the earlier
        // positions unchanged.
        dest.writeInt(this.depId);
        dest.writeString(this.depName);
    }
}
