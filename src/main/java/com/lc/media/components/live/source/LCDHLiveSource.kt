/*
 * Real-source variant adding devP2PAk and devP2PSk, both empty by default.
 */
package com.lc.media.components.live.source

class LCDHLiveSource : LCRealSource() {

    var devP2PAk: String = ""
    var devP2PSk: String = ""

}
