/*
 * Handles taps on the picture and video strip in JobAnswerRecordAdapter rows. watch opens the
 * tapped document either in CommonAttachmentDetailActivity or on the routed download page, using
 * the owning adapter's mActivity as the context. Removal is left empty because the strip is bound
 * in read mode.
 */
package com.teldatro.train.ui.job.adapter

import android.os.Bundle

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.JobWorkDocument
import com.teldatro.train.ui.material.activity.CommonAttachmentDetailActivity
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils

/**
 * @className UploadJobPictureCallback
 */
class UploadJobPictureCallback(private val adapter: JobAnswerRecordAdapter) : UploadOpenShopPictureAdapter.OnUploadCallBack {
    override fun watch(model: JobWorkDocument) {
        // Train-supported paths open in-app with ATTACH_NAME and ATTACH_URL. All other paths go to
        // the download route with URL and NAME, the same split JobAttachItemListener uses.
        if (FileTypeUtils.isTrainSupportFile(model.path)) {
            val bundle = Bundle()
            bundle.putString("ATTACH_NAME", model.documentName)
            bundle.putString("ATTACH_URL", model.path)
            IntentUtils.readyGo(adapter.mActivity, CommonAttachmentDetailActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("URL", model.path)
            bundle.putString("NAME", model.documentName)
            OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation()
        }
    }

    /**
     * This does nothing; the strip it serves is bound with setIsReadMode(true).
     */
    override fun onRemove(position: Int) {

    }
}
