/*
 * Handles item actions from the read-only attachment list in JobAnswerRecordAdapter rows. A
 * preview either opens the document in CommonAttachmentDetailActivity or routes to the download
 * page, using the owning adapter's mActivity as the context.
 */
package com.teldatro.train.ui.job.adapter

import android.os.Bundle

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.JobWorkDocument
import com.teldatro.train.ui.material.activity.CommonAttachmentDetailActivity
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils

class JobAttachItemListener(private val adapter: JobAnswerRecordAdapter): JobAttachUploadAdapter.OnItemListener {
    /**
     * This does nothing; the attachment list it serves is bound with setIsReadMode(true).
     */
    override fun onItemRemove(position: Int) {

    }

    override fun onItemPreview(model: JobWorkDocument) {
        // Paths that FileTypeUtils counts as train-supported open in-app under the ATTACH_NAME and
        // ATTACH_URL keys. Any other path goes to the download route under the URL and NAME keys.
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
}
