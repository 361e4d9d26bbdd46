package com.teldatro.lib_patrol_shop.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.cruiseshop.CruiseAppendixEvent
import com.teldatro.lib_patrol_shop.adapter.AppendixAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseAppendixBinding
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.ui.base.ToolbarActivity
import org.greenrobot.eventbus.EventBus

/**
 * The commit screens' appendix: the task's check configuration items ("list" extra) to fill in;
 * Finish hands the filled list back as a [CruiseAppendixEvent] and closes.
 */
class CruiseAppendixActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseAppendixBinding
    private var adapter: AppendixAdapter? = null

    override fun provideViewBindingView(): View {
        binding = ActivityCruiseAppendixBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        adapter = AppendixAdapter(this, true)
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        adapter?.refreshList(intent.extras?.getSerializable("list") as? List<CruiseCheckConfigBean>)
    }

    override fun onClick(v: View?) {}

    override fun addEvents() {
        binding.btvFinish.setOnClickListener {
            EventBus.getDefault().post(CruiseAppendixEvent(adapter?.mList ?: mutableListOf()))
            finish()
        }
    }
}
