/*
 * Shows a settings screen with one floating-window row, built from the stored
 * "CRUISE_FLOAT_WINDOW_OPEN" flag. When that row is toggled, a CruiseFloatWindowBean is posted on
 * EventBus so that subscribers can react. The screen itself writes nothing back to EasyDataStore.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityFloatWindowSettingBinding
import com.dallalix.teldatro.model.FloatWindowBean
import com.dallalix.teldatro.ui.adapter.FloatWindowSettingChildAdapter
import com.teldatro.model.cruise.CruiseFloatWindowBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import org.greenrobot.eventbus.EventBus

class FloatWindowSettingActivity : ToolbarActivity() {
    lateinit var binding : ActivityFloatWindowSettingBinding
    lateinit var adapter: FloatWindowSettingChildAdapter
    var floatWindowList = mutableListOf<FloatWindowBean>()

    override fun provideViewBindingView(): View {
        binding = ActivityFloatWindowSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        binding.setttingModule.tvGroupName.text = getString(R.string.homepage_floating_window)
        binding.setttingModule.rvNotificationChild.layoutManager = LinearLayoutManager(this)
        // Only position 0 is acted on, because it is the only row added below. isClose is negated,
        // so turning the row off posts CruiseFloatWindowBean(false).
        adapter = FloatWindowSettingChildAdapter(this, object : FloatWindowSettingChildAdapter.OnChangeCallback {
            override fun onChange(position: Int, isClose: Boolean) {
                if (position == 0) {
                    //巡检悬浮窗开关
                    EventBus.getDefault().post(CruiseFloatWindowBean(!isClose))
                }
            }
        })
        binding.setttingModule.rvNotificationChild.adapter = adapter
        // If nothing has been saved yet, getData returns the default true and the row is built
        // with true.
        floatWindowList.add(FloatWindowBean(getString(R.string.cruise_float_window), EasyDataStore.getData(this,"CRUISE_FLOAT_WINDOW_OPEN",true)))
        // The list is attached before notifyDataSetChanged so the redraw sees the row. Each call
        // to initViews appends another row, so this relies on it running once.
        adapter.mList = floatWindowList
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {

    }
}
