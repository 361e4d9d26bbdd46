/*
 * Copies a CourseInfor record into the shared CurLiveInfo holder through its static setters, so
 * later code reads the current live course from CurLiveInfo. assignCurLiveInfo calls clearCache
 * first, then writes each field; headUrl, speaker, heartBeat and viewCount are written only when
 * non-empty.
 */
package com.teldatro.train.utils

import android.text.TextUtils
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.CourseInfor

object SetLiveInfoUtils {
    @JvmStatic
    fun assignCurLiveInfo(courseInfor: CourseInfor) {
        CurLiveInfo.clearCache()
        if (!TextUtils.isEmpty(courseInfor.headUrl)) {
            CurLiveInfo.setHostAvator(courseInfor.headUrl)
        }
        CurLiveInfo.setTitle(courseInfor.title)
        CurLiveInfo.setHostID(courseInfor.announcer)
        if (!TextUtils.isEmpty(courseInfor.speaker)) {
            CurLiveInfo.setHostName(courseInfor.speaker)
        }
        // The same course id is stored both as the room number and as the course id.
        CurLiveInfo.setRoomNum(courseInfor.id)
        CurLiveInfo.setCourseId(courseInfor.id)
        if (!TextUtils.isEmpty(courseInfor.heartBeat)) {
            // heartBeat and viewCount arrive as strings; toInt() throws NumberFormatException for
            // non-numeric text such as "1.5".
            CurLiveInfo.setAdmires(((courseInfor.heartBeat).toInt()))
        }
        if (!TextUtils.isEmpty(courseInfor.viewCount)) {
            // The member count is one above viewCount, e.g. "12" gives 13.
            CurLiveInfo.setMembers(((courseInfor.viewCount).toInt()) + 1)
        }

        CurLiveInfo.setCoverurl(courseInfor.path)
        CurLiveInfo.setDescrition(courseInfor.speakerDescription)
        CurLiveInfo.setState(courseInfor.status)
        CurLiveInfo.setCourseDes(courseInfor.description)
        CurLiveInfo.setIsChapter(courseInfor.isChapter)
        CurLiveInfo.setIsShare(courseInfor.isShare)
        // hasRecord is an integer flag: any non-zero value, not only 1, counts as having a
        // recording.
        CurLiveInfo.setRecord(courseInfor.hasRecord != 0)
    }
}
