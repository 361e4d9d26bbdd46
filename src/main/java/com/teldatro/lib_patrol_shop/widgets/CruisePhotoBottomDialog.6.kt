package com.teldatro.lib_patrol_shop.widgets

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.QuicPhraseDragMenuAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.fragment.SimpleListBottomDialog
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.QuickPhraseBottomDialog
import com.socks.library.KLog
import java.io.File

class CruisePhotoBottomDialog : ICruiseShopPhotoView {

    internal val TAG = "CruisePhotoBottomDialog"
    internal lateinit var adapter: PhotoAdapter
    internal var adapterPosition: Int? = null
    private var dialog: MaterialDialog? = null
    internal var isScoreModified = false
    internal var newScore: String? = null
    internal var oldScore: String? = null
    private var noPic = 0
    /**
     * This cap is shared by refreshImage, quickShot and quickShotVideo.
     */
    private val picNum = 3
    private lateinit var binding: ActivityCruiseShopPhotoBinding
    private var mShopId = 0
    internal lateinit var activity: AppCompatActivity
    internal var extraMark :String ?=""
    private var snapQuickTime: String? = ""
    private var replayTime: String? = null
    private var isReplaying = false
    private var recordVideoDialog: SimpleListBottomDialog? = null
    private var quickPopWindow: QuickPhraseBottomDialog? = null
    private var quickPhraseList: List<QuickPhrase?>? = null
    private var quickPhraseCategoryList: List<ChildQuickCategory>? = null
    private var quickPhraseAdapter: QuicPhraseDragMenuAdapter? = null
    private var selectedQuickPhraseList: MutableList<QuickPhrase?> = mutableListOf()
    private var selectedQuickIds: String? = null

    /**
     * The video button is enabled and drawn black only while replaying. Otherwise it is disabled
     * and grey.
     */
    fun setReplayState(_isReplaying: Boolean){
        KLog.i(TAG,"setReplayState(isReplaying:$_isReplaying)~")
        this.isReplaying = _isReplaying;
        changeImageButtonColorFilter(binding.quickAddVideo,isReplaying)
        binding.quickAddVideo.isEnabled = isReplaying
    }

    private fun changeImageButtonColorFilter(view: ImageView?, isEnable: Boolean){
        KLog.i(TAG,"changeImageButtonColorFilter(view:$view, isEnable:$isEnable)~")
        if (isEnable){
            view?.setColorFilter(ContextCompat.getColor(activity, com.teldatro.lib_patrol_shop.R.color.black))
        }else{
            view?.setColorFilter(ContextCompat.getColor(activity, com.teldatro.lib_patrol_shop.R.color.color_FFB6B6B6))
        }
    }

    fun refreshImage(deviceId: String?, path: String, attachType: String?, snapTime: String? = null) {
        KLog.i(TAG, "refreshImage(snapTime:$snapTime,mShopId:$mShopId, path:$path)~")
        // Rejects a fourth image, since at most picNum items may be shown.
        if (adapter.list.size >= picNum) {
            SnackbarUtils.showCommit(binding.root, activity.getString(com.teldatro.lib_patrol_shop.R.string.only_three_snapshots))
            return
        }
        val item = CruiseShopParentListPic(deviceId, path, attachType, File(path).lastModified())
        item.setSnapshotTime(snapTime)
        item.setDeptId(mShopId)
        snapQuickTime = snapTime
        adapter.list?.add(0, item)
        // The new item at index 0 shifts every existing item down one place, so the whole range
        // from 0 is rebound, not just the first row.
        adapter.notifyItemRangeChanged(0, adapter.list.size)
        updateNumTip()
    }

