package com.teldatro.event

/** A push saying the password was reset: the screens send the user back to sign-in with content. */
class ResetPwdEvent(var title: String?, var content: String?)
