package com.pelrinex.livescenes.chatroom.event

/**
 * Helpers of the chat room's events.
 */
object PLVEventHelper {

    /** A chat avatar address without a scheme ("//host/pic") is loaded over https. */
    @JvmStatic
    fun fixChatPic(pic: String): String {
        return if (pic.startsWith("//")) "https:$pic" else pic
    }
}