    private fun showRecordVideoDialog() {
        // The dialog is created once and reused, so the callback is attached a single time. The
        // duration list is rebuilt on every show with the first entry preselected.
        if (recordVideoDialog == null) {
            recordVideoDialog = SimpleListBottomDialog(activity)
            recordVideoDialog?.setCallback(object : SimpleListBottomDialog.ICallback {
                override fun onConfirm(seconds: String?, index: Int?) {
                    KLog.i(TAG, "onConfirm seconds:$seconds,index:$index")
                    // Strips the unit text from the chosen label and parses the rest, so "15"
                    // followed by the unit becomes "15". A null label sends "0", and any non-digit
                    // text left over throws NumberFormatException.
                    quickShotVideo((seconds?.replace(activity.getString(com.teldatro.lib_patrol_shop.R.string.device_setting_duration_cell), "")?.trim()?.toInt() ?: 0).toString())
                }

                override fun onCancel() {
                }

            })
        }
        val list = mutableListOf<ExhibitPickerBean>()
        activity.resources.getStringArray(com.teldatro.lib_patrol_shop.R.array.record_video_time).forEachIndexed { index, s ->
            list.add(
                ExhibitPickerBean(index, "$s ${activity.resources.getString(com.teldatro.lib_patrol_shop.R.string.second)}")
            )
        }
        recordVideoDialog?.setData(list.toList(), 0)
        recordVideoDialog?.setOutsideTouchable(false)
        recordVideoDialog?.show()
    }

    fun changeReplayTime(replayTime: String?) {
        this.replayTime = replayTime
    }

    internal fun quickShot(isScore: Boolean, newScore: String?, oldScore: String?
                           , extra_mark:String?, position:Int?) {
        KLog.i(TAG, "quickShot ~noPic:" + noPic + " , isScore:$isScore newScore:$newScore oldScore:$oldScore")
        isScoreModified = isScore
        this.newScore = newScore
        this.oldScore = oldScore
        this.extraMark = extra_mark
        this.adapterPosition= position

        // The score, mark and position fields above are stored even when this check or the
        // permission check rejects the shot. The count check runs first, so a full list shows the
        // limit message rather than the permission toast.
        if(adapter.itemCount >= picNum){
            SnackbarUtils.showCommit(binding.root, activity.getString(com.teldatro.lib_patrol_shop.R.string.only_three_snapshots))
            return
        }
        // A noPic value of 1 blocks photo capture only; quickShotVideo checks the count alone.
        if (noPic == 1) {
            KLog.e(TAG, "禁止上传图片！noPic：${noPic} ")
            ToastUtil.showToast(activity, R.string.crm_person_not_has_privileges)
            return
        }
        mCallback?.onQuickShot(isScore)
    }

    private fun quickShotVideo(seconds: String? = null) {
        KLog.i(TAG, "quickShotVideo(seconds:$seconds)~")
        if(adapter.itemCount >= picNum){
            SnackbarUtils.showCommit(binding.root, activity.getString(com.teldatro.lib_patrol_shop.R.string.only_three_snapshots))
            return
        }
        mCallback?.onQuickVideoShot(seconds)
    }

    interface ICruiseVideoCallback {
        fun onQuickShot(isScoreModified: Boolean)
        fun onQuickVideoShot(seconds: String? = null)
        fun onSaveLiveCheckSuccess(data: LiveCheckResult) {}
    }

    private var mCallback: ICruiseVideoCallback? = null

