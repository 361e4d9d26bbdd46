/*
 * Callback contract for batch picture uploads, returning the PicBo list on each outcome.
 */
package com.teldatro.oss

import com.teldatro.model.handover.PicBo

interface OssUploadCallback {


    // oss 初始化失败时回调
    fun onOssInitFail(picBos: List<PicBo>)

    fun onFinish(picBos: List<PicBo>)

    fun onFail(picBos: List<PicBo>)
}
