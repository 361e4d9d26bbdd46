/*
 * Shows one user's photos grouped by month, with sticky headers, and lets the viewer switch whose
 * photos are shown through a single-choice contact picker. selectedUser holds the chosen user. It
 * starts as cachedUser, and every refresh or load-more passes its id to
 * AlbumPresenter.getAlbumPhotos. The presenter answers through onGetAlbumPhotos or onGetError,
 * which fill the adapter and switch the state view between content and empty. Two header layouts
 * share the screen: the mine layout for cachedUser and the contact layout for anyone else, and
 * each pick or back press sets one visible and the other gone.
 */
package com.dallalix.teldatro.module.album.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.album.adapter.AlbumAdapter
import com.dallalix.teldatro.module.album.iview.IAlbumView
import com.dallalix.teldatro.module.album.presenter.AlbumPresenter
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.album.MonthAlbumModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.HotFgItemDecoration

/**
 * 图片中心
 */

class AlbumActivity : BaseRefreshMvpActivity<IAlbumView, AlbumPresenter>(),IAlbumView {

    private var albumAdapter: AlbumAdapter? = null
    private var layoutManager:LinearLayoutManager? = null
    /**
     * Set to cachedUser in onCreate and by the back button, and replaced by the picked user in
     * getUser_2.
     */
    private var selectedUser: User? = null// 当前选中的用户
    /**
     * Every lateinit view below is assigned only in findViews, so reading one before addEvents has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var mContactLayout: RelativeLayout
    private lateinit var mMineLayout: RelativeLayout // 我布局
    private lateinit var mUserImage: ImageView
    private lateinit var mMineImage: ImageView
    private lateinit var mName: TextView
    private lateinit var mUserName: TextView
    private lateinit var mUserImageText: CircleTextView
    private lateinit var mMineImageText: CircleTextView
    private lateinit var mImageLayout: LinearLayout
    private lateinit var mMineImageLayout: LinearLayout
    private lateinit var mBack: TextView


    override fun createPresenter(): AlbumPresenter {
        return AlbumPresenter()
    }

    /**
     * 注册点击事件
     */
    override fun addEvents() {
        // Views are looked up here, not in initViews, yet initRecyclerView reads recyclerView, so
        // addEvents must run before initViews.
        findViews()
        // Going back to the viewer's own album hides the contact header, shows the mine header and
        // reloads with cachedUser.
        mBack.setOnClickListener {
            mContactLayout.visibility = View.GONE
            mMineLayout.visibility = View.VISIBLE
            selectedUser = cachedUser
            refresh()
        }
        // Both the other user's avatar and the mine header open the picker, so the viewer can
        // switch from either state.
        mImageLayout.setOnClickListener { getUser_2() }
        mMineLayout.setOnClickListener { getUser_2() }
    }

    private fun findViews() {
        recyclerView = findViewById(R.id.recycleview)
        mContactLayout = findViewById(R.id.contact_layout)//有布局
        mUserImage = findViewById(R.id.album_user_image)
        mUserName = findViewById(R.id.album_user_name)
        mUserImageText = findViewById(R.id.album_user_image_text)
        mImageLayout = findViewById(R.id.album_image_layout)
        mMineLayout = findViewById(R.id.mine_layout)
        mMineImage = findViewById(R.id.album_mine_image)
        mName = findViewById(R.id.album_mine_name)
        mMineImageText = findViewById(R.id.album_mine_image_text)
        mMineImageLayout = findViewById(R.id.mine_image_layout)
        mBack = findViewById(R.id.back_to_mine)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getUser_2(){
        // The current choice is handed to the picker in a one-element list.
        val selectedUserList = ArrayList<User?>()
        selectedUserList.add(selectedUser)
        ContactManager.openContact(this@AlbumActivity, "CONTACT_SINGLE", false, false, true, selectedUserList as List<User>, object : OnContactResultCallback{
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                try {
                    if (!ListUtils.isEmpty(userList)){
                        //这里是单选 所以始终返回的list中只有一条数据

                        selectedUser = userList?.get(0)
                        // Picking yourself shows the mine header rather than showing yourself as
                        // another user.
                        if (selectedUser?.id == cachedUser.id){
                            showMine()
                            mContactLayout.visibility = View.GONE//有布局
                            mMineLayout.visibility = View.VISIBLE// 我布局
                        } else {
                            mContactLayout.visibility = View.VISIBLE//有布局
                            mMineLayout.visibility = View.GONE// 我布局
                            showUser(selectedUser)
                        }
                        // The list reloads for the new selection whichever header is shown.
                        refresh()

                    }
                }catch (e : Exception){
                    // Any failure while switching is only logged, and the views already set stay
                    // as they are.
                    Log.e("SHAWN", e.toString())
                }
            }
        })
    }