    private fun showQuickDialog() {
        if (quickPopWindow == null) {
            quickPopWindow = QuickPhraseBottomDialog(activity) { choosenList ->
                KLog.i(TAG, "showQuickDialog(choose quickPhrases size:" + choosenList.size + ")~")
                
                val descSource = getCurrentDescSource()
                
                // 判断是否为快捷短语模式
                if (descSource == "SHORTCUT") {
                    // 快捷短语：保存QuickPhrase对象
                    selectedQuickPhraseList = choosenList.toMutableList()
                    // Ids are stored comma-joined with null ids dropped, so "12" and "7" give
                    // "12,7". The selection is rebuilt from this string on the next show.
                    selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                    
                    KLog.i(TAG, "showQuickDialog(SHORTCUT mode, selectedQuickPhraseList size:${selectedQuickPhraseList.size}, selectedQuickIds:$selectedQuickIds)~")
                    
                    // 更新adapter的数据
                    if (quickPhraseAdapter?.mList !== selectedQuickPhraseList) {
                        // Sharing the same list instance means the clear and adds in
                        // syncQuickPhraseSelectionState change what the adapter shows directly.
                        quickPhraseAdapter?.mList = selectedQuickPhraseList
                    }
                    
                    // 刷新RecyclerView
                    quickPhraseAdapter?.notifyDataSetChanged()
                    
                    // 更新输入框
                    val phraseTexts = selectedQuickPhraseList.mapNotNull { it?.quickPhrases }
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                    // Shortcut mode replaces the text entirely with the chosen phrases, so
                    // choosing none clears the box. Blank phrases are left out.
                    val joinedText = phraseTexts.joinToString("\n")
                    binding.scrollEditText.setText(joinedText)
                } else {
                    // 其他短语：直接添加到EditText（换行分隔），使用quickPhrases字段
                    if (choosenList.isEmpty()) {
                        // In other modes an empty choice closes the dialog and leaves the existing
                        // text as it is.
                        quickPopWindow?.dismiss()
                        return@QuickPhraseBottomDialog
                    }
                    
                    val phraseTexts = choosenList.mapNotNull { it.quickPhrases }
                    val value = binding.scrollEditText.text?.toString()?.trim() ?: ""
                    
                    // Appends below the trimmed current text, so "abc" plus phrases "x" and "y"
                    // gives "abc\nx\ny". With empty text only the phrases are used.
                    val newValue = if (value.isNotEmpty() && phraseTexts.isNotEmpty()) {
                        "$value\n${phraseTexts.joinToString("\n")}"
                    } else {
                        phraseTexts.joinToString("\n")
                    }
                    
                    binding.scrollEditText.setText(newValue)
                    // Places the cursor after the appended text.
                    binding.scrollEditText.setSelection(newValue.length)
                    
                    KLog.i(TAG, "showQuickDialog($descSource mode): 直接添加到EditText, phraseTexts.size:${phraseTexts.size}")
                }
                
                // 更新 RecyclerView 的可见性
                updateQuickPhraseRecyclerViewVisibility()
                
                // 关闭弹窗
                quickPopWindow?.dismiss()
            }
        }
        
        // 每次显示弹窗前，同步已选中的快捷短语状态
        syncQuickPhraseSelectionState()
        
        // 设置和更新数据
        quickPopWindow?.setData(quickPhraseList, quickPhraseCategoryList, selectedQuickIds)
        // syncQuickPhraseSelectionState runs before setData on every show. Selected objects are
        // therefore resolved against the current quickPhraseList even if it was replaced since the
        // last choice.
        quickPopWindow?.show()
    }
    
    /**
     * 同步已选中的快捷短语状态
     * 根据保存的 selectedQuickIds 恢复选中状态
     */
    private fun syncQuickPhraseSelectionState() {
        // The local copy lets the null check smart-cast a mutable property.
        val currentQuickIds = selectedQuickIds
        
        // 解析 selectedQuickIds 得到 ID 集合
        val selectedIdSet = if (currentQuickIds.isNullOrEmpty()) {
            emptySet()
        } else {
            currentQuickIds.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toSet()
        }
        
        KLog.i(TAG, "syncQuickPhraseSelectionState~ selectedQuickIds:$selectedQuickIds, selectedIdSet:$selectedIdSet")
        
        // 清空已选中的列表
        selectedQuickPhraseList.clear()
        
        // 根据保存的 ID 从新的 quickPhraseList 中查找对应的 QuickPhrase 对象
        if (selectedIdSet.isNotEmpty() && currentQuickIds != null) {
            // The ids are split again instead of reusing the set, so the selection keeps the
            // stored order.
            val selectedIds = currentQuickIds.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            
            selectedIds.forEach { id ->
                val phrase = quickPhraseList?.firstOrNull { it?.id == id }
                if (phrase != null && !selectedQuickPhraseList.any { it?.id == phrase.id }) {
                    selectedQuickPhraseList.add(phrase)
                }
            }
        }
        
        KLog.i(TAG, "syncQuickPhraseSelectionState~ selectedQuickPhraseList.size:${selectedQuickPhraseList.size}")
        
        // 更新adapter的数据
        if (quickPhraseAdapter?.mList !== selectedQuickPhraseList) {
            quickPhraseAdapter?.mList = selectedQuickPhraseList
        }
        
        // 刷新adapter
        quickPhraseAdapter?.notifyDataSetChanged()
        
        // 更新 RecyclerView 的可见性
        updateQuickPhraseRecyclerViewVisibility()
    }
}
