/*
 * Callbacks a page adapter uses to finish, download a PicBo and toggle download display.
 */
package com.teldatro.libmediaviewer.listener

import com.teldatro.model.handover.PicBo

interface PageAdapterClickListener {
    fun finish()
    fun download(picBo: PicBo)
    fun showDownloadPic(show: Boolean)
}
