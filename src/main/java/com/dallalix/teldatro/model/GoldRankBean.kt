/*
 * Gold ranking data held twice: as a plain list and inside a page object with its own records
 * list.
 */
package com.dallalix.teldatro.model

import com.teldatro.model.ungroup.HomeBaseModel

import java.util.ArrayList

class GoldRankBean : HomeBaseModel {
    var goldRanking: MutableList<GoldRanking> = ArrayList()
    var goldRankingPage: GoldRankingPage? = null

    class GoldRankingPage {
        var records: MutableList<GoldRanking> = ArrayList()
    }

    /**
     * One ranked entry with name, gold, ranking, url and check status.
     */
    class GoldRanking {
        var name: String? = null
        var gold = 0
        var ranking = 0
        var url: String? = null
        var checkStatus = 0
    }
}
