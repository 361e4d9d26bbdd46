package com.teldatro.model.shopreport

import java.io.Serializable

/**
 * The user's business card of the shop report (saved, edited, shown on reports): id (null before the
 * first save), userId, userName, userPic, company, position, phone, wxId and wxPic (the WeChat QR
 * code), cardStyle (the chosen style id, "1" by default), isUserd ("1" the card is used on reports)
 * and isAuthorized ("1" the phone may be shown). Serializable: passed to the edit screen.
 */
class SaveOrUpdateCardBean : Serializable {
    var id: Int? = null
    var userId: Int? = null
    var userName: String? = null
    var userPic: String? = null
    var company: String? = null
    var position: String? = null
    var phone: String? = null
    var wxId: String? = null
    var wxPic: String? = null
    var cardStyle: String? = null
    var isUserd: String? = null
    var isAuthorized: String? = null
}
