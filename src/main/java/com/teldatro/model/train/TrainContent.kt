/*
 * Holds one training course's data, from its chapters, attachments, lecturers and contributors
 * down to like, collect, speed and score flags, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes each field in a fixed order, and the Parcel constructor, called
 * from CREATOR, reads them back in that same order.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

/**
 * Several flags and counters are var, so a screen can change them in place; isLike and isCollect
 * are examples.
 */
data class TrainContent(
	val chapterVos: List<TrainContentChapter>,
	val trainingMaterialAttachList: ArrayList<MaterialAttachment>?,
	val lecturerVoList: ArrayList<TrainTeacherModel>?,
	val contributorUnitShowList: ArrayList<Contributor>?,
	val creatName: String,
	val creatUrl: String,
	val synopsis: String,
	val id: Int,
	val isComment: Int,
	val isShare: Int,
	var isLike: Int,
	var isCollect: Int,
	val startTime: Long,
	val title: String,
	var path: String,
	val totalTime: Int,
	val readRate: Double?,
	val chapterNum: Int,
	val finishCount: Int,
	val totalStatus: Int,
	var score: Float,
	var isVisitorShare: Int,
	var chapterModel: Int = 1,
	var isFastSpeed: Int,
	var isCountFastSpeed: Int,
	var resourceId: Int,
	var credit: Double,
	var dragLearn: Int,
	var enterpriseCheatVo: EnterpriseCheatVo?,
	var relationId: Int,
	var studyCount: Int,
	var updateTime: Long,
	var enterpriseTrainShowVo: EnterpriseTrainShowVo? = null
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel writes them, so any field added, removed or
	 * reordered must be changed in both places. A null chapter list comes back as an empty list.
	 */
	constructor(parcel: Parcel) : this(
		parcel.createTypedArrayList(TrainContentChapter.CREATOR) ?: listOf(),
		parcel.createTypedArrayList(MaterialAttachment.CREATOR),
		parcel.createTypedArrayList(TrainTeacherModel.CREATOR),
		parcel.createTypedArrayList(Contributor.CREATOR),
		parcel.readString() ?: "null",
		parcel.readString() ?: "null",
		parcel.readString() ?: "null",
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readLong(),
		parcel.readString() ?: "null",
		parcel.readString() ?: "null",
		parcel.readInt(),
		parcel.readDouble(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readFloat(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readDouble(),
		parcel.readInt(),
		parcel.readParcelable(EnterpriseCheatVo::class.java.classLoader),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readLong(),
		parcel.readParcelable(EnterpriseTrainShowVo::class.java.classLoader)
	) {
	}

	/**
	 * The order and the write method for each field must match the Parcel constructor's reads. For
	 * example, totalTime uses writeInt and then readRate uses writeDouble.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeTypedList(chapterVos)
		// For a null list, writeTypedList writes a -1 length, so createTypedArrayList rebuilds it
		// as null.
		parcel.writeTypedList(trainingMaterialAttachList)
		parcel.writeTypedList(lecturerVoList)
		parcel.writeTypedList(contributorUnitShowList)
		parcel.writeString(creatName)
		parcel.writeString(creatUrl)
		parcel.writeString(synopsis)
		parcel.writeInt(id)
		parcel.writeInt(isComment)
		parcel.writeInt(isShare)
		parcel.writeInt(isLike)
		parcel.writeInt(isCollect)
		parcel.writeLong(startTime)
		parcel.writeString(title)
		parcel.writeString(path)
		parcel.writeInt(totalTime)
		// A null readRate is written as 0.0, so after a round trip it reads back as 0.0 and not
		// null.
		parcel.writeDouble(readRate ?: 0.0)
		parcel.writeInt(chapterNum)
		parcel.writeInt(finishCount)
		parcel.writeInt(totalStatus)
		parcel.writeFloat(score)
		parcel.writeInt(isVisitorShare)
		parcel.writeInt(chapterModel)
		parcel.writeInt(isFastSpeed)
		parcel.writeInt(isCountFastSpeed)
		parcel.writeInt(resourceId)
		parcel.writeDouble(credit)
		parcel.writeInt(dragLearn)
		// Null nested objects are allowed here, and readParcelable returns null for them.
		parcel.writeParcelable(enterpriseCheatVo, flags)
		parcel.writeInt(relationId)
		parcel.writeInt(studyCount)
		parcel.writeLong(updateTime)
		parcel.writeParcelable(enterpriseTrainShowVo, flags)
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion object is named CREATOR, which gives the class the static CREATOR field that
	 * Android looks up when it unparcels the object.
	 */
	companion object CREATOR : Parcelable.Creator<TrainContent> {
		override fun createFromParcel(parcel: Parcel): TrainContent {
			return TrainContent(parcel)
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<TrainContent?> {
			return arrayOfNulls(size)
		}
	}
}
