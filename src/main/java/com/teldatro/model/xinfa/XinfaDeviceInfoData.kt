/*
 * Pairs online and total device counts with one page of devices.
 */
package com.teldatro.model.xinfa

import java.io.Serializable

class XinfaDeviceInfoData : Serializable {
    var online_count: Int = 0// 在线数999,
    var all_count :Int = 0// 总数9999
   var  page:XinfaDeviceInfoPageData? = null;
}
