/*
 * Shows the result summary of one check task and lets the user move on to the next queued task or
 * close the scene list. The task record id and two optional lists are read from the intent extras
 * before the base onCreate runs. initViews shows a wait dialog, picks the button labels and
 * visibility from those lists, and posts a request; the callback closes the dialog and fills the
 * text views from the nested JSON payload. The back-list button either opens SenceActivity for the
 * head of the task queue, forwarding the rest, or posts CheckOperateResultEvent. Navigation clicks
 * post the same event.
 */
package com.teldatro.lib_checkcenter.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.databinding.ActivityCheckCenterOperateResultBinding
import com.teldatro.lib_checkcenter.event.CheckOperateResultEvent
import com.teldatro.lib_checkcenter.event.SenceListCloseEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.CheckCenter.CheckCenterJumpBean
import com.teldatro.model.ungroup.CheckCenterOperateResultData
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CheckCenterOperateResultActivity : ToolbarActivity(){
    private lateinit var binding: ActivityCheckCenterOperateResultBinding
    private var mItemData: CheckCenterOperateResultData? = null
    /**
     * Queue of tasks still to check; the click handler consumes its head and forwards the
     * remainder, so each result screen shortens it by one.
     */
    private var jumpBeanList: MutableList<CheckCenterJumpBean>? = null
    /**
     * Only its nullness and emptiness matter here: they choose the back-list label and whether the
     * back-scene button is shown.
     */
    var sceneJumpBeanList: MutableList<CheckingScenery>? = null
    /**
     * Stays -1 only when the intent has no extras; Bundle.getInt returns 0 for a missing key in a
     * present bundle.
     */
    private var mTaskId = -1

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun provideViewBindingView(): View {
        binding = ActivityCheckCenterOperateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Extras are read before super.onCreate, so the fields are already set for anything the base
     * class triggers during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null){
            mTaskId = bundle.getInt("INTENT_TASKID_TAG")
            // An absent key yields null, which the later ListUtils.isEmpty checks handle as "no
            // next task".
            jumpBeanList = bundle.getSerializable("INTENT_TASK_LIST") as MutableList<CheckCenterJumpBean>?
            sceneJumpBeanList = bundle.getSerializable("list") as MutableList<CheckingScenery>?
        }
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        binding.checkCenterOperateResultBackList.setOnClickListener {
            try {
                // Example: queue [A, B, C] opens SenceActivity with A's id, A's state as a string
                // and A's validateStatus, and passes [B, C] as the new queue.
                if (!ListUtils.isEmpty(jumpBeanList)) {
                    val intent = Intent(this, SenceActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("INTENT_TASK_ID_TAG",
                        jumpBeanList!!.get(0).id)
                    bundle.putString("INTENT_TASK_STATUS_TAG", "" + jumpBeanList!!
                        .get(0).state)
                    bundle.putInt("INTENT_SHOP_STATUS_TAG",
                        jumpBeanList!!.get(0).validateStatus)
                    // Removal must come after the head's fields are copied into the bundle,
                    // otherwise the second task's values would be sent.
                    jumpBeanList?.removeAt(0)
                    // After removal the list may be empty, such as when it held one task; the next
                    // screen then receives an empty list.
                    bundle.putSerializable("INTENT_TASK_LIST", jumpBeanList!! as Serializable)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    EventBus.getDefault().post(CheckOperateResultEvent())
                }
            } catch (e: java.lang.Exception) {
                EventBus.getDefault().post(CheckOperateResultEvent())
                e.printStackTrace()
            }
            // Runs on every branch, including after an exception, so this result screen always
            // closes on click.
            finish()
        }
        binding.checkCenterOperateResultBackScene.setOnClickListener{
            //发送事件，关闭场景页面
            EventBus.getDefault().post(SenceListCloseEvent())
            // Closes this screen after the scene list has been told to close.
            finish()
        }
    }

    override fun initViews() {
        setTitle(R.string.title_check_point_result_title)
        startDialog(resources.getString(R.string.dialog_wait_message))
        // Three cases: a task queue present gives "next task" in yellow; no tasks but scenes gives
        // "next scene" in blue; neither hides the button.
        if (ListUtils.isEmpty(jumpBeanList)){
            if (ListUtils.isEmpty(sceneJumpBeanList)){
                binding.checkCenterOperateResultBackList.visibility = View.GONE
            }else{
                binding.checkCenterOperateResultBackList.text = getString(R.string.enter_next_scene)
                binding.checkCenterOperateResultBackList.setContentColor(
                    ContextCompat.getColor(this,R.color.color_FF2A87EB))
            }
        }else{
            binding.checkCenterOperateResultBackList.text = getString(R.string.btn_enter_next_task)
            binding.checkCenterOperateResultBackList.setContentColor(
                ContextCompat.getColor(this,R.color.main_text_yellow_color))
        }
        // Only null hides this button; an empty scene list still shows it.
        if (sceneJumpBeanList == null){
            binding.checkCenterOperateResultBackScene.visibility = View.GONE
        }
        val params = OkHttpRequestParams(this)
        // The id is sent as text, so -1 or 0 is sent unchanged when no valid id arrived.
        params.addBodyParameter("checkTaskRecordId",mTaskId.toString())
        OkHttpRequest.post("shopweb-check/checkTask/getCheckResultTjByTask"
            ,params,
            object : StringHttpRequestCallback(){
                override fun onStart() {

                }

                override fun onSuccess(result: String?) {
                    closeDialog()
                    val json = JSONObject(result)
                    if (!json.optBoolean("isError")){
                        // The payload is nested twice, such as
                        // {"isError":false,"data":{"data":{...}}}; optString returns a nested
                        // object as its JSON text, so both levels parse whether they arrive as
                        // objects or strings.
                        val data = JSONObject(result).optString("data")
                        val dataObj = JSONObject(data).optString("data")
                        val mItemData = GsonUtils.fromJson(dataObj, CheckCenterOperateResultData::class.java)
                        mItemData?.let {

                            // The default title is kept unless the server returns a non-empty
                            // record name, which is then followed by the results suffix.
                            if (!TextUtils.isEmpty(it.recordName)) {
                                val titleStr =
                                    mItemData!!.getRecordName() + getString(R.string.inspection_results)
                                binding.checkCenterOperateResultTitle.text = titleStr
                            }
                            binding.checkCenterOperateResultEvaluationScore.text = it.markStr
                            binding.checkCenterOperateResultScore.text = it.extraMark
                            binding.checkCenterOperateResultMoney.text = it.moneyStr
                            // Index 0 selects the first label of formatGreenStr; all other counts
                            // are shown as plain text.
                            binding.checkCenterOperateResultPointsCount.text =
                                formatGreenStr(it.count, 0)
                            binding.checkCenterOperateResultCheckCount.text = it.itemAllCount
                            binding.checkCenterOperateResultFinishedPoints.text = it.checkCount
                            binding.checkCenterOperateResultQualifiedPoints.text = it.itemOkCount
                            binding.checkCenterOperateResultUnfinishedPoints.text = it.unCheckCount
                            binding.checkCenterOperateResultNoApplyCountPoints.text = it.itemNoApplyCount
                            binding.checkCenterOperateResultUnqualifiedPoints.text = it.itemUnokCount
                        }
                    }else{
                        // On a server-reported error the message field is shown as a toast, and
                        // the wait dialog has already been closed above.
                        val message = JSONObject(result).optString("message")
                        CommonUtils.showToast(this@CheckCenterOperateResultActivity,message)
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    // Only the dialog is closed on failure; the views keep their layout defaults.
                    closeDialog()
                }
            })
    }


    /**
     * Builds "label count suffix" with three color spans; type must be 0 to 3. Example: count "5"
     * with a label of length 4 gives n = " 5 " (3 chars), so the sub color covers 0–4, green
     * covers 4–7 and the sub color covers 7 to the end.
     */
    private fun formatGreenStr(count: String, type: Int): SpannableStringBuilder {
        val blue_strs = arrayOf<String>(
            resources.getString(R.string.number_scene),
            resources.getString(R.string.count_inspection),
            resources.getString(R.string.already_scene_number),
            resources.getString(R.string.number_of_qualified)
        )
        val strBuffer = StringBuffer()
        // The spaces are part of n, so they fall inside the green span.
        val n = " $count "
        strBuffer.append(blue_strs[type]).append(n).append(resources.getString(R.string.ge))
        val spanStr = SpannableStringBuilder(strBuffer.toString())
        spanStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.check_center_points_sub_color)),
            0, blue_strs[type].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.check_center_points_green_color)),
            blue_strs[type].length, blue_strs[type].length + n.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.check_center_points_sub_color)),
            blue_strs[type].length + n.length, strBuffer.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }

    /**
     * Same layout as formatGreenStr, but the number is red, count is an Int, and type must be 0 to
     * 2, matching the three labels.
     */
    private fun formatRedStr(count: Int, type: Int): SpannableStringBuilder {
        val red_strs = arrayOf<String>(
            resources.getString(R.string.no_point_number_scene),
            resources.getString(R.string.not_apply_number),
            resources.getString(R.string.number_of_unqualified)
        )
        val strBuffer = StringBuffer()
        val n = " $count "
        strBuffer.append(red_strs[type]).append(n).append(resources.getString(R.string.ge))
        val spanStr = SpannableStringBuilder(strBuffer.toString())
        spanStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.check_center_points_sub_color)),
            0, red_strs[type].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red)),
            red_strs[type].length, red_strs[type].length + n.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.check_center_points_sub_color)),
            red_strs[type].length + n.length, strBuffer.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }

    /**
     * Posts the same event as the back-list button's empty-queue path, so toolbar navigation and
     * that button notify listeners alike.
     */
    override fun onNavigationClick(): Boolean {
        EventBus.getDefault().post(CheckOperateResultEvent())
        return true
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

}
