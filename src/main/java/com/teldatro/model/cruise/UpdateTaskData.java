/*
 * Carries three strings and an int between Android components as a Parcelable. writeToParcel
 * flattens the fields, and CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package com.teldatro.model.cruise;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateTaskData implements Parcelable {

    private String score;
    private String data;
    private String totalScore;
    private int signOutNecessary;

    public int getSignOutNecessary() {
        return signOutNecessary;
    }

    public void setSignOutNecessary(int signOutNecessary) {
        this.signOutNecessary = signOutNecessary;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }



    @Override
    public int describeContents() {
        // Returning 0 means the flattened contents include no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Writes score, data, totalScore and signOutNecessary in this order. The Parcel constructor reads them back in
     * the same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.score);
        dest.writeString(this.data);
        dest.writeString(this.totalScore);
        dest.writeInt(this.signOutNecessary);

    }

    public UpdateTaskData() {
    }

    /**
     * A String written as null reads back as null, so any of the three string fields can be null
     * after transport.
     */
    protected UpdateTaskData(Parcel in) {
        this.score = in.readString();
        this.data = in.readString();
        this.totalScore = in.readString();
        this.signOutNecessary = in.readInt();

    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling, so
     * renaming it breaks reading the object back.
     */
    public static final Parcelable.Creator<UpdateTaskData> CREATOR = new Parcelable.Creator<UpdateTaskData>() {
        @Override
        public UpdateTaskData createFromParcel(Parcel source) {
            return new UpdateTaskData(source);
        }

        @Override
        public UpdateTaskData[] newArray(int size) {
            // Used when a Parcel holds an array of these objects; every slot of the new array is
            // null until it is filled.
            return new UpdateTaskData[size];
        }
    };
}
