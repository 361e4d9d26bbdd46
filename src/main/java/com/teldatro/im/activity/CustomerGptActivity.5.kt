package com.teldatro.im.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.CustomerCursorView
import com.teldatro.im.view.CustomerSSEBackView
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WindowInsetsController
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(), ICustomerGPTView, CommonPopupWindow.ViewInterface {

    private lateinit var cursorView: CustomerCursorView
    private var needStop = false
    lateinit var viewBinding: ActivityCustomerBinding
    private val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var scenes = ""
    var isNeedScroll = true
    private var list: MutableList<CustomerMessageModel> = ArrayList()
    var imeHeight: Int? = 0
    private var isThinking = true

    companion object{
        val TAG: String = CustomerGptActivity::class.java.simpleName
    }

    override fun sendContentSuccess(data: String?) {
        // This expects at least one message in list, and removes the cursor only while the last
        // reply is still empty.
        if (list[list.size-1].content.isEmpty()) viewBinding.llContent.removeView(cursorView.root)
        addBack(data!!)
        addList(data)

    }

    override fun  onSSEEvent(data: String, thinkTime: Long) {
        KLog.d(TAG, data)
        if(data.isNotEmpty()){
            if(list[list.size-1].content.isEmpty()){
                // View changes are posted to the UI thread because this callback may arrive on
                // another thread.
                runOnUiThread {
                    viewBinding.llContent.removeView(cursorView.root)
                    addSSEBack(data,thinkTime)
                }
            }
        }
    }

    override fun  onSSEEventFailure() {
        sseBackView?.thinkingText = getString(R.string.str_think_deep_0)
        runOnUiThread {
            if(list[list.size-1].content.isEmpty()){
                viewBinding.llContent.removeView(cursorView.root)
            }
            viewBinding.llBottom.visibility = View.VISIBLE
            if (isNeedScroll){
                viewBinding.etMsg.requestFocus()
                CommonUtils.showInputMethod(this,viewBinding.etMsg)
            }
            getPosition()
            nsvScroll()
            // Reset so the next finished reply refocuses the input and shows the keyboard again.
            isNeedScroll =true
            viewBinding.tvStop.visibility = View.GONE
            needStop =false
            currentStatus =-1
        }
    }

    override fun setCancelMessageSuccess(requestId: String?) {

    }


    override fun getResourcesId(): Int {
        return R.layout.activity_customer
    }


    fun getPosition() {
        // 获取 NestedScrollView 在窗口中的位置
        viewBinding.nsv.post{
            val location = IntArray(2)
            viewBinding.nsv.getLocationInWindow(location)

        }
    }

    /**
     * A positive first value becomes bottom padding; a negative second value scrolls up by its
     * size, so -70 scrolls 70 px.
     */
    private fun adjustScroll(one:Int,two:Int) {
        if(one>0){
            viewBinding.nsv.updatePadding(0,0,0,one)
        }
        if(two<0){
            viewBinding.nsv.smoothScrollBy(0, -two)
        }
    }

    private fun nsvScroll(){
        lifecycleScope.launch {
            val height = DensityUtils.getDisplayHeight(mContext)
            val topBarHeight =viewBinding.llTopBar.height
            val viewHeightNSV =viewBinding.nsv.height
            val llContent =viewBinding.llContent.height
            viewBinding.tvWarningTips.height
            // If the keyboard height is not known yet, wait 400 ms for it to settle before reading
            // it from the insets.
            if (imeHeight==null||imeHeight==0){
                delay(400)
                imeHeight =  WindowInsetsController.imeHeight(viewBinding.etMsg)
            }
            // Reserve the height of the bar shown under the content for the current scene, plus a
            // 20 px margin.
            val bottom =if (scenes == "img")viewBinding.llGenerateImgBottom.height  + 20  else viewBinding.llWordsSize.height + 20
            // Example: display 2000, content 900, top bar 150, keyboard 800, bottom 120 gives
            // 2000-900-150-800-120 = 30 px above the input box.
            val surplusTop = height - llContent - topBarHeight  - imeHeight!!  - bottom//输入框到顶部距离
            // With an nsv height of 1000 the same numbers give 2000-150-1000-800-120 = -70.
            val surplusBottom = height - topBarHeight - viewHeightNSV  - imeHeight!!  - bottom//输入框到底部距离
            // adjustScroll takes surplusBottom first and surplusTop second, so a positive bottom
            // gap becomes padding and a negative top gap becomes a scroll.
            if(surplusTop <= 0 || surplusBottom<=0){
                withContext(Dispatchers.Main) {
                    adjustScroll(surplusBottom, surplusTop)
                }
            }
        }
    }


    private var sseBackView:CustomerSSEBackView? = null
    private var isFirstNotDeepThink = true
    private var isDeepThink = true
    private var currentStatus =1
    @SuppressLint("SetTextI18n")
    private fun addSSEBack(data :String,thinkTime:Long){
        viewBinding.tvStop.visibility =View.VISIBLE
        // Think tags are parsed only in the "chat" scene; other scenes stream everything as answer
        // text.
        if(isDeepThink && scenes=="chat"){
            // A "<think>" chunk opens a new reply view, and the tag itself is stripped before
            // appending.
            if(data.contains("<think>")){
                isThinking =true
                sseBackView = CustomerSSEBackView(this){text->
                    ClipboardUtils.copyText(this,text)
                    ToastUtil.showToast(this,getString(R.string.copy_success))
                }
                viewBinding.llContent.addView(sseBackView?.root,params)
            }else if(data.contains("</think>")){
                isThinking =false
                //保留1位小数
                val showTimeString = DecimalFormat("0.0").format(thinkTime/1000.0)
                sseBackView?.thinkingText = getString(R.string.str_think_deep,showTimeString)
            }else if( data.contains("[DONE]")){
                viewBinding.llBottom.visibility = View.VISIBLE
                if (isNeedScroll){
                    viewBinding.etMsg.requestFocus()
                    CommonUtils.showInputMethod(this,viewBinding.etMsg)
                }
                getPosition()
                nsvScroll()
                isNeedScroll =true
                viewBinding.tvStop.visibility = View.GONE
                needStop =false
                currentStatus =-1
                sseBackView?.setCopyVisible(true)
            }
            // Only a chunk that is exactly "[DONE]" stops here; other text in a chunk that
            // contains it is still appended.
            if(data=="[DONE]")
                return
            if(isThinking){
                when {
                    data.contains("<think>") ->{
                        if(data.replace("<think>","").isNotEmpty()){
                            sseBackView?.appendContent(data.replace("<think>",""),"")
                        }
                        return
                    }
                    else -> {
                        sseBackView?.appendContent(data,"")
                    }
                }
            }else{
                if(data.contains("</think>")){
                    //开始生成答案
                    val parts = data.split("</think>")
                    val think = parts[0]
                    val answer = parts[1]
                    sseBackView?.appendContent(think.replace("\n",""),answer)
                    return
                }else{
                    sseBackView?.appendContent("",data)
                }
            }
        }else if(isFirstNotDeepThink){
            sseBackView = CustomerSSEBackView(this){text->
                ClipboardUtils.copyText(this,text)
                ToastUtil.showToast(this,getString(R.string.copy_success))
            }
            viewBinding.llContent.addView(sseBackView?.root,params)
            sseBackView?.appendContent("",data)
            sseBackView?.setNotDeepThink()
            isFirstNotDeepThink =false
        }else{
            if(data=="[DONE]"){
                viewBinding.llBottom.visibility = View.VISIBLE
                if (isNeedScroll){
                    viewBinding.etMsg.requestFocus()
                    CommonUtils.showInputMethod(this,viewBinding.etMsg)
                }
                getPosition()
                nsvScroll()
                isNeedScroll =true
                viewBinding.tvStop.visibility = View.GONE
                needStop =false
                currentStatus =-1
                sseBackView?.setCopyVisible(true)
                isFirstNotDeepThink =true
                return
            }
            sseBackView?.appendContent("",data)
        }
        nsvScroll()
    }
}
