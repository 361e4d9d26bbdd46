package com.dallalix.teldatro.model

/**
 * One release of the release-notes list: its version, release time and the notes shown when the
 * row is opened.
 */
class ReleaseNotesBean {
    var version: String? = null
    var releaseTime: String? = null
    var detail: String? = null
}
