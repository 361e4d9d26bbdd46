/*
 * Open event base holding a success flag, set only through the constructor.
 */
package com.teldatro.event

open class ShareMessage {
    var isSuccess: Boolean = false

    constructor(success: Boolean) {
        this.isSuccess = success
    }
}
