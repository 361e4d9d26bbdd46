/*
 * Builds a bottom-sheet menu with share, cache and download-to-file rows plus a cancel row;
 * tapping an action row reports that row's constant to the callback and then closes the sheet. The
 * setters store visibility and text in fields and return the instance so calls can be chained, and
 * they work whether called before or after show(). Before show() they only record state, because
 * the binding does not exist yet; show() then applies everything through setupViews. After show()
 * they also update the views at once. Each call to show() inflates a new binding and a new dialog,
 * and dismiss() closes the most recent one.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogMaterialMoreFunctionSelectBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

/**
 * 学习资料更多功能弹窗。
 *
 * 提供分享、缓存、下载资料三类动作，并支持按钮可见性与文案控制。
 */
class DialogMaterialMoreFunctionFragment(private var callback: OnConfirmClickListener?) {

    /**
     * 更多功能弹窗点击回调。
     */
    interface OnConfirmClickListener {

        /**
         * 点击回调。
         * @param target 目标标识。
         */
        fun onConfirm(target: String)
    }

    /**
     * These strings are the only values passed to onConfirm, so callers compare against them to
     * tell which row was tapped.
     */
    companion object {

        /**
         * 分享目标标识。
         */
        const val ACTION_SHARE = "ACTION_SHARE"

        /**
         * 缓存目标标识。
         */
        const val ACTION_CACHE = "ACTION_CACHE"

        /**
         * 下载文件目标标识。
         */
        const val ACTION_DOWNLOAD_FILE = "ACTION_DOWNLOAD_FILE"
    }

    /**
     * Assigned only in show(), so every method that touches views first checks isInitialized.
     */
    private lateinit var binding: DialogMaterialMoreFunctionSelectBinding

    /**
     * Holds the most recently shown dialog so that dismiss() and the click handlers can close it;
     * it stays null until show() runs.
     */
    private var dialog: Dialog? = null

    /**
     * The visibility flags all default to true, so every row is shown unless a setter turns it
     * off.
     */
    private var shareVisible: Boolean = true

    private var cacheVisible: Boolean = true

    private var downloadVisible: Boolean = true

    private var cancelVisible: Boolean = true

    /**
     * A null text means the default string resource is used.
     */
    private var cacheText: String? = null

    private var downloadText: String? = null

    /**
     * 展示更多功能弹窗。
     * @param context 上下文。
     */
    fun show(context: Context) {
        val targetDialog = FixHeightBottomSheetDialog(context)
        targetDialog.setCanceledOnTouchOutside(true)
        binding = DialogMaterialMoreFunctionSelectBinding.inflate(LayoutInflater.from(context))
        targetDialog.setContentView(binding.root)
        // setupViews runs after binding is assigned, so updateVisibility and getStringSafe see a
        // ready binding and can apply any state recorded earlier by the setters.
        setupViews()
        dialog = targetDialog
        targetDialog.show()
    }

    /**
     * 初始化弹窗控件与点击事件。
     */
    private fun setupViews() {
        updateVisibility()
        // With a null callback, an action row only closes the sheet.
        binding.clShare.setOnClickListener {
            callback?.onConfirm(ACTION_SHARE)
            dismiss()
        }
        binding.clCache.setOnClickListener {
            callback?.onConfirm(ACTION_CACHE)
            dismiss()
        }
        binding.clDownloadFile.setOnClickListener {
            callback?.onConfirm(ACTION_DOWNLOAD_FILE)
            dismiss()
        }
        // Cancel closes the sheet without calling the callback.
        binding.clCancel.setOnClickListener {
            dismiss()
        }
        // Text set before show() could not reach the views, so it is applied here, falling back to
        // the default resource when null.
        binding.tvCache.text = cacheText ?: getStringSafe(R.string.train_offline_cache_function)
        binding.tvDownloadFile.text = downloadText ?: getStringSafe(R.string.train_download_to_file)
    }

