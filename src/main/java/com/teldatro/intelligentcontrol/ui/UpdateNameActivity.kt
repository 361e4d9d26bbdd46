/*
 * Lets the user edit a device's name and passes it to the presenter to rename the device. The
 * field is prefilled with the current name from the bundle, with the cursor placed at its end. The
 * reused menu item acts as a done button: it starts the rename and hides the soft keyboard if it
 * is open. On success, the new name goes back to the caller with result 1000 and the screen
 * closes. On failure, the error is shown as a toast and the screen stays open for another try.
 */
package com.teldatro.intelligentcontrol.ui

import android.os.Bundle
import android.text.Selection
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.iview.IUpdateNameView
import com.teldatro.intelligentcontrol.presenter.IUpdateNamePresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil

class UpdateNameActivity : BaseMvpActivity<IUpdateNameView, IUpdateNamePresenter>(), IUpdateNameView {
    private lateinit var mDevId: String
    private lateinit var mDevName: String

    lateinit var etName: EditText

    override fun createPresenter(): IUpdateNamePresenter = IUpdateNamePresenter()

    override fun provideContentViewId(): Int = R.layout.activity_update_name

    override fun initViews() {
        setTitle(R.string.str_update_name)
        etName = findViewById(R.id.et_name)
        etName.setText(mDevName)
        // Setting the selection at the text length puts the cursor after the prefilled name
        // instead of at its start.
        etName.text.let { Selection.setSelection(it, it.length) }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
        mDevId = bundle.getString("DEV_ID")
        mDevName = bundle.getString("DEV_NAME")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        menu.findItem(R.id.action_setting).apply {
            // The menu layout is shared with other screens, so the icon is cleared here and the
            // item is relabelled with the done string.
            setIcon(null)
            setTitle(R.string.done)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            updateName()
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateName() {
        // The text is sent exactly as typed, with no trimming or empty check here. The result
        // comes back through renameSuccess or renameFailure.
        presenter.updateName(etName.text.toString(), mDevId)
    }

    override fun renameFailure(error: String) {
        ToastUtil.showToast(this, error)
    }

    override fun renameSuccess() {
        // The launching intent is reused as the result data. The name is read from the field
        // again, so it matches what was submitted unless the field was edited in between.
        setResult(1000, intent.putExtra("SUB_DEV_NAME", etName.text.toString()))
        finish()
    }
}
