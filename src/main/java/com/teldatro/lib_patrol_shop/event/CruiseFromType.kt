package com.teldatro.lib_patrol_shop.event

/**
 * CruisePhotoChangeEvent stores type, the Int, in cruiseFromType; default is 0.
 */
enum class CruiseFromType(val type: Int) {
    //默认
    CRUISE_TYPE_DEFAULT(0),
    //从模板巡店快捷进入
    CRUISE_TYPE_TEMPLATE_ALBUMS(1),
    //从远程主界面进入
    CRUISE_TYPE_REMOTE_MAIN(2),
    //从远程详情快捷进入
    CRUISE_TYPE_REMOTE_ALBUMS(3),
    //从flutter 进入
    CRUISE_TYPE_FLUTTER(4),
    //从咪店助理进入
    CRUISE_TYPE_MDZJ(5),
}