    /**
     * 设置“分享资料”按钮显隐。
     * @param visible 是否显示。
     */
    fun setShareVisible(visible: Boolean): DialogMaterialMoreFunctionFragment {
        // Before show(), updateVisibility returns early and the flag takes effect later in
        // setupViews.
        shareVisible = visible
        updateVisibility()
        return this
    }

    /**
     * 设置“缓存资料”按钮显隐。
     * @param visible 是否显示。
     */
    fun setCacheVisible(visible: Boolean): DialogMaterialMoreFunctionFragment {
        cacheVisible = visible
        updateVisibility()
        return this
    }

    /**
     * 设置“下载资料”按钮显隐。
     * @param visible 是否显示。
     */
    fun setDownloadFileVisible(visible: Boolean): DialogMaterialMoreFunctionFragment {
        downloadVisible = visible
        updateVisibility()
        return this
    }

    /**
     * 设置“取消”按钮显隐。
     * @param visible 是否显示。
     */
    fun setCancelVisible(visible: Boolean): DialogMaterialMoreFunctionFragment {
        cancelVisible = visible
        updateVisibility()
        return this
    }

    /**
     * 设置缓存按钮文案。
     * @param text 缓存按钮文案，为空时使用默认文案。
     */
    fun setCacheText(text: String?): DialogMaterialMoreFunctionFragment {
        cacheText = text
        // Before show(), only the field is stored and setupViews applies it later.
        if (::binding.isInitialized) {
            binding.tvCache.text = cacheText ?: getStringSafe(R.string.train_offline_cache_function)
        }
        return this
    }

    /**
     * 设置下载按钮文案。
     * @param text 下载按钮文案，为空时使用默认文案。
     */
    fun setDownloadText(text: String?): DialogMaterialMoreFunctionFragment {
        downloadText = text
        if (::binding.isInitialized) {
            binding.tvDownloadFile.text = downloadText ?: getStringSafe(R.string.train_download_to_file)
        }
        return this
    }

    /**
     * 刷新弹窗内的按钮显隐与动作区容器。
     */
    private fun updateVisibility() {
        if (!::binding.isInitialized) {
            return
        }
        binding.clShare.isVisible = shareVisible
        binding.clCache.isVisible = cacheVisible
        binding.clDownloadFile.isVisible = downloadVisible
        binding.clCancel.isVisible = cancelVisible

        // Collects the visible action rows in share, cache, download order; the last one decides
        // which divider is hidden.
        val visibleActionItems = listOfNotNull(
            binding.clShare.takeIf { shareVisible },
            binding.clCache.takeIf { cacheVisible },
            binding.clDownloadFile.takeIf { downloadVisible }
        )
        // Hides the whole action block when all three action rows are turned off.
        binding.llActionContainer.isVisible = visibleActionItems.isNotEmpty()
        // The spacer shows only when both the action block and the cancel row are visible.
        binding.viewActionSpacing.isVisible = visibleActionItems.isNotEmpty() && cancelVisible
        // A row shows its divider unless it is the last visible action row. For example, with
        // share and cache on and download off, the list is [share, cache], so only the share
        // divider shows.
        binding.viewShareDivider.isVisible = shareVisible && visibleActionItems.lastOrNull() != binding.clShare
        binding.viewCacheDivider.isVisible = cacheVisible && visibleActionItems.lastOrNull() != binding.clCache
        binding.viewDownloadFileDivider.isVisible = downloadVisible && visibleActionItems.lastOrNull() != binding.clDownloadFile
    }

    /**
     * 安全读取字符串资源。
     * @param resId 字符串资源 ID。
     * @return 字符串文案；若视图未初始化则返回空字符串。
     */
    private fun getStringSafe(resId: Int): String {
        // Returns an empty string before show(); the callers in this class only reach here once
        // binding is set.
        if (!::binding.isInitialized) {
            return ""
        }
        return binding.root.context.getString(resId)
    }

    /**
     * 关闭更多功能弹窗。
     */
    fun dismiss() {
        // Does nothing if show() was never called.
        dialog?.dismiss()
    }
}
