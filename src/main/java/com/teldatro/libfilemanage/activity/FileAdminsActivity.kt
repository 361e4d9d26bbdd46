/*
 * Shows the admins of one file in a list with sticky headers, and lets the user remove selected
 * admins or open a screen to add more. initViews reads isPrivate, fileCode and roleId from the
 * launching intent, builds the list, and asks the presenter to load users; the loaded users arrive
 * through setFileAdmisList. The "move" menu item turns on select mode and slides in a header bar
 * and a bottom bar; the bottom bar's move button confirms through a dialog and then passes the
 * comma-joined ids to deleteUserRole. refreshAdminsList and a return from the setting screen both
 * re-run associateUser with the same file and role.
 */
package com.teldatro.libfilemanage.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileAdminsAdapter
import com.teldatro.libfilemanage.databinding.ActivityFileAdminsBinding
import com.teldatro.libfilemanage.dialog.FileSelectOptionsDialog
import com.teldatro.libfilemanage.iview.IFileAdminsView
import com.teldatro.libfilemanage.presenter.FileAdminsPresenter
import com.teldatro.model.filemanage.FileOptionsModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ToastUtil

class FileAdminsActivity : BaseRefreshMvpActivity<IFileAdminsView, FileAdminsPresenter>(), IFileAdminsView {


    private lateinit var binding: ActivityFileAdminsBinding
    /**
     * The four animations slide a bar by a multiple of its own height. The show animations start
     * offset (-1 is above, 1 is below) and end at 0. The hide animations start at 0 and end
     * offset.
     */
    private lateinit var showUpToDownAnim: TranslateAnimation
    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation
    private lateinit var hideDownToUpAnim: TranslateAnimation
    private lateinit var user: User
    /**
     * The default is 0. When it is 0 and the loaded list is empty, the screen shows the
     * no-privilege message.
     */
    private var isPrivate : Int = 0
    /**
     * Sent to every presenter call and forwarded to the setting screen.
     */
    var fileCode: String = ""
    private var roleId = 0

    lateinit var fileAdminsAdapter: FileAdminsAdapter
    lateinit var fileSelectOptionsDialog: FileSelectOptionsDialog

    override fun createPresenter(): FileAdminsPresenter {
        return FileAdminsPresenter();
    }

    override fun addContentView() {
        binding = ActivityFileAdminsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // Y goes from -1 times the view's height to 0 over 500 ms, so the header slides down into
        // place from above.
        showUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)
        showUpToDownAnim.duration = 500

        showDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        showDownToUpAnim.duration = 500

        hideUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        hideUpToDownAnim.duration = 500

        hideDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f)
        hideDownToUpAnim.duration = 500

        enableRefresh(false,false)

        // Its id keeps the current user out of select-all and is passed to ShortLetterUtils when
        // the list is regrouped.
        user = cachedUser

        isPrivate = intent.getIntExtra("isPrivate",0)
        // A missing "fileCode" extra reads as "".
        fileCode = intent.getStringExtra("fileCode") ?: ""
        roleId = intent.getIntExtra("roleId",0)

        fileAdminsAdapter = FileAdminsAdapter(this, false)

        var  linearLayoutManager =  LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerviewFileAdminsList.layoutManager = linearLayoutManager
        // The sticky headers take their data from the same adapter, so they follow whatever order
        // setFileAdmisList gives the list.
        val headersDecor = StickyRecyclerHeadersDecoration(fileAdminsAdapter)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerviewFileAdminsList.addItemDecoration(headersDecor)
        binding.recyclerviewFileAdminsList.addItemDecoration(dividerItemDecoration)
        binding.recyclerviewFileAdminsList.adapter = fileAdminsAdapter

        // This is the first load. The result comes back through setFileAdmisList.
        presenter.associateUser(this,this,fileCode,roleId)
    }

    override fun addEvents() {
        binding.tvFilemanageMove.setOnClickListener {
            // The selection is collected when the button is clicked. The dialog callback captures
            // this list, so the users deleted are the ones selected at that moment.
            val selectList =  java.util.ArrayList<User>()
            if(!ListUtils.isEmpty(fileAdminsAdapter.list)){
                for (user in fileAdminsAdapter.list) {
                    if(user.isSelected){
                        selectList.add(user)
                    }
                }
            }
            if(!ListUtils.isEmpty(selectList)){
                val optionsArray = ArrayList<FileOptionsModel>()
                // There is a single option, with tag 0, shown in red.
                optionsArray.add(FileOptionsModel(0, getString(R.string.filemanage_move_admins_sure), R.color.red));
                fileSelectOptionsDialog = FileSelectOptionsDialog(this, optionsArray, object : FileSelectOptionsDialog.Callback {
                    override fun onItemClick(v: View) {
                        // The dialog is dismissed before the chosen option is acted on.
                        fileSelectOptionsDialog.dismssDialog()
                        // Option 0 confirms removing the selected admins
                        if ((v.tag as Int) == 0) {
                            val userIds = StringBuilder()
                            for(user in selectList){
                                // Each id is followed by a comma, so ids 5 and 9 give "5,9,".
                                userIds.append(user.id.toString()+",")
                            }
                            presenter.deleteUserRole(this@FileAdminsActivity,this@FileAdminsActivity,fileCode,userIds.toString())
                        }
                    }
                })
                fileSelectOptionsDialog.showDialog()
            }else{
                // When nothing is selected, a toast is shown and no dialog opens.
                ToastUtil.showToast(this,getString(R.string.filemanage_please_select))
            }
        }
        binding.tvFilemanageSelectcancel.setOnClickListener {
            if (!ListUtils.isEmpty(fileAdminsAdapter.list)) {
                for (user in fileAdminsAdapter.list) {
                    // Every flag is cleared before select mode is left, so the next time select
                    // mode starts, nothing is selected.
                    user.isSelected = false
                }
            }
            fileAdminsAdapter.setSelectMode(false)
            hideSelectTab()
            fileAdminsAdapter.notifyDataSetChanged()
        }
        binding.tvFilemanageSelectall.setOnClickListener {
            if (!ListUtils.isEmpty(fileAdminsAdapter.list)) {
                for (user in fileAdminsAdapter.list) {
                    // The current user as superior is never selected
                    if(user.superior == 1 && user.id == this@FileAdminsActivity.user.id){
                        continue
                    }
                    user.isSelected = true
                }
            }
            fileAdminsAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so any result, including a cancel, reloads the list.
        if(requestCode == CODE_RESEULT){
            presenter.associateUser(this,this,fileCode,roleId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_file, menu)
        return true;
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.file_action_add){
            // The same three extras are forwarded so that the setting screen works on the same
            // file and role.
            var bundle = Bundle()
            bundle.putInt("isPrivate",isPrivate)
            bundle.putString("fileCode",fileCode)
            bundle.putInt("roleId",roleId)
            readyGoForResult(FileAdminsSettingActivity::class.java, CODE_RESEULT,bundle);
        }
        if(item.itemId == R.id.file_action_move){
            fileAdminsAdapter.setSelectMode(true)
            showSelectedTab()
            fileAdminsAdapter.notifyDataSetChanged()
        }
        // The method returns true for every item, including items it does not handle.
        return true;

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun setFileAdmisList(list: List<User>) {
        // Content is shown first. The empty message below then replaces it only in the
        // no-privilege case.
        mStateView.showContent()
        fileAdminsAdapter.clearList()
        // toMutableList makes a new list, and ShortLetterUtils builds the adapter's list from it,
        // using the current user's id.
        fileAdminsAdapter.list = ShortLetterUtils.setContactList(list.toMutableList<User?>(),user.id)
        fileAdminsAdapter.notifyDataSetChanged()
        // The check uses the incoming list. When isPrivate is not 0, an empty result shows an
        // empty list with no message.
        if(ListUtils.isEmpty(list) && isPrivate == 0){
            mStateView.setEmptyWithMsg(R.string.filemanage_no_privilege)
        }
    }

    override fun refreshAdminsList() {
        presenter.associateUser(this,this,fileCode,roleId)
    }

    private fun showSelectedTab(){
        // Each bar starts its animation and is then made visible. The slide-in is seen because the
        // animation starts from the offset position.
        binding.rlFilemanageHead.startAnimation(showUpToDownAnim)
        binding.rlFilemanageHead.visibility = View.VISIBLE
        binding.flFilemanageBottom.startAnimation(showDownToUpAnim)
        binding.flFilemanageBottom.visibility = View.VISIBLE
    }

    private fun hideSelectTab(){
        // Each bar is set to GONE right after its animation starts. The bottom bar slides down and
        // the header slides up.
        binding.flFilemanageBottom.startAnimation(hideUpToDownAnim)
        binding.flFilemanageBottom.visibility = View.GONE
        binding.rlFilemanageHead.startAnimation(hideDownToUpAnim)
        binding.rlFilemanageHead.visibility = View.GONE
    }

    companion object{
        /**
         * The request code only needs to tell this request apart from other results this activity
         * receives.
         */
        private const val CODE_RESEULT = 0x00000CE5;
    }
}
