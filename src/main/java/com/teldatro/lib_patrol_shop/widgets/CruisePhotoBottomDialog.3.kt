package com.teldatro.lib_patrol_shop.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_patrol_shop.adapter.QuicPhraseDragMenuAdapter
import com.teldatro.lib_patrol_shop.adapter.QuickPhraseCallback
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

class CruisePhotoBottomDialog : ICruiseShopPhotoView {
    val TAG = CruisePhotoBottomDialog::class.java.simpleName

    lateinit var activity: AppCompatActivity
    lateinit var binding: ActivityCruiseShopPhotoBinding
        private set
    private var dialog: MaterialDialog? = null

    // 巡店数据配置
    private var configDescribeConfig: DescribeConfig? = null
    private var selectedQuickPhraseList: MutableList<QuickPhrase> = mutableListOf()

    private var quickPhraseAdapter: QuicPhraseDragMenuAdapter? = null
    private var quickPhraseItemTouchHelper: ItemTouchHelper? = null
    private var viewStatus = 0 // 0未达标  1合格

    var adapter: PhotoAdapter? = null
    private var selectedQuickIds: String? = null // 存储选中的快捷短语ID，用","分割


    /**
     * 初始化快捷短语RecyclerView
     */
    private fun initQuickPhraseRecyclerView() {
        KLog.i(TAG, "initQuickPhraseRecyclerView~")
        quickPhraseAdapter = QuicPhraseDragMenuAdapter(
            activity,
            selectedQuickPhraseList,
            null,
            object : QuickPhraseCallback {
                override fun onItemRemoved(position: Int, data: QuickPhrase?) {
                    KLog.i(
                        TAG,
                        "onItemRemoved~ position:$position , id:${data?.id} , quickPhrases:${data?.quickPhrases}"
                    )

                    // 边界检查
                    if (position < 0 || position >= selectedQuickPhraseList.size || position >= (quickPhraseAdapter?.mList?.size
                            ?: 0)
                    ) {
                        // Reached when the position is outside either list. Nothing is removed;
                        // the adapter is pointed back at selectedQuickPhraseList and fully
                        // redrawn, so both lists show the same items again.
                        KLog.e(
                            TAG,
                            "onItemRemoved~ invalid position:$position, selectedQuickPhraseList.size:${selectedQuickPhraseList.size}, mList.size:${quickPhraseAdapter?.mList?.size}"
                        )
                        // 数据不一致，重新同步
                        quickPhraseAdapter?.mList = selectedQuickPhraseList
                        // Entries with a null id are skipped. For example, ids 3, null and 7 give
                        // "3,7".
                        selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                        quickPhraseAdapter?.notifyDataSetChanged()
                        updateQuickPhraseRecyclerViewVisibility()
                    } else {
                        // The backing list must shrink before notifyItemRemoved. Otherwise
                        // RecyclerView sees an item count that does not match the removal.
                        selectedQuickPhraseList.removeAt(position)

                        // 确保 mList 和 selectedQuickPhraseList 保持一致
                        if (quickPhraseAdapter?.mList !== selectedQuickPhraseList) {
                            // This is an identity check. It rebinds only when the adapter holds a
                            // different list object, so later removals act on what the adapter
                            // shows.
                            quickPhraseAdapter?.mList = selectedQuickPhraseList
                        }

                        // 更新 selectedQuickIds
                        selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                        KLog.i(TAG, "onItemRemoved~ updated selectedQuickIds:$selectedQuickIds")

                        // 更新适配器数据
                        quickPhraseAdapter?.notifyItemRemoved(position)
                        // 更新后续项的位置
                        if (position < selectedQuickPhraseList.size) {
                            // Items after the removed one now sit one position earlier, so they
                            // are rebound. This is skipped when the last item was removed, because
                            // position then equals the new size.
                            quickPhraseAdapter?.notifyItemRangeChanged(
                                position,
                                selectedQuickPhraseList.size - position
                            )
                        }

                        // 如果删除到没有时，去掉quickRecyclerView
                        updateQuickPhraseRecyclerViewVisibility()
                    }

                    // 更新EditText内容
                    val combinedMessage =
                        selectedQuickPhraseList.mapNotNull { it?.quickPhrases }.map { it.trim() }.filter { it.isNotEmpty() }
                            .joinToString("\n")
                    // Rebuilt from the remaining phrases: trimmed, blanks dropped, joined by
                    // newlines. For example, [" a ", "", "b"] gives "a\nb".
                    binding.scrollEditText.setText(combinedMessage)
                }

                override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                    KLog.i(TAG, "onItemMoved~ fromPosition:$fromPosition , toPosition:$toPosition")
                    // 更新 selectedQuickIds
                    selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                    KLog.i(TAG, "onItemMoved~ updated selectedQuickIds:$selectedQuickIds")
                }
            })

