/*
 * Binds a task screen's project details and attachment lists, and sends taps on them to a file
 * reader, an external app, a store page or a web view. Callers build the grid and linear lists
 * with setupPictureList and setupAttachList, keep the returned adapters, and later pass them to
 * refreshAttachments, which splits one attachment list between them. Item taps come back into the
 * private helpers, which fill a Bundle and navigate through OvoRouter. Download permission and the
 * picture list are passed as lambdas, so they are read at tap time rather than at setup. The
 * object holds no state of its own.
 */
package com.teldatro.lib_open_shop.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.TaskAttachAdapter
import com.teldatro.lib_open_shop.adapter.UploadOpenShopPictureAdapter
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

object SimpleModeTaskUiHelper {

    /**
     * Gives the window white status and navigation bars with dark icons, and fitsSystemWindows
     * keeps content from drawing under the bars.
     */
    fun setupImmersionBar(activity: Activity) {
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    fun bindProjectInfo(
        model: TaskProjectModel,
        depNameView: TextView,
        projectNameView: TextView,
        suggestionView: TextView,
        externalLinkView: TextView,
    ) {
        // Null names become empty strings, so the visibility check and the displayed text use the
        // same value.
        val depName = model.depName.orEmpty()
        val projectName = model.projectName.orEmpty()
        depNameView.apply {
            visibility = if (depName.isBlank()) View.GONE else View.VISIBLE
            text = depName
            // The click listener is attached even when the view is hidden, and it captures depId
            // and depName as they are at bind time.
            setOnClickListener { openStoreHome(model.depId, depName) }
        }
        projectNameView.text = projectName

        // TextUtils.isEmpty only treats null and "" as empty, so a whitespace-only description is
        // still shown, unlike the isBlank check on the department name.
        if (!TextUtils.isEmpty(model.projectDescribes)) {
            suggestionView.text = model.projectDescribes
            suggestionView.visibility = View.VISIBLE
        } else {
            suggestionView.visibility = View.GONE
        }

        bindExternalLink(model, externalLinkView)
    }

    fun setupAttachList(
        activity: Activity,
        recyclerView: RecyclerView,
        isReadMode: Boolean,
        isDownloadEnabled: () -> Boolean = { false },
        onRemove: (Int) -> Unit,
    ): TaskAttachAdapter {
        val adapter = TaskAttachAdapter(activity, object : TaskAttachAdapter.OnItemListener {
            override fun onItemRemove(position: Int) {
                onRemove(position)
            }

            override fun onItemPreview(model: AttachModel) {
                // isDownloadEnabled is invoked on each tap, so a change after setup takes effect
                // without rebuilding the adapter.
                openAttachment(activity, model, isDownloadEnabled())
            }
        })
        adapter.setIsReadMode(isReadMode)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        return adapter
    }

    fun setupPictureList(
        activity: Activity,
        recyclerView: RecyclerView,
        isReadMode: Boolean,
        isDownloadEnabled: () -> Boolean = { false },
        getPictureList: () -> MutableList<AttachModel>,
        onRemove: (Int) -> Unit,
    ): UploadOpenShopPictureAdapter {
        val adapter = UploadOpenShopPictureAdapter(activity, object : UploadOpenShopPictureAdapter.OnUploadCallBack {
            override fun onRemove(position: Int) {
                onRemove(position)
            }

            override fun watch(model: AttachModel, position: Int) {
                // position indexes the list returned by getPictureList at tap time, so it lines up
                // with the tapped item only if that list has the same order as the adapter's data.
                openGallery(getPictureList(), position, isDownloadEnabled(), model.fileName)
            }
        })
        adapter.setIsReadMode(isReadMode)
        // Four columns, scrolling vertically, not reversed.
        recyclerView.layoutManager = GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        return adapter
    }

    fun refreshAttachments(
        attachments: MutableList<AttachModel>,
        pictureAdapter: UploadOpenShopPictureAdapter,
        attachAdapter: TaskAttachAdapter,
    ) {
        val pictures = mutableListOf<AttachModel>()
        val others = mutableListOf<AttachModel>()
        // Splits the list while keeping order, and each item goes to exactly one list: [a.jpg,
        // b.pdf, c.png] gives pictures [a.jpg, c.png] and others [b.pdf]. An empty input hands
        // both adapters empty lists.
        attachments.forEach { attach ->
            if (FileTypeUtils.isPictureFile(attach.fileUrl)) {
                pictures.add(attach)
            } else {
                others.add(attach)
            }
        }
        pictureAdapter.refreshList(pictures)
        attachAdapter.refreshList(others)
    }

    fun openStandard(url: String?) {
        val bundle = Bundle()
        val safeUrl = url.orEmpty()
        // The picture and document checks are independent, so a URL matching both sets both flags.
        // The checks use the null-safe string, but the URL key below stores the original value,
        // which may be null.
        if (FileTypeUtils.isPictureFile(safeUrl)) {
            bundle.putBoolean("NEED_DOWNLOAD", true)
            bundle.putString("EXTAR", safeUrl)
        }
        if (FileTypeUtils.isDocFile(safeUrl)) {
            bundle.putBoolean("NEED_SHARE", true)
        }
        bundle.putString("URL", url)
        OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
            .with(bundle)
            .navigation()
    }

    fun showPrivilegePage(
        activity: Activity,
        show: Boolean,
        status: Int,
        normalLayout: View,
        abnormalLayout: View,
        abnormalIcon: ImageView,
        abnormalText: TextView,
    ) {
        // When hidden, the normal layout is restored and status is ignored.
        if (!show) {
            abnormalLayout.visibility = View.GONE
            normalLayout.visibility = View.VISIBLE
            return
        }
        abnormalLayout.visibility = View.VISIBLE
        normalLayout.visibility = View.GONE
        // Codes 0 and 3 share the failure icon but show different text. Any other code shows the
        // abnormal layout with whatever icon and text it had before.
        when (status) {
            0 -> {
                abnormalIcon.background = ContextCompat.getDrawable(activity, R.drawable.ico_project_fail)
                abnormalText.text = activity.getString(R.string.task_open_shop_can_not_read)
            }

            1 -> {
                abnormalIcon.background = ContextCompat.getDrawable(activity, R.drawable.ico_open_shop_finish)
                abnormalText.text = activity.getString(R.string.task_open_shop_finish)
            }

            2 -> {
                abnormalIcon.background = ContextCompat.getDrawable(activity, R.drawable.ico_open_shop_delete)
                abnormalText.text = activity.getString(R.string.task_open_shop_delete)
            }

            3 -> {
                abnormalIcon.background = ContextCompat.getDrawable(activity, R.drawable.ico_project_fail)
                abnormalText.text = activity.getString(R.string.task_stop_abnormal)
            }
        }
    }

    private fun openAttachment(activity: Activity, model: AttachModel, isDownloadEnabled: Boolean) {
        // Supported files open in the in-app reader. The download flag and file name are added
        // only when download is enabled.
        if (OpenShopFileTypeUtils.isOpenShopSupportFile(model.fileUrl)) {
            val bundle = Bundle()
            bundle.putString("URL", model.fileUrl)
            if (isDownloadEnabled) {
                bundle.putBoolean("DOWNLOAD_CONFIG", true)
                bundle.putString("EXTAR", model.fileName)
            }
            OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
                .with(bundle)
                .navigation()
            return
        }

        // Unsupported file types are handed to an external viewer
        val intent = Intent()
        // No MIME type is set, so the system picks a handler from the URI alone.
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(model.fileUrl)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(activity, activity.getString(R.string.no_application_support_this_file))
        }
    }

