/*
 * String constants whose values match their names, for oral project, record and info.
 */
package com.teldatro.train.constant

object AIConstant {
    const val ORAL_PROJECT_ID = "oral_project_id"

    const val ORAL_USER_RECORD_ID = "oral_user_record_id"

    const val ORAL_MAIN_INFO = "oral_main_info"
}
