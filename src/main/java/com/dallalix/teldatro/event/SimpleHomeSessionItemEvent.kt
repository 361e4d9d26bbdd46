package com.dallalix.teldatro.event

import com.teldatro.model.conversation.MsgGroupVoX

/**
 * Holds a mutable, non-null reference to a MsgGroupVoX value.
 */
class SimpleHomeSessionItemEvent(var sessionBean: MsgGroupVoX)