    private fun openGallery(
        modelList: MutableList<AttachModel>,
        position: Int,
        isDownloadEnabled: Boolean,
        fileName: String?,
    ) {
        // With no pictures, nothing is opened.
        if (modelList.isEmpty()) {
            return
        }
        val urls = ArrayList<String>()
        // URLs are copied in list order, so position selects the same item inside the reader.
        modelList.forEach { model -> urls.add(model.fileUrl) }

        val bundle = Bundle()
        bundle.putStringArrayList("URL", urls)
        bundle.putBoolean("IS_GALLERY_MODE", true)
        bundle.putInt("m_POSITION", position)
        if (isDownloadEnabled) {
            bundle.putBoolean("DOWNLOAD_CONFIG", true)
            bundle.putString("EXTAR", fileName)
        }
        OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
            .with(bundle)
            .navigation()
    }

    private fun openStoreHome(depId: Int, depName: String) {
        // Only id and name are set on the FavorShop that is parcelled to the store home screen.
        val favorShop = FavorShop()
        favorShop.id = depId
        favorShop.name = depName

        val intentBundle = Bundle()
        intentBundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
        OvoRouter.build("/lib_store_home/StoreHomeActivity")
            .with(intentBundle)
            .navigation()
    }

    private fun bindExternalLink(model: TaskProjectModel, externalLinkView: TextView) {
        val externalLinkText = model.externalLinkText.orEmpty()
        val externalLinkUrl = model.externalLinkUrl.orEmpty()
        // Clearing the listener stops a view bound earlier from still opening the previous link
        // after the URL becomes blank.
        if (externalLinkUrl.isBlank()) {
            externalLinkView.visibility = View.GONE
            externalLinkView.setOnClickListener(null)
            return
        }

        // When there is no link text, the URL itself is shown on one line with an end ellipsis.
        // Custom text may wrap to any number of lines.
        val displayText = if (externalLinkText.isBlank()) externalLinkUrl else externalLinkText
        externalLinkView.apply {
            visibility = View.VISIBLE
            text = displayText
            if (externalLinkText.isBlank()) {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            } else {
                maxLines = Int.MAX_VALUE
                ellipsize = null
            }
            // OR adds underline while keeping the other paint flags. Repeating it on rebind
            // changes nothing.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // Opens externalLinkUrl in a new web view, captured when this binding ran. The
                // other arguments are passed exactly as written.
                WebViewIntentUtils.startNewWebView(
                    2047,
                    "",
                    "",
                    externalLinkUrl,
                    ""
                )
            }
        }
    }
}
