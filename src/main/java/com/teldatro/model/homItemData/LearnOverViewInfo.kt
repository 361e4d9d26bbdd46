/*
 * Groups eight sections of learning overview data into one mutable holder: six are single objects
 * and two are lists.
 */
package com.teldatro.model.homItemData

/**
 * Every property has a default, so a no-argument instance starts with fresh section objects and
 * empty lists, none of them null.
 */
data class LearnOverViewInfo(
    var learnOverViewInfo1: LearnOverViewInfo1 = LearnOverViewInfo1(),
    var learnOverViewInfo2: LearnOverViewInfo2 = LearnOverViewInfo2(),
    var learnOverViewInfo3: LearnOverViewInfo3 = LearnOverViewInfo3(),
    var learnOverViewInfo4: LearnOverViewInfo4 = LearnOverViewInfo4(),
    var learnOverViewInfo5: LearnOverViewInfo5 = LearnOverViewInfo5(),
    var learnOverViewInfo6: LearnOverViewInfo6 = LearnOverViewInfo6(),
    var learnOverViewInfo7: MutableList<LearnOverViewInfo7> = mutableListOf(),
    var learnOverViewInfo8: MutableList<LearnOverViewInfo8> = mutableListOf()
)
