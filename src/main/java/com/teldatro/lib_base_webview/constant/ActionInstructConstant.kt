/*
 * Holds the string keys for webview actions: refresh, share, and the AI new-chat, chat-history and
 * MCP-market actions.
 */
package com.teldatro.lib_base_webview.constant

object ActionInstructConstant {

    // 刷新事件
    const val REFRESH = "REFRESH"

    // 分享事件
    const val SHARE = "SHARE"

    // AI_新聊天
    const val AI_NEW_CHAT = "AI_NEW_CHAT"

    // AI_聊天记录
    const val AI_HISTORY_CHAT = "AI_HISTORY_CHAT"

    // AI_MCP广场
    const val AI_MCP_MARKET = "AI_MCP_MARKET"
}
