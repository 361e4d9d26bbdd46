package com.teldatro.model.homeData

import java.io.Serializable

/**
 * A data-board tag of the home page as the board configuration returns it: tagName names the
 * board or floor (for example "LOGIN_STATISTICS_HOME_1"), type 1 is the top board and 0 a floor,
 * sort orders floors and children, and children are the floor's sub-tags.
 */
class BoardTagEntity : Serializable {
    var tagName: String? = null
    var type: Int? = null
    var sort: Int? = null
    var children: MutableList<BoardTagEntity>? = null
}
