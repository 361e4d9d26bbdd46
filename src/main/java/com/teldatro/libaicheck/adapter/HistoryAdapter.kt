/*
 * Binds a fixed list of InspectionTask rows to a RecyclerView, showing room or store name, date, a
 * status label and a score on each row. A tap branches on status. Tasks whose lowercased status is
 * in_progress or pending open a confirmation dialog, and its positive button calls startNewTask.
 * startNewTask posts storeId, roomNumber and the cached user name to the start endpoint, then
 * launches CheckExecuteActivity with the parsed result. Any other status opens CheckDetailActivity
 * with the task id. Both the click handler and onBindViewHolder read items by adapter position.
 */
package com.teldatro.libaicheck.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.activity.CheckDetailActivity
import com.teldatro.libaicheck.activity.CheckExecuteActivity
import com.teldatro.libaicheck.databinding.ItemCheckHistoryBinding
import com.teldatro.libaicheck.model.InspectionTask
import com.teldatro.libaicheck.utils.CheckStartParser
import com.teldatro.libaicheck.utils.toScoreSpannable
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CommonDialog

import java.io.Serializable

/**
 * 历史记录适配器
 */
class HistoryAdapter(
    private val items: List<InspectionTask>
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    /**
     * Keeps the generated binding so the bind and click code reach row views without looking them
     * up.
     */
    inner class ViewHolder(val binding: ItemCheckHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The click listener is attached once per holder, not on every bind. It reads adapterPosition
     * at tap time, so a recycled holder always resolves to the task it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCheckHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION means the row is no longer tied to an item, so the tap is dropped rather
            // than indexing items with -1.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            val item = items[position]
            val context = parent.context

            val status = item.status
            // The status is lowercased here, so "IN_PROGRESS" or "Pending" also reach the dialog,
            // unlike the case-sensitive when in onBindViewHolder. "UNFINISHED" lowercases to
            // "unfinished" and so falls through to the detail screen.
            if (status.lowercase() == "in_progress" || status.lowercase() == "pending"){
                // The dialog is built only from an Activity context. Otherwise nothing is shown,
                // and the return below still skips the detail screen.
                if (context is Activity) {
                    CommonDialog(context, CommonDialog.DlgStyle.TWO_BTN, context.getString(R.string.aicheck_restart_title, AiCheckConfig.getActionName(context)), context.getString(R.string.aicheck_restart_msg, AiCheckConfig.getActionName(context)),object :
                        CommonDialog.OnDlgClkListener {
                        // Only the positive button acts. Cancel, negative and one-button callbacks
                        // leave the task as it is.
                        override fun onDlgPositiveBtnClk() {
                            startNewTask(context, item.storeId.toString(), item.storeName, item.roomNumber)
                        }

                        override fun onCancel() {

                        }

                        override fun onDlgNegativeBtnClk() {

                        }

                        override fun onDlgOneBtnClk() {

                        }

                    }).apply {
                        // The button captions are literal strings, while the title and message
                        // come from resources formatted with the action name.
                        setNegativeText("取消")
                        setPositiveText("确认")
                        show()
                    }
                }
                return@setOnClickListener
            }

            // Every other status opens the detail screen, including unlisted or empty ones. The id
            // is passed as a String extra under "task_id".
            Intent(context, CheckDetailActivity::class.java).apply {
                putExtra("task_id", item.id.toString())
                context.startActivity(this)
            }
        }

        return holder
    }

    /**
     * Shows a "starting" toast before the request is sent, then posts a JSON body and reacts in
     * the callbacks below. The callbacks keep the given context and use it after the response
     * arrives, both to show toasts and to start the execute activity.
     */
    fun startNewTask(context: Context, storeId: String, storeName: String, roomNumber: String) {
        Toast.makeText(context, context.getString(R.string.aicheck_start_task, AiCheckConfig.getActionName(context)), Toast.LENGTH_SHORT).show()

        val jsonParams = JSONObject().apply {
            put("storeId", storeId)
            put("roomNumber", roomNumber)
            // Get executor
            val userName = LoginUtils.getCachedUser()?.userName ?: ""
            // When no user is cached, the executor is sent as an empty string rather than omitted.
            put("executor", userName)
        }

        // applicationJson turns the JSONObject into the request body for the POST below.
        val params = OkHttpRequestParams().apply {
            applicationJson(jsonParams)
        }

        OkHttpRequest.post(
            "roomcheck/inspection/tasks/start",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        // A parse failure throws here and lands in the catch below. The catch
                        // shows the exception message in a toast and starts no activity.
                        val result = CheckStartParser.parseCheckStartData(data)

                        val intent = Intent(context, CheckExecuteActivity::class.java).apply {
                            putExtra("store_name", storeName)
                            putExtra("room_number", roomNumber)
                            putExtra("task_id", result.taskId)
                            putExtra("shooting_mode", result.shootingMode)
                            // The steps extra is added only for a non-empty list, so the receiver
                            // finds it absent rather than empty. If the list's runtime type is not
                            // Serializable, the cast throws and the catch handles it.
                            if (result.steps.isNotEmpty()) {
                                putExtra("steps", result.steps as Serializable)
                            }
                        }
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, context.getString(R.string.aicheck_error_start, AiCheckConfig.getActionName(context), e.message), Toast.LENGTH_SHORT).show()
                    }
                }

                // Both error callbacks run the base handling first, then toast the message they
                // receive. Neither opens a screen.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    Toast.makeText(context, context.getString(R.string.aicheck_req_error_start, AiCheckConfig.getActionName(context), errorMessage), Toast.LENGTH_SHORT).show()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    Toast.makeText(context, context.getString(R.string.aicheck_net_error_start, AiCheckConfig.getActionName(context), msg), Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Every listed status sets both text and color, and the else branch blanks the text. Rating
     * text and color are likewise set on both paths, so a reused row does not keep the last task's
     * values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.binding.apply {
            // 房间号为空时显示门店名称
            tvStoreRoom.text = if (item.roomNumber.isNullOrEmpty()) item.storeName else item.roomNumber
            tvDate.text = item.date

            val status = item.status
            // Matching is exact and case-sensitive. A status not listed clears the label, so a
            // recycled row does not keep the previous row's status.
            when (status) {
                "submitted" -> {
                    tvStatus.text = "已提交"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_warning))
                }
                "ai_reviewing" -> {
                    tvStatus.text = "AI评审中"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_orange_status))
                }
                "ai_reviewed" -> {
                    tvStatus.text = "AI评审完成"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_green_status))
                }
                "pending" -> {
                    tvStatus.text = "待执行"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_warning))
                }
                "voided" -> {
                    tvStatus.text = "已废弃"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_danger))
                }
                "in_progress" -> {
                    tvStatus.text = context.getString(R.string.aicheck_status_in_progress, AiCheckConfig.getActionName(context))
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_orange_status))
                }
                "UNFINISHED" -> {
                    tvStatus.text = context.getString(R.string.aicheck_status_in_progress, AiCheckConfig.getActionName(context))
                    tvStatus.setTextColor(Color.parseColor("#3478F6"))
                }
                "reviewed" -> {
                    tvStatus.text = "完成"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.aicheck_green_status))
                }
                else -> {
                    tvStatus.text = ""
                }
            }

            // 检查综合评分是否为 null
            val score = item.score
            // A present score is formatted by toScoreSpannable(2) in black. A null score shows a
            // fixed placeholder in grey.
            if (score != null) {
                tvRating.text = score.toScoreSpannable(2)
                tvRating.setTextColor(ContextCompat.getColor(root.context, R.color.black))
            } else {
                tvRating.text = "暂无评分"
                tvRating.setTextColor(ContextCompat.getColor(root.context, R.color.color_B2B2B2))
            }

        }
    }

    /**
     * The count is always the size of the list passed in at construction.
     */
    override fun getItemCount(): Int = items.size
}
