/*
 * Returns one field of a user as a string, chosen by an integer code from 1 to 8. The UserDef
 * annotation lets lint check that a parameter holds one of these codes, and getUserByDef maps each
 * code to the matching User property. A null user, an unknown code or an exception never throws:
 * each yields an empty string.
 */
package com.teldatro.api.data

import androidx.annotation.IntDef
import com.teldatro.model.ungroup.User
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

object UserConfig {
    /**
     * 用户ID
     */
    const val USER_ID = 1

    /**
     * 用户token
     */
    const val USER_TOKEN = 2

    /**
     * 用户组id
     */
    const val USER_GROUP_ID = 3

    /**
     * 企业id（即公司id）
     */
    const val USER_ENTERPRISE_ID = 4

    /**
     * 用户显示名
     */
    const val USER_SHOW_NAME = 5

    /**
     * 用户真名
     */
    const val USER_USER_NAME = 6

    /**
     * 分级
     */
    const val USER_GRADE_ID = 7

    /**
     * 用户头像
     */
    const val USER_THRUMB_URL = 8

    /**
     * The when picks the property by code. For example, USER_ENTERPRISE_ID (4) returns
     * user.enterpriseId.toString(). id, enterpriseId and gradeId go through toString(), while
     * token, groupId, showName, userName and thumbUrl are returned as they are.
     */
    @JvmStatic
    fun getUserByDef(user: User?,@UserDef userDef: Int):String?{
        try {
            return if(user!=null){
                when(userDef) {
                    USER_ID -> user.id.toString()
                    USER_TOKEN -> user.token
                    USER_GROUP_ID -> user.groupId
                    USER_ENTERPRISE_ID -> user.enterpriseId.toString()
                    USER_SHOW_NAME -> user.showName
                    USER_USER_NAME -> user.userName
                    USER_GRADE_ID -> user.gradeId.toString()
                    USER_THRUMB_URL -> user.thumbUrl
                    else -> ""
                }
            }else{
                ""
            }
        }catch (e:Exception){
            // Any exception thrown while reading the user is printed and swallowed, and control
            // falls through to the return below.
            e.printStackTrace()
        }
        // Reached only after a caught exception, since both branches inside the try return.
        return ""
    }


    @IntDef(
        USER_ID,
        USER_TOKEN,
        USER_GROUP_ID,
        USER_ENTERPRISE_ID,
        USER_SHOW_NAME,
        USER_USER_NAME,
        USER_GRADE_ID,
        USER_THRUMB_URL
    )
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER
    )
    /**
     * With source retention the check exists only for lint, so at runtime any Int can still reach
     * the else branch.
     */
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class UserDef
}
