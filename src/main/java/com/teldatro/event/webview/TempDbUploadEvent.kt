/*
 * Pairs a non-null list of OssFileModel with a nullable mutable list of CruiseShopDBviewListObj
 * records.
 */
package com.teldatro.event.webview

import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.oss.OssFileModel

class TempDbUploadEvent(var ossFileList: List<OssFileModel>, var fileList: MutableList<CruiseShopDBviewListObj>?) {
}
