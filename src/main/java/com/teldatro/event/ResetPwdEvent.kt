package com.teldatro.event

/**
 * Pushed when the password was reset elsewhere: the user must sign in again. content is the push
 * message, handed to the login screen.
 */
class ResetPwdEvent(var title: String?, var content: String?)
