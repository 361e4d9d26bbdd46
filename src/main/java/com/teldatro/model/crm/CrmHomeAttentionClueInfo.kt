/*
 * Mutable holder for one clue's summary fields, all non-null and starting as zero, false or empty;
 * unlike the neighbouring classes it does not implement Serializable, so Java serialization of it
 * fails.
 */
package com.teldatro.model.crm

class CrmHomeAttentionClueInfo {

    var restDay: Int = 0
    var id: Int = 0
    var hasStar: Boolean = false
    var name: String = ""
    var companyName: String = ""
    var doneColor: String = ""
    var province: String = ""
    var city: String = ""
    var latestContent: String = ""
    var brand: String = ""
    var shopCount: Int = 0
    var commResult: String = ""
    var cluingMold: String = ""
    var userName: String = ""
    var cluingStage: String = ""
    var cluingLevel: String = ""
    var industry: String = ""
    var logTitle: String = ""
    var nextContactTime: String = ""

}
