/*
 * Integer codes that mark an attachment as course material, scored exam or questionnaire.
 */
package com.teldatro.train.player.constants

object AttachType {
    //课程
    const val ATTACH_MATERIAL = 1

    //积分考试
    const val ATTACH_EXAM = 2

    //无积分考试
    const val ATTACH_QUESTIONNAIRE = 3
}
