/*
 * Shows the user's albums in a two-column grid with sticky section headers, and handles creating,
 * deleting, opening and filling them. Behaviour depends on mTag. The default "ALBUM_MANAGE" lists
 * system albums and opens an album's detail page on click. "ALBUM_ADDPIC" hides system albums,
 * adds the pictures in mIdList to a chosen album and posts AlbumSizeChangeEvent when albums are
 * added or removed. Loading, creating and deleting albums go through the fragment's own presenter.
 * Adding pictures goes through a separate PicCenterManagePresenter, created in initView and
 * released in onDestroy. setIdList, setTag and setAlbumId must be called before data loads, since
 * getAllAlbumSuccess and the click handlers read them.
 */
package com.teldatro.lib_picture_center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.teldatro.event.picture.AlbumSizeChangeEvent
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.adapter.PicAlbumAdapter
import com.teldatro.lib_picture_center.databinding.FragmentPicCenterAlbumBinding
import com.teldatro.lib_picture_center.iview.IPicCenterAlbumView
import com.teldatro.lib_picture_center.iview.IPicCenterManageView
import com.teldatro.lib_picture_center.presenter.PicCenterAlbumPresenter
import com.teldatro.lib_picture_center.presenter.PicCenterManagePresenter
import com.teldatro.lib_picture_center.widget.view.AddAlbumDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.piccenter.AlbumJson
import com.teldatro.model.piccenter.PicAlbumModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import org.greenrobot.eventbus.EventBus

class PicCenterAlbumFragment : BaseRefreshMvpFragment<IPicCenterAlbumView, PicCenterAlbumPresenter>(), IPicCenterAlbumView, PicAlbumAdapter.OnAlbumItemClickListener, IPicCenterManageView {

    private lateinit var binding: FragmentPicCenterAlbumBinding
    private lateinit var recycleBinding: PulltorefreshRecycleviewBinding

    /**
     * 集合
     */
    private var mAdapter: PicAlbumAdapter? = null
    /**
     * Rebuilt from scratch on every successful load and then passed to the adapter.
     */
    private val mDataList = ArrayList<PicAlbumModel>()

    /**
     * 目标id集合
     */
    private var mIdList: String = ""

    /**
     * 目标相册
     */
    private var mTargetAlbumName: String? = null

    /**
     * 标签
     */
    private var mTag: String = "ALBUM_MANAGE"

    /**
     * 影像中心移动图片的id
     */
    private var mAlbumId: Int = 0

    /**
     * 当前点击删除的相册的位置
     */
    private var deletePos: Int = 0

    /**
     * MVPPresenter
     */
    private var picCenterManagePresenter: PicCenterManagePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Reuses the existing root when the view is recreated, so the bindings are only inflated
        // once.
        if (this.rootView == null) {
            binding = FragmentPicCenterAlbumBinding.inflate(inflater, container,  false)
            // The pull-to-refresh RecyclerView layout is bound onto the same root, which gives
            // recycleBinding.recycleview.
            recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            this.rootView = binding.root
        }

