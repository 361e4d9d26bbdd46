package com.teldatro.lib_remote_control.model

/**
 * A room of the showroom (getShowroomModule): its screen, the introduction entries and the live
 * modules that can be put on that screen. isSelected is local: the row picked in the list.
 */
class SuperRoom {
    var id: Int? = null
    var name: String? = null
    var enName: String? = null
    var icon: String? = null
    var mac: String? = null
    var deviceVideoId: Int? = null
    var screenType: Int? = null
    var introductionInfo: MutableList<ChildModule>? = null
    var module: MutableList<ChildModule>? = null
    var isSelected = false

    /**
     * An introduction entry or live module of a room. type 1 plays url, type 2 is a PPT, others
     * open h5Url; config holds the AI labels that can be subscribed.
     */
    class ChildModule {
        var id: Int? = null
        var name: String? = null
        var enName: String? = null
        var type: Int? = null
        var deviceVideoId: Int? = null
        var url: String? = null
        var h5Url: String? = null
        var actionName: String? = null
        var config: MutableList<AiConfig>? = null
    }

    /**
     * One AI label of a module; status 1 means subscribed.
     */
    class AiConfig {
        var labelName: String? = null
        var status: Int? = null
    }
}
