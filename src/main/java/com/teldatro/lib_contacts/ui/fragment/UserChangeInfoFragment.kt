/*
 * Shows a paged, filterable list of change records but loads nothing itself: refresh, load-more
 * and filter taps go to a registered UserChangeClickListener, and the host sends results back
 * through updateUserChanges and filter labels through updateChangeInfo. updateUserChanges replaces
 * or appends to one backing list that the adapter is built on, then switches between the list and
 * an empty-state view. View updates are skipped while binding is null, and the adapter exists only
 * after initialize has run.
 */
package com.teldatro.lib_contacts.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserChangeAdapter
import com.teldatro.lib_contacts.databinding.DialogUserChangeBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.StoreChangeModel
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils

/**
 * Description: 会员变更记录
 */
class UserChangeInfoFragment : BaseToolbarFragment() {

    private var binding : DialogUserChangeBinding? = null

    /**
     * The same list object is passed to the adapter and reassigned to it, so it is only changed in
     * place, never replaced.
     */
    private var userChangeList: MutableList<StoreChangeModel> = mutableListOf()

    /**
     * While no listener is set, filter taps, pull-to-refresh and load-more do nothing.
     */
    private var dialogListener : UserChangeClickListener?= null

    fun setUserChangeClickListener(listener: UserChangeClickListener){
        dialogListener = listener
    }

    private var userChangeAdapter : UserChangeAdapter ? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUserChangeBinding.inflate(layoutInflater)

        return binding?.root
    }



    override fun initialize() {
        binding?.clFilter?.setOnClickListener{
            dialogListener?.onUserFilterClick()
        }

        // The adapter gets userChangeList itself, so rows added before initialize are shown once
        // it runs.
        userChangeAdapter = UserChangeAdapter(requireContext(),R.layout.item_user_change,userChangeList)

        binding?.rvUserChange?.layoutManager = LinearLayoutManager(activity)
        binding?.rvUserChange?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_radius_12)
        binding?.rvUserChange?.setPadding(DensityUtils.dp2px(15f),DensityUtils.dp2px(15f),DensityUtils.dp2px(15f),DensityUtils.dp2px(15f))
        binding?.rvUserChange?.adapter = userChangeAdapter

        binding?.smartRefreshLayout?.setOnRefreshListener {
            dialogListener?.onUserChangeRefresh()
        }

        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            dialogListener?.onUserChangeLoadMore()
        }



    }

    override fun dealClickAction(v: View) {}

    fun updateChangeInfo(changeStartTime: String, changeEndTime: String, changeNames: String, changeSource: String) {

        // Only the end time decides visibility, so a blank start with end "2" shows " - 2".
        if(!StringUtils.isBlank(changeEndTime)){
            binding?.tvFilterTime?.visibility = View.VISIBLE
            binding?.tvFilterTime?.text = "${changeStartTime} - ${changeEndTime}"
        }else{
            binding?.tvFilterTime?.visibility = View.GONE
            binding?.tvFilterTime?.text = ""
        }


        // A blank value or the localized "all" string means no filter, so the row is hidden and
        // cleared.
        if(!StringUtils.isBlank(changeNames) && changeNames != requireContext().getString(R.string.all) ){
            binding?.tvFilterTerm?.visibility = View.VISIBLE
            binding?.tvFilterTerm?.text = getString(R.string.membership_blacklist_kinds) +  ":" + changeNames
        }else{
            binding?.tvFilterTerm?.visibility = View.GONE
            binding?.tvFilterTerm?.text = ""
        }

        if(!StringUtils.isBlank(changeSource) && changeSource != requireContext().getString(R.string.all) ){
            binding?.tvFilterSource?.visibility = View.VISIBLE
            binding?.tvFilterSource?.text = getString(R.string.from_user_name) + ":" +changeSource
        }else{
            binding?.tvFilterSource?.visibility = View.GONE
            binding?.tvFilterSource?.text = ""
        }

    }



    override fun forceFetchData(): Boolean = false

    override fun fetchData() {}


    fun updateUserChanges(models: MutableList<StoreChangeModel>?, isFirstOpen: Boolean, isLoadMore: Boolean) {
        // Load-more keeps existing rows and appends the new page; a refresh or first load clears
        // them first.
        if(isLoadMore){
            // The footer or header is closed after 200 ms, and only if that animation is still
            // running.
            if(binding?.smartRefreshLayout?.isLoading == true){
                binding?.smartRefreshLayout?.finishLoadMore(200)
            }
        }else{
            if(binding?.smartRefreshLayout?.isRefreshing == true){
                binding?.smartRefreshLayout?.finishRefresh(200)
            }
            userChangeList.clear()
        }

        // A null or empty page adds nothing, so a refresh returning nothing leaves the list empty.
        if(!ListUtils.isEmpty(models)){
            userChangeList.addAll(models!!)
        }

        // The check uses the accumulated list, so an empty load-more page keeps the rows already
        // shown.
        if(ListUtils.isEmpty(userChangeList)){
            binding?.nsvUserChange?.visibility = View.GONE
            binding?.llDataNull?.visibility = View.VISIBLE
            binding?.tvDataNull?.text =getString(R.string.flow_none)
        }else{
            binding?.nsvUserChange?.visibility = View.VISIBLE
            binding?.llDataNull?.visibility = View.GONE
        }

        // Reassigns the same list reference so the adapter takes up the changed contents.
        userChangeAdapter?.datas = userChangeList



    }

    interface UserChangeClickListener{
        fun onUserChangeRefresh()
        fun onUserChangeLoadMore()
        fun onUserFilterClick()
    }

}
