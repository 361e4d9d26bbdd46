package com.teldatro.result

import com.teldatro.model.cruise.CruiseShopDBviewListObj

/**
 * One message of the joint-patrol websocket, as CruiseShopUtils.parseUnionWebsocket gives it:
 * what happened (type: 0/1/4/6 invite changes, 2 entered, 3 kicked out - content holds the ids of
 * the users kicked out, 5 check items changed, 7 locked, 8 unlocked), who did it (userId, and the
 * name shown, showName), and for type 5 the changed check items (inspList) with the task's score
 * so far (scoreDetail).
 */
class LiveCheckCoordinate {
    var type: Int? = null
    var userId: String? = null
    var showName: String? = null
    var content: String? = null
    var inspList: List<CruiseShopDBviewListObj?>? = null
    var scoreDetail: LiveCheckResult.ScoreDetail? = null
}
