package com.teldatro.oss

/**
 * All values are const val, so callers compile the literal string in; changing one takes effect
 * only after every module that uses it is recompiled. Each code must stay unique.
 */
object OSSBusiness {

    /**
     *  移动管理 oa-task
     */
    const val OATASK = "oa-task"

    /**
     *  应支持（巡店） ai-supports
     */
    const val AISUPPORTS = "ai-supports"

    /**
     *  帖子资源 teldatro-bbs
     */
    const val BBS = "teldatro-bbs"

    /**
     *  robot
     */
    const val OVOPARKOSSROBOT = "robot"

    /** 短视频 short-video  */
    const val SHORTVIDEO = "short-video"

    /**
     *  在职培训 college
     */
    const val COLLEGE = "college"

    /**
     *  迷你视频 oa-minivideo
     */
    const val OA_MINIVIDEO = "oa-minivideo"

    /**
     *  签到 sign-in
     */
    const val OASIGN = "sign-in"

    /**
     *  智能看店 cloud-watch
     */
    const val CLOUDWATCH = "cloud-watch"

    /**
     *  APP AI teldatro-ai
     */
    const val OVOPARKAI = "teldatro-ai"

    /**
     *  APP Market teldatro-market
     */
    const val OVOPARKMARKET = "teldatro-market"

    /**
     *  房间巡检 room-inspection
     */
    const val ROOM_INSPECTION = "room-inspection"

    /**
     *  数字中台 teldatro-basic-platform
     */
    const val BASICPLATFORM = "teldatro-basic-platform"

    /**
     *  POS teldatro-pos
     */
    const val POS = "teldatro-pos"

    /**
     *  Inspection inspection
     */
    const val INSPECTION = "inspection"

    /**
     *  工作圈 working-circle
     */
    const val WORKCIRCLE = "working-circle"

    /**
     *  familyhappypaas paas-cms
     */
    const val PAASCMS = "paas-cms"

    /**
     *  开店在即 store-opening
     */
    const val OPEN_SHOP = "store-opening"

    /**
     *  big screen shopweb-smart-workshop
     */
    const val SMARTWORKSHOP = "shopweb-smart-workshop"

    /**
     *  客流 teldatro-passenger-flow
     */
    const val PASSENGERFLOW = "teldatro-passenger-flow"

    /**
     *  数据资产 teldatro-data-assets
     */
    const val DATAASSETS = "teldatro-data-assets"
}
