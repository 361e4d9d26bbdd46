/*
 * Describes one task within a training and moves it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must list all eighteen properties in the same order,
 * because values are read back by position alone. Nullable integers and the boxed readRate go
 * through writeValue and readValue, which store a type tag so that null survives the trip. Nested
 * objects go through writeParcelable, which also records null.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainTask(
        var id: Int,
        var taskName: String,
        //1：通知2：页面3：讲师课程  4考试任务
        var taskType: Int,
        var trainingId: Int?,
        var paperId: Int?,
        var isLock: Int,
        var readRate: Double,
        var needReadTimes: Int,
        var trainingsVo: TrainVo?,
        var
                trainingPapersVo: PaperVo?,
        val taskStatus: Int,
        var score: Double,
        var isProgress: Int,
        var isLastView: Int,
        var trainingMaterialsVo: TrainingMaterial?,
        var courseId: Int?,
         var workId:Int?,
        var trainingWorkVo:TrainPlanWorkModel?):Parcelable{
         /**
          * A null name is read back as an empty string, so taskName stays non-null. readRate is
          * cast with as rather than as?, since writeValue of the non-null readRate always returns
          * a Double. Each nested object needs its own class loader to be rebuilt.
          */
         constructor(parcel: Parcel) : this(
                 parcel.readInt(),
                 parcel.readString() ?: "",
                 parcel.readInt(),
                 parcel.readValue(Int::class.java.classLoader) as? Int,
                 parcel.readValue(Int::class.java.classLoader) as? Int,
                 parcel.readInt(),
                 parcel.readValue(Double::class.java.classLoader) as Double,
                 parcel.readInt(),
                 parcel.readParcelable(TrainVo::class.java.classLoader),
                 parcel.readParcelable(PaperVo::class.java.classLoader),
                 parcel.readInt(),
                 parcel.readDouble(),
                 parcel.readInt(),
                 parcel.readInt(),
                 parcel.readParcelable(TrainingMaterial::class.java.classLoader),
                 parcel.readValue(Int::class.java.classLoader) as? Int,
                 parcel.readValue(Int::class.java.classLoader) as? Int,
                 parcel.readParcelable(TrainPlanWorkModel::class.java.classLoader))

         /**
          * Keep each write kind paired with its read. readRate goes through writeValue but score
          * through writeDouble, so changing only one side would shift every later field.
          */
         override fun writeToParcel(parcel: Parcel, flags: Int) {
                 parcel.writeInt(id)
                 parcel.writeString(taskName)
                 parcel.writeInt(taskType)
                 parcel.writeValue(trainingId)
                 parcel.writeValue(paperId)
                 parcel.writeInt(isLock)
                 parcel.writeValue(readRate)
                 parcel.writeInt(needReadTimes)
                 parcel.writeParcelable(trainingsVo, flags)
                 parcel.writeParcelable(trainingPapersVo, flags)
                 parcel.writeInt(taskStatus)
                 parcel.writeDouble(score)
                 parcel.writeInt(isProgress)
                 parcel.writeInt(isLastView)
                 parcel.writeParcelable(trainingMaterialsVo, flags)
                 parcel.writeValue(courseId)
                 parcel.writeValue(workId)
                 parcel.writeParcelable(trainingWorkVo,flags)
         }

         override fun describeContents(): Int {
                 return 0
         }

         /**
          * Android looks up CREATOR by name to rebuild a TrainTask from a Parcel. newArray returns
          * a null-filled array for typed array reads.
          */
         companion object CREATOR : Parcelable.Creator<TrainTask> {
                 override fun createFromParcel(parcel: Parcel): TrainTask {
                         return TrainTask(parcel)
                 }

                 override fun newArray(size: Int): Array<TrainTask?> {
                         return arrayOfNulls(size)
                 }
         }
 }
