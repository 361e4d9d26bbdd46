/*
 * Lets the user split a server-provided list of SceneryBean entries into a checked list and an
 * unchecked list, and save that split. getCheckConfig loads the entries through CruiseShopApi, and
 * makeListSplit sorts them by their exclude value into checkList and unCheckList. The adapter
 * shows whichever list isCheck selects. Tapping a row moves it between the two lists locally. The
 * save, agree-all and single-check actions all go through saveCheckConfig, which reloads from the
 * server on success so the lists match what was stored.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.ICallBack
import com.teldatro.lib_patrol_shop.adapter.ItemCruiseRandomAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentShakeFilterBinding
import com.teldatro.model.cruise.shakes.SceneryBean
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * 筛选查看页
 */
class CruiseShakeFilterFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentShakeFilterBinding
    private var adapter: ItemCruiseRandomAdapter? = null
    /**
     * Entries with exclude 0, plus any moved back from unCheckList; while isCheck is true, these
     * positions must match the adapter's positions, since chooseItem removes by index.
     */
    private val checkList = mutableListOf<SceneryBean?>()
    /**
     * Entries whose exclude is anything but 0, including null entries, plus entries moved here by
     * chooseItem.
     */
    private val unCheckList = mutableListOf<SceneryBean?>()

    /**
     * Picks which list the adapter shows and which way a tapped row moves; starts true, so the
     * first load shows checkList.
     */
    private var isCheck = true
    /**
     * Assigned only in getInstance; when null, the back button does nothing.
     */
    private var callback: ICallback? = null

    interface ICallback {
        //全选
        fun onAllCheck()

        //保存
        fun onSaveSingleChoice(id: String?)

        fun onSaveConfig(ids: String?)

        //完成
        fun onBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated only when rootView is still null; later calls return the same
        // root view.
        if (null == rootView) {
            binding = FragmentShakeFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun getLayoutId(): Int {
        // The view comes from the binding in onCreateView rather than from a layout id.
        return -1
    }

    override fun addEvents() {
        binding.backIv.setOnClickListener {
            callback?.onBack()
        }
        binding.agreeAllTv.setOnClickListener {
            // Sends an empty id list with exclude 1.
            saveCheckConfig("", 1)
        }
        binding.saveTv.setOnClickListener {
            // Send whichever list is shorter; exclude tells whether the ids are the excluded ones
            var ids = ""
            var exclude = 0
            // Ties go to checkList. For example, 3 checked and 7 unchecked sends the 3 checked ids
            // with exclude 0, while 8 checked and 2 unchecked sends the 2 unchecked ids with
            // exclude 1.
            if (checkList.size <= unCheckList.size) {
                checkList.forEach {
                    // Puts a comma before every id except the first, giving "a,b,c".
                    ids += if (ids.isNotEmpty()) "," else ""
                    ids += it?.id
                }
                exclude = 0
            } else {
                unCheckList.forEach {
                    ids += if (ids.isNotEmpty()) "," else ""
                    ids += it?.id
                }
                exclude = 1
            }
            saveCheckConfig(ids, exclude)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloading replaces the lists whenever the server returns entries, so local moves
            // that were not saved are lost.
            getCheckConfig()
        }

        binding.checkTv.setOnClickListener {
            switchCheck()
        }

        binding.uncheckTv.setOnClickListener {
            switchUncheck()
        }
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun initViews() {
        var layoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = layoutManager;
        adapter = ItemCruiseRandomAdapter(requireActivity())
        binding.recyclerview.adapter = adapter

        adapter?.setCallback(object : ICallBack {
            override fun onItemClick(position: Int, data: SceneryBean) {
                chooseItem(position, data)
            }

            override fun onSingleCheck(position: Int, data: SceneryBean) {
                // Saves just this one id with exclude 0, using the same id-list format as the save
                // button.
                saveCheckConfig(data?.id, 0)
            }

        })
        // Shows zero counts until the first response arrives.
        setCheck(0, 0)
        getCheckConfig()
    }

    override fun handlerMessage(message: Message) {

    }

    /**
     * Position is an index into the list currently shown. In checked mode, the entry moves to
     * unCheckList with exclude 1, but the last checked entry cannot move: with 2 checked, tapping
     * one leaves 1, and a further tap only shows a tip. In unchecked mode, the entry moves back
     * with exclude 0. Out-of-range positions are ignored, and nothing is sent until a save.
     */
    private fun chooseItem(position: Int, data: SceneryBean?) {
        if (isCheck) {
            if (checkList.size > position && checkList.size > 1) {
                checkList.removeAt(position);
                data?.exclude = 1
                unCheckList.add(data)
                adapter?.refreshList(checkList)
                setCheck(checkList.size, unCheckList.size)
            } else if (checkList.size == 1) {
                ToastUtil.showToast(requireContext(), R.string.cruise_random_only_one_tips)
            }
        } else if (unCheckList.size > position) {
            unCheckList.removeAt(position)
            data?.exclude = 0
            checkList.add(data)
            adapter?.refreshList(unCheckList)
            setCheck(checkList.size, unCheckList.size)
        }
    }

    fun getCheckConfig() {
        KLog.i(TAG, "getCheckConfig()")
        CruiseShopApi.getInstance()
            .getRandomCheckConfig(object : OnResponseCallback<List<SceneryBean>>() {
                override fun onSuccess(data: List<SceneryBean>?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "data size:" + data?.size)
                    // Rebuilds both lists and redraws the adapter and the counts.
                    makeListSplit(data)
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onFinish() {
                    super.onFinish()
                    // onFinish also stops the spinner, covering paths that reach neither onSuccess
                    // nor onFailure.
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            })
    }

    fun saveCheckConfig(ids: String?, exclude: Int?) {
        KLog.i(TAG, "saveCheckConfig(" + ids + ")")
        CruiseShopApi.getInstance()
            .setRandomCheckConfig(ids, exclude,
                object : OnResponseCallback<Any?>() {
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        KLog.i(TAG, "saveCheckConfig onSuccess return data :" + data)
                        // If the fragment has no context, it returns before the toast, so the
                        // reload is skipped too.
                        val ctx = context ?: return
                        ToastUtil.showToast(ctx, R.string.save_succ)
                        // Reloads so the lists reflect the saved state.
                        getCheckConfig()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.i(
                            TAG,
                            "saveCheckConfig onFailure return data :errorCode$errorCode ,msg:$msg"
                        )
                        context?.let { ToastUtil.showToast(it, R.string.save_fail) }
                    }
                })
    }

    private fun makeListSplit(data: List<SceneryBean?>?) {
        // A null or empty response keeps the current lists and adapter contents; only the counts
        // are redrawn from them.
        if ((data?.size ?: 0) > 0) {
            checkList.clear()
            unCheckList.clear()
            data?.forEach {
                if (it?.exclude == 0) {
                    checkList.add(it)
                } else {
                    unCheckList.add(it)
                }
            }

            // Keeps the visible tab consistent with the rebuilt lists.
            adapter?.refreshList(if (isCheck) checkList else unCheckList)
        }
        setCheck(checkList.size, unCheckList.size)
    }

    fun setCheck(checkCount: Int, unCheckCount: Int) {
        // Fills the counts into the two tab labels through format strings.
        binding.checkTv.text = getString(R.string.cruise_random_check, checkCount)
        binding.uncheckTv.text = getString(R.string.cruise_random_uncheck, unCheckCount)
    }

    fun switchCheck() {
        KLog.i(TAG, "switchCheck() ~")
        // Highlights the checked tab and greys the other one; switchUncheck mirrors these steps.
        isCheck = true
        adapter?.refreshList(checkList)
        binding.tipsActionTv.text = resources.getString(R.string.cruise_random_check_tips)
        binding.checkTv.setTextColor(resources.getColor(R.color.color_FF9900))
        binding.checkTv.setBackgroundResource(R.drawable.bg_white_radius_6)
        binding.uncheckTv.setTextColor(resources.getColor(R.color.toolbar_title_color))
        binding.uncheckTv.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
    }

    fun switchUncheck() {
        KLog.i(TAG, "switchUncheck()")
        isCheck = false
        adapter?.refreshList(unCheckList)
        binding.tipsActionTv.text = resources.getString(R.string.cruise_random_uncheck_tips)
        binding.uncheckTv.setTextColor(resources.getColor(R.color.color_FF9900))
        binding.uncheckTv.setBackgroundResource(R.drawable.bg_white_radius_6)
        binding.checkTv.setTextColor(resources.getColor(R.color.toolbar_title_color))
        binding.checkTv.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
    }

    companion object {
        private const val TAG = "CruiseHisFilterFragment"
        const val REQUEST_CODE_GET_ORG = 100

        /**
         * The callback can be attached only through this factory.
         */
        fun getInstance(callback: ICallback?): CruiseShakeFilterFragment {
            val fragment = CruiseShakeFilterFragment()
            fragment.callback = callback
            return fragment
        }
    }

}
