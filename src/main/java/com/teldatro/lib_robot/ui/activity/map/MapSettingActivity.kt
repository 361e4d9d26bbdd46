/*
 * Shows how often map updates are reminded and lets the user change it. The current choice lives
 * in currentInterval, and setRemindText turns that value into the label. Tapping the label opens a
 * MapUpdateDialog that is built once in initViews. The dialog's callback writes the chosen value
 * back and refreshes the label, so the field and the text stay in step.
 */
package com.teldatro.lib_robot.ui.activity.map

import android.os.Bundle
import android.view.View
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityMapSettingBinding
import com.teldatro.lib_robot.iview.IMapSettingView
import com.teldatro.lib_robot.presenter.IMapSettingPresenter
import com.teldatro.lib_robot.wiget.MapUpdateDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity

@Deprecated("废弃")
class MapSettingActivity : BaseMvpActivity<IMapSettingView, IMapSettingPresenter>(),
    IMapSettingView {
    private lateinit var viewBinding: ActivityMapSettingBinding
    private var currentInterval = 1//1是每天,2是周一,3是每月1日
    private lateinit var dialog:MapUpdateDialog
    override fun getIntentData(bundle: Bundle?) {
       //do nothing
    }

    override fun initViews() {
        title = getString(R.string.str_map_setting)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        setRemindText()
        // Built once here, so dealClickAction relies on initViews having run; the callback
        // receives the picked interval and redraws the label.
        dialog = MapUpdateDialog(this, currentInterval) { p ->
            currentInterval = p
            setRemindText()
        }
    }

    private fun setRemindText() {
        // Values other than 1, 2 or 3 leave the label unchanged.
        when (currentInterval) {
            1 -> {
                viewBinding.tvRemind.text = getString(R.string.everyday)
            }
            2 -> {
                viewBinding.tvRemind.text = getString(R.string.str_every_monday)
            }
            3 -> {
                viewBinding.tvRemind.text = getString(R.string.str_every_month_first_day)
            }
        }
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvRemind)
    }

    override fun dealClickAction(v: View) {
        if(v == viewBinding.tvRemind) {
            // setInterval follows show so each reopening reflects the latest choice; the
            // constructor only received the initial value.
            dialog.show(supportFragmentManager, "MAP_UPDATE_DIALOG")
            dialog.setInterval(currentInterval)
        }
    }

    override fun createPresenter(): IMapSettingPresenter = IMapSettingPresenter()

    override fun provideViewBindingView(): View {
        viewBinding = ActivityMapSettingBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
