/*
 * Wraps a flat list of ConversationsData, unlike the nested lists in Res.
 */
package com.teldatro.model.im

data class ResData(var conversations: List<ConversationsData>)
