/*
 * Shows an editable answer field with a title, a hint, a clear button and a quick-phrase button,
 * all filled from a CommitSummaryResult. initialize sets up the views from config and then wires
 * the listeners. Every later edit passes through the TextWatcher, which writes the converted text
 * back into config.answer and fires callbackTouch. appendContent locks the field and both buttons
 * through isAbleClick and disabled focus, and recoverEdit unlocks them, so callers pair the two.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCommitDescBinding
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.utils.EmojiFilter
import com.socks.library.KLog

/**
 * Description: view for entering a commit summary
 */
class CommitSummaryView(
    var activity: Activity,//activity hosting the UI
    var config: CommitSummaryResult,//data configuration
    private val callbackTouch: ((CommitSummaryView) -> Unit)? = null,//touch and text change callback
    private val callback: (CommitSummaryView) -> Unit//quick phrase click callback
)
    :LinearLayout(activity){

    private val TAG = "CommitSummaryView"
    /**
     * Inflated without a parent; initialize then adds its root to this layout at full width and
     * wrapped height.
     */
    private val binding:ItemCommitDescBinding = ItemCommitDescBinding.inflate(LayoutInflater.from(context))
    /**
     * appendContent clears this and recoverEdit sets it again; while it is false, clicks on the
     * quick-phrase and clear buttons do nothing.
     */
    private var isAbleClick = true

    init {
        initialize()
    }

    private fun initialize(){
        addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // When isNull equals 1 the title gets a trailing red asterisk, otherwise it is shown
        // plain; both branches fall back to the tag_commit_desc string when question is null or
        // blank.
        if(config.isNull==1){
            val title = if(config.question.isNullOrBlank()){
                activity.getString(R.string.tag_commit_desc)+"*"
            }else{
                config.question+"*"
            }
            val builder=SpannableStringBuilder(title)
            // The span colours one character, the trailing "*" at the end of the title.
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red)),title.length-1,title.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.tvCommitItemTitle.text = builder
        }else{
            binding.tvCommitItemTitle.text = if(config.question.isNullOrBlank()){
                activity.getString(R.string.tag_commit_desc)
            }else{
                config.question
            }
        }
        if(!TextUtils.isEmpty(config.tips)){
            binding.etCommitDesc.hint = config.tips
        }
        // This setText runs before the TextWatcher is added, so the starting answer never reaches
        // afterTextChanged or callbackTouch.
        if(!TextUtils.isEmpty(config.answer)){
            binding.etCommitDesc.setText(config.answer)
            binding.tvCommitDescClear.visibility = View.VISIBLE
        }else{
            binding.tvCommitDescClear.visibility = View.GONE
        }

        binding.tvCopyUnqualified.visibility = if(config.allowQuickPhrases) View.VISIBLE else View.GONE

        // Returning false leaves the touch unconsumed, so the EditText still handles it normally
        // after callbackTouch has been told.
        binding.etCommitDesc?.setOnTouchListener { _, _ ->
            KLog.i(TAG, "etCommitDesc#setOnTouchListener()~!~")
            callbackTouch?.invoke(this@CommitSummaryView)
            false
        }

        binding.etCommitDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                KLog.i(TAG, "beforeTextChanged:$s~")
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                KLog.i(TAG, "onTextChanged:$s~")
            }
            override fun afterTextChanged(s: Editable) {
                if(TextUtils.isEmpty(s)){
                    binding.tvCommitDescClear.visibility = View.GONE
                }else{
                    binding.tvCommitDescClear.visibility = View.VISIBLE
                }
                // config.answer receives the EmojiFilter.convertToMsg result rather than s itself,
                // while getContent reads the field's text directly.
                config.answer = EmojiFilter.convertToMsg(s)
                KLog.i(TAG, "afterTextChanged:$s~")
                // Every text change reaches callbackTouch here, including those from setContent,
                // appendContent and the clear button.
                callbackTouch?.invoke(this@CommitSummaryView)
            }
        })
        binding.tvCopyUnqualified.setOnClickListener{
            if(isAbleClick){
                callback(this)
            }
        }
        binding.tvCommitDescClear.setOnClickListener {
            if(isAbleClick){
                // Emptying the text also runs afterTextChanged, which updates config.answer and
                // calls callbackTouch.
                config.ai = false
                binding.etCommitDesc.setText("")
                binding.tvCommitDescClear.visibility = View.GONE
            }

        }
    }

    /**
     * Replaces the whole text, so the watcher syncs config.answer; the clear button's visibility
     * then follows whether content is empty.
     */
    fun setContent(content:String){
        binding.etCommitDesc.setText(Editable.Factory.getInstance().newEditable(content))
        binding.tvCommitDescClear.visibility = if(TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
    }

    /**
     * Marks config.ai and blocks editing and both buttons until recoverEdit. Each call posts one
     * append; posted runnables run in order, so repeated calls keep their text order, and each
     * append fires the watcher.
     */
    fun appendContent(content:String?){
        config.ai = true
        isAbleClick = false
        binding.etCommitDesc.isEnabled = false
        binding.etCommitDesc.isFocusable = false
        binding.etCommitDesc.isFocusableInTouchMode = false
        binding.etCommitDesc.post {
            binding.tvCommitDescClear.visibility = View.VISIBLE
            binding.etCommitDesc.append(content)
        }
    }

    /**
     * The button flag is restored at once, but re-enabling and focusing the field is posted, so it
     * runs after any appends that appendContent has already queued.
     */
    fun recoverEdit(){
        isAbleClick = true
        binding.etCommitDesc.post {
            binding.etCommitDesc.isEnabled = true
            binding.etCommitDesc.isFocusable = true
            binding.etCommitDesc.isFocusableInTouchMode = true
            binding.etCommitDesc.requestFocus()
        }

    }

    /**
     * Returns the text as the field holds it, not config.answer.
     */
    fun getContent():String{
        return binding.etCommitDesc.text.toString()
    }

}
