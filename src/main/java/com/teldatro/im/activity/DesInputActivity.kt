/*
 * Screen for editing a single text description. navToModify puts the starting text in the launch
 * Intent and keeps the caller's callback in a companion field. onCreate reads that text back and
 * initViews puts it in the edit box. The commit menu item returns the new text through both the
 * activity result and the callback, but only when the text changed. Back and toolbar navigation
 * clear the callback and close without returning anything.
 */
package com.teldatro.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityDesInputBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.umeng.analytics.MobclickAgent

class DesInputActivity : ToolbarActivity() {

    /**
     * Read from the launch extras before super.onCreate runs; initViews asserts it is non-null.
     */
    private var mOldContentStr: String? = null

    /**
     * Text captured when commit is tapped; returned under the "result" key.
     */
    private var mContentStr: String? = null
    private lateinit var binding: ActivityDesInputBinding

    /**
     * Toolbar navigation takes the same discard path as the back key.
     */
    override fun onNavigationClick(): Boolean {
        onBack()
        return false
    }

    override fun provideViewBindingView(): View {
        binding = ActivityDesInputBinding.inflate(layoutInflater);
        return binding.root
    }


    override fun onClick(v: View) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun addEvents() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if(bundle != null) {
            // Bundle.getString returns the default when the key is missing or holds null, so
            // navToModify(ctx, null, cb) still yields "".
            mOldContentStr = bundle.getString(INTENT_TAG_OLD_CONTENT, "")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {

        setTitle(R.string.group_chat_des)
        binding.inputEdit.setText(mOldContentStr)
        // Places the cursor after the last character, e.g. "hello" gives selection 5.
        binding.inputEdit.setSelection(mOldContentStr!!.length)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.membership_gallery_submit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                mContentStr = binding.inputEdit.text.toString()
                // The comparison is case-sensitive, so changing only letter case ("abc" to "ABC")
                // counts as an edit.
                if (!mContentStr.equals(mOldContentStr, ignoreCase = false)) {
                    // Unchanged text skips setResult and the callback, so the caller gets no
                    // "result" extra.
                    val result = Intent()
                    val bundle = Bundle()
                    bundle.putString("result", mContentStr)
                    result.putExtras(bundle)
                    setResult(Activity.RESULT_OK, result)
                    if (callBack != null) {
                        callBack!!.onModify(mContentStr)
                        // Cleared after one call so the callback fires at most once per launch.
                        callBack = null
                    }
                }
                if (binding.inputEdit != null) {
                    CommonUtils.hideInputMethod(this, binding.inputEdit)
                }
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Page timing is paired with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }


    override fun onBackPressed() {
        onBack()
    }

    /**
     * Drops the callback first so a cancelled edit never notifies the caller.
     */
    private fun onBack() {
        callBack = null
        if (binding.inputEdit != null) {
            CommonUtils.hideInputMethod(this, binding.inputEdit)
        }
        finish()
    }

    /**
     * Returns the text like commit does, but without the change check or hiding the keyboard.
     */
    private fun onSave() {
        val result = Intent()
        val bundle = Bundle()
        bundle.putString("result", mContentStr)
        result.putExtras(bundle)
        setResult(Activity.RESULT_OK, result)
        if (callBack != null) {
            callBack!!.onModify(mContentStr)
            callBack = null
        }
        finish()
    }

    interface ModifyInterface {
        fun onModify(text: String?)
    }

    companion object {
        val TAG = "DesInputActivity"

        const val INTENT_TAG_OLD_CONTENT = "INTENT_TAG_OLD_CONTENT"
        /**
         * Companion storage shared by every instance; a second navToModify replaces any pending
         * callback.
         */
        private var callBack: ModifyInterface? = null

        @JvmStatic
        fun navToModify(context: Activity, defaultStr: String?, callBack: ModifyInterface?) {
            val intent = Intent(context, DesInputActivity::class.java)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            this.callBack = callBack
            context.startActivity(intent)
        }
    }

}
