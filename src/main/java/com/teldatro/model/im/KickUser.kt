package com.teldatro.model.im

/** A member removed from an IM group (the kick request's list): userId. */
class KickUser {
    var userId: Int = 0
}