        return rootView!!
    }

    override fun provideLayoutResourceID(): Int {
        // Returns -1 because the view is inflated through view binding in onCreateView.
        return -1
    }

    override fun initView() {
        // Second presenter, used only for addPic2Album; it gets the activity as context and this
        // fragment as its view.
        picCenterManagePresenter = PicCenterManagePresenter()
        picCenterManagePresenter!!.setContext(activity)
        picCenterManagePresenter!!.attachView(this)

        val manager = GridLayoutManager(activity, 2)
        recycleBinding.recycleview.layoutManager = manager
        recycleBinding.recycleview.setBackgroundColor(this.resources.getColor(R.color.white))
        mAdapter = PicAlbumAdapter(activity)
        mAdapter!!.setListener(this)

        // The header decoration spans the same 2 columns as the grid. Its cached headers are
        // invalidated whenever the adapter fires onChanged, so section titles follow list
        // rebuilds.
        val decoration = StickyRecyclerGridHeadersDecoration(mAdapter!!, 2)
        recycleBinding.recycleview.addItemDecoration(decoration)
        mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        recycleBinding.recycleview.adapter = mAdapter

        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (picCenterManagePresenter != null) {
            picCenterManagePresenter!!.detachView()
            picCenterManagePresenter!!.destroy()
        }
    }

    override fun fetchData() {

    }

    override fun loadMoreData() {
    }

    override fun dealClickAction(v: View) {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAddClick() {
        val listener = object : AddAlbumDialog.OnAlbumClickListener {
            override fun onDeleteAlbum() {

            }

            override fun onAddAlbum(typeName: String?) {
                addAlbum(typeName)
            }
        }
        // The dialog opens with setStatus(true) and only the add callback does anything;
        // onLongClick uses setStatus(false) with only the delete callback.
        val neu = AddAlbumDialog(requireActivity(), listener)
        neu.setStatus(true)
        neu.show()
    }

    /**
     * In "ALBUM_ADDPIC" mode, a tap sends mIdList to the tapped album's id. Otherwise it opens the
     * detail page with the album's id, type, name, and isFromPictureTable, which is true only when
     * tabType is 1.
     */
    override fun onNormalClick(position: Int) {
        /* 点击已有的相册 */
        if (mTag == "ALBUM_ADDPIC") {
            val model = mAdapter!!.list[position]
            if (model != null) {
                val id = model.id
                picCenterManagePresenter!!.addPic2Album(this, id, mIdList)
            }
        } else {
            val bundle = Bundle()
            val model = mAdapter!!.list[position]
            if (model != null) {
                bundle.putInt("album_id", model.id)
            }
            bundle.putString("album_type", mAdapter!!.list[position]?.type)
            bundle.putString("album_name", mAdapter!!.list[position]?.name)
            // 将相册入口作为信息增加传递到详情页面
            bundle.putBoolean("isFromPictureTable", mAdapter!!.list[position]!!.tabType == 1)
            OvoRouter.build("/lib_picture_center/PicCenterAlbumDetailActivity").with(bundle).navigation()
        }
    }

    override fun onLongClick(position: Int) {
        val neu = AddAlbumDialog(requireActivity(),
                object : AddAlbumDialog.OnAlbumClickListener {
                    override fun onDeleteAlbum() {
                        // Saves the position so deleteAlbumSuccess removes the same row once
                        // deletion succeeds.
                        deletePos = position
                        presenter?.deleteAlbum(this@PicCenterAlbumFragment,
                                mAdapter!!.list[position]!!.id)
                    }

                    override fun onAddAlbum(typeName: String?) {

                    }
                })
            neu.setStatus(false)
        neu.show()
    }

    override fun createPresenter(): PicCenterAlbumPresenter {
        return PicCenterAlbumPresenter()
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun getAllAlbumSuccess(albumJson: AlbumJson?) {
        setRefresh(false)
        mDataList.clear()

        // A null response shows the empty state and returns before refreshList, so the adapter
        // keeps its previous rows.
        if (albumJson == null) {
            mStateView.showEmpty()
            return
        }

        mStateView.showContent()

        val sysAlbums = albumJson.sys_albums
        val customAlbums = albumJson.my_albums
        // 如果为从影像管理分享过来的
        if (mTag == "ALBUM_ADDPIC" && mTargetAlbumName != null) {
            // A target name is set only by addAlbum in add-picture mode. After the new album's
            // refresh, the pictures go to the first custom album with that exact name; with no
            // match, nothing is sent.
            if (customAlbums != null && customAlbums.size > 0) {
                for (model in customAlbums) {
                    if (mTargetAlbumName == model.name) {
                        picCenterManagePresenter!!.addPic2Album(this, model.id, mIdList)
                        break
                    }
                }
            }
            // The name is cleared before re-entering, so the recursive call takes the else branch
            // and builds the list from the same response.
            mTargetAlbumName = null
            getAllAlbumSuccess(albumJson)
        } else {
            // 添加仅系统相册
            if (mTag != "ALBUM_ADDPIC" && sysAlbums != null && sysAlbums.size > 0) {
                // System albums are listed only outside add-picture mode, each under the
                // default-album section title.
                for (modelSelect in sysAlbums) {
                    modelSelect.titleName = getString(R.string.pic_ceneter_default_album)
                    mDataList.add(modelSelect)
                }
            }
            // Added on every load, even with no custom albums: the id -99 entry is the add-album
            // tile that heads the "my albums" section.
            val model = PicAlbumModel()
            model.id =-99
            model.name = getString(R.string.pic_ceneter_add_album)
            model.total_count = 0
            model.type = "2"
            model.titleName = getString(R.string.pic_ceneter_my_album)
            mDataList.add(model)

            if (customAlbums != null && customAlbums.size > 0) {
                for (modelSet in customAlbums) {
                    // 不传递目标相册
                    if (modelSet.id == mAlbumId) {
                        // Skips the album whose id equals mAlbumId (0 unless setAlbumId was
                        // called), so it is not offered as a destination.
                        continue
                    }

                    modelSet.titleName = getString(R.string.pic_ceneter_my_album)
                    mDataList.add(modelSet)
                }
            }

            if (mAdapter != null) {
                mAdapter!!.refreshList(mDataList)
            }
        }
    }

    override fun getAllAlbumError(errorMsg: String?) {
        setRefresh(false)
        mStateView.showRetry()
        // Drops a pending target so a later successful load doesn't add pictures to a same-named
        // album.
        if (mTargetAlbumName != null) {
            mTargetAlbumName = null
        }
    }

    override fun addAlbumSuccess() {
        CommonUtils.showToast(activity, requireActivity().getString(R.string.add_album_success))
        // Reloads the albums; in add-picture mode that reload finds the new album through
        // mTargetAlbumName.
        requestDataRefresh()
        notifySizeChange()
    }

    override fun addAlbumError(errorMsg: String?) {
        CommonUtils.showToast(activity, errorMsg)
    }

    override fun deleteAlbumSuccess() {
        // Removes the row at the position saved in onLongClick, then rebinds the rows from there.
        // For example, deleting position 3 from 10 rows calls notifyItemRangeChanged(3, 9).
        mAdapter!!.list.removeAt(deletePos)
        mAdapter!!.notifyItemRemoved(deletePos)
        if (mAdapter != null) {
            mAdapter!!.notifyItemRangeChanged(deletePos, mAdapter!!.list.size)
        }
        notifySizeChange()
    }

    override fun deleteAlbumError(errorMsg: String?) {
        CommonUtils.showToast(activity, errorMsg)
    }

    override fun addPics2AlbumSuccess() {
        if (mTargetAlbumName != null) {
            mTargetAlbumName = null
        }
        CommonUtils.showToast(activity, getString(R.string.pic_center_add_pic_ok))
        // Finishes the host activity, since adding pictures ends this flow.
        requireActivity().finish()
    }

    override fun addPic2AlbumError(errorMsg: String?) {
        CommonUtils.showToast(activity, errorMsg)
    }

    override fun afterShareToWorkCircle() {

    }

    override fun delectPic() {

    }

    override fun onFailure(msg: String?) {

    }

    override fun afterDownloadPics() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    private fun notifySizeChange() {
        // Only the add-picture flow broadcasts album count changes.
        if (mTag == "ALBUM_ADDPIC") {
            EventBus.getDefault().post(AlbumSizeChangeEvent())
        }
    }

    override fun requestDataRefresh() {
        val user = LoginUtils.getCachedUser()
        // The cached user's groupId is sent as a string; with no cached user, toString on null
        // gives the text "null".
        presenter!!.getAllAlbum(user?.groupId.toString(), this@PicCenterAlbumFragment)
    }

    /**
     * 设置请求的id集合
     */
    fun setIdList(idList: String) {
        mIdList = idList
    }

    /**
     * 设置标签
     */
    fun setTag(tag: String) {
        mTag = tag
    }

    /**
     * 要移动的相册
     */
    fun setAlbumId(albumId: Int) {
        mAlbumId = albumId
    }

    /**
     * 添加相册
     */
    private fun addAlbum(albumName: String?) {
        if (mTag == "ALBUM_ADDPIC") {
            // Stores the name so that, after addAlbumSuccess triggers a reload, getAllAlbumSuccess
            // can find the new album and add the pictures to it.
            mTargetAlbumName = albumName
        }
        presenter?.let {
            val cachedUser = LoginUtils.getCachedUser()
            presenter!!.addAlbum(cachedUser?.groupId.toString(), this@PicCenterAlbumFragment, 0, albumName)
        }
    }

    companion object {
        /**
         * Returns a new fragment on every call; the caller then sets its tag, id list and album
         * id.
         */
        fun getInstance(): PicCenterAlbumFragment = PicCenterAlbumFragment()
    }
}