    /**
     * The second argument is true here and false in loadMoreData, so it tells the presenter which
     * of the two requests this is; both use selectedUser's id.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mStateView.showContent()
        presenter?.getAlbumPhotos(this, true, selectedUser?.id)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        mStateView.showContent()
        presenter?.getAlbumPhotos(this, false, selectedUser?.id)
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // Both message codes only redraw the adapter from its current list, and other codes do
        // nothing here beyond the base class handling.
        message?.let {
            when (it.what) {
                4097 ->                 //刷新列表
                albumAdapter?.notifyDataSetChanged()

                4098 ->                 //刷新列表
                albumAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun provideContentViewId(): Int = R.layout.activity_album

    override fun getIntentData(bundle: Bundle) {}

    override fun dealClickAction(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.home_pic_center))
        // Photos start with the viewer's own album.
        selectedUser = cachedUser
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The adapter must exist before the sticky-header decoration, which takes it as its header
        // source, so the non-null assertion below holds.
        albumAdapter = AlbumAdapter(this)
        // 分割线
        val lineItemDecoration = HotFgItemDecoration()
        recyclerView.addItemDecoration(lineItemDecoration)
        // 悬浮头部
        val headersDecor = StickyRecyclerHeadersDecoration(albumAdapter!!)
        recyclerView.addItemDecoration(headersDecor)

        recyclerView.adapter = albumAdapter

        // Turns the refresh state on with REFRESH_DELAY once the list is built.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }


    /**
     * Each response replaces the whole adapter list with albumModelList and then picks the empty
     * or content state.
     */
    override fun onGetAlbumPhotos(albumModelList: List<MonthAlbumModel>, isDown: Boolean) {
        setRefresh(false)
        albumAdapter?.list?.clear()
        albumAdapter?.list?.addAll(albumModelList)
        albumAdapter?.notifyDataSetChanged()
        refreshAdapter()
    }


    private fun refreshAdapter() {
        enableRefresh(true, true)
        // An empty result, for example zero months returned, shows the empty view instead of a
        // blank list.
        if (albumAdapter?.itemCount == 0) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
        }
    }


    override fun onGetError(msg: String?) {
        refreshAdapter()
        // The error message is matched against the localized no-privilege text. Only that case
        // gets its own empty-view message, and any other error keeps the state refreshAdapter
        // chose.
        if (getString(R.string.album_no_privilege) == msg) {
            mStateView.setEmptyWithMsg(R.string.album_no_privilege)
        }
    }

    /**
     * Only sets the refresh state and reads no user itself, so selectedUser must be updated before
     * calling it, as both callers do.
     */
    private fun refresh() {
        setRefresh(true)
    }
    override fun onResume() {
        super.onResume()
        // Keeps the list from taking focus. The mine header is redrawn on every resume, so it
        // follows the current cachedUser.
        recyclerView.setFocusable(false)
        showMine()
    }

    override fun onRetry() {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    /**
     * A blank shortName shows the no-data text, and a missing thumbUrl swaps the image for a text
     * avatar.
     */
    private fun showMine(){
        mName.text = if (StringUtils.isBlank(cachedUser.shortName)) getString(R.string.no_data) else cachedUser.shortName
        if (StringUtils.isEmpty(cachedUser.thumbUrl)) {
            mMineImage.visibility = View.GONE
            mMineImageText.visibility = View.VISIBLE
            mMineImageText.text = cachedUser.shortName
            // The avatar colour is taken from the id string through getLastInt and ColorEnum, so
            // it depends on the id, not the name.
            val i = StringUtils.getLastInt(cachedUser.id.toString() + "")
            mMineImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(i)))
        } else {
            mMineImage.visibility = View.VISIBLE
            mMineImageText.visibility = View.GONE
            ImageLoader.loadCircle(this@AlbumActivity, cachedUser
                    .thumbUrl, mMineImage, R.drawable.my_face)
        }
    }

    private fun showUser(user: User ?){
        // Same steps as showMine for a picked user, but the label uses showName while the text
        // avatar below still shows shortName.
        mUserName.text = if (StringUtils.isBlank(user?.showName)) getString(R.string.no_data) else user?.showName
        if (StringUtils.isEmpty(user?.thumbUrl)) {
            mUserImage.visibility = View.GONE
            mUserImageText.visibility = View.VISIBLE
            mUserImageText.text = user?.shortName
            val i = StringUtils.getLastInt(user?.id.toString() + "")
            mUserImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(i)))
        } else {
            mUserImage.visibility = View.VISIBLE
            mUserImageText.visibility = View.GONE
            ImageLoader.loadCircle(this@AlbumActivity, user?.thumbUrl, mUserImage, R.drawable.my_face)
        }

    }

}