        // 设置拖拽功能
        quickPhraseItemTouchHelper = ItemTouchHelper(QuickPhraseDragCallback(quickPhraseAdapter!!))
        quickPhraseAdapter?.setItemTouchHelper(quickPhraseItemTouchHelper)
        quickPhraseItemTouchHelper?.attachToRecyclerView(binding.quickRecyclerView)

        binding.quickRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.quickRecyclerView.adapter = quickPhraseAdapter

        // 根据当前状态更新quickRecyclerView的显示
        updateQuickPhraseRecyclerViewVisibility()
    }

    /**
     * 更新quickRecyclerView的显示状态
     * 根据当前descSource和selectedQuickPhraseList的数量来决定是否显示
     */
    private fun updateQuickPhraseRecyclerViewVisibility() {
        val currentDescSource = getCurrentDescSource()
        // The list is hidden for any source other than SHORTCUT, for a missing config, or when no
        // phrase is selected.
        val shouldShow = (currentDescSource == "SHORTCUT" && selectedQuickPhraseList.isNotEmpty())

        binding.quickRecyclerView.visibility = if (shouldShow) View.VISIBLE else View.GONE

        KLog.i(TAG, "updateQuickPhraseRecyclerViewVisibility~ currentDescSource:$currentDescSource, shouldShow:$shouldShow, selectedQuickPhraseList.size:${selectedQuickPhraseList.size}")
    }

    /**
     * 获取当前的描述来源
     */
    private fun getCurrentDescSource(): String? {
        KLog.i(TAG, "getCurrentDescSource~ viewStatus:$viewStatus")
        // Values other than 0, 1 and -1 give null. That hides the phrase list and makes
        // getCombinedMessage use the EditText.
        return when (viewStatus) {
            0 -> configDescribeConfig?.unqualifiedConfig?.descSource // 不达标
            1 -> configDescribeConfig?.qualifiedConfig?.descSource // 达标
            -1 -> configDescribeConfig?.inapplicableConfig?.descSource // 不适用
            else -> null
        }
    }


    /**
     * 获取拼接后的消息文本
     */
    private fun getCombinedMessage(): String? {
        val currentDescSource = getCurrentDescSource()
        val editTextMessage = binding.scrollEditText.text?.toString()?.trim()

        // 如果是快捷短语模式，拼接所有选中的快捷短语
        if (currentDescSource == "SHORTCUT") {
            val stringBuilder = StringBuilder()
            val configStringBuilder = StringBuilder()

            // add QuickPhrase
            selectedQuickPhraseList.forEachIndexed { index, quickPhrase ->
                quickPhrase?.quickPhrases?.let { phraseText ->
                    if (index > 0) {
                        stringBuilder.append("\n")
                    }
                    stringBuilder.append(phraseText)
                    if (index > 0) {
                        configStringBuilder.append(",")
                    }
                    configStringBuilder.append(quickPhrase?.id)
                }
            }

            val combinedPhrases = stringBuilder.toString()
            // This also overwrites selectedQuickIds as a side effect. Unlike the removal path,
            // phrase text here is not trimmed and blank phrases are kept.
            selectedQuickIds = configStringBuilder.toString()
            KLog.d(
                TAG,
                "getCombinedMessage(SHORTCUT): phrases=${selectedQuickPhraseList.size}, editTextLength=${editTextMessage?.length ?: 0}, combinedLength=${combinedPhrases.length},selectedQuickIds:${selectedQuickIds}"
            )
            // In SHORTCUT mode the EditText is ignored. The result is null when no selected phrase
            // has text.
            return if (combinedPhrases.isNotEmpty()) combinedPhrases else null
        } else {
            // 非SHORTCUT模式：只返回EditText去除首尾空白后的内容
            selectedQuickIds = null
            KLog.d(TAG, "getCombinedMessage($currentDescSource): editTextLength=${editTextMessage?.length ?: 0}, message:$editTextMessage")
            // selectedQuickIds is cleared on this path. The result is the trimmed EditText, which
            // may be empty.
            return editTextMessage
        }
    }
}
