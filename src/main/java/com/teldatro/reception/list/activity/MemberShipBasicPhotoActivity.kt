package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.teldatro.model.ungroup.FaceDetailList
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipBasicPhotoView
import com.teldatro.reception.list.presenter.MemberShipPhotoPresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.glide.GlideUtils

/**
 * The base photos of a member's face record: the head photo above the photos the face set holds.
 * Tapping a photo compares it with the head photo; in edit mode photos are picked (or the pick is
 * reversed) and deleted.
 */
@Route(path = "/lib_member_reception_list/MemberShipBasicPhotoActivity")
class MemberShipBasicPhotoActivity : BaseMvpActivity<IMemberShipBasicPhotoView, MemberShipPhotoPresenter>(), IMemberShipBasicPhotoView {

    lateinit var mPhotoRv: RecyclerView
    lateinit var mEditLl: LinearLayout
    lateinit var mPhotoRootLl: LinearLayout
    lateinit var mHeadIv: ImageView
    lateinit var mTipTv: TextView
    lateinit var mHeadBgRl: RelativeLayout
    private lateinit var mReverseTv: TextView
    private lateinit var mDeleteTv: TextView

    private var mVipBo: VipBo? = null
    private var mAdapter: KingRecyclerViewAdapter<FaceDetailList>? = null
    private var isEdit = false

    override fun createPresenter(): MemberShipPhotoPresenter {
        return MemberShipPhotoPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_basic_photo
    }

    override fun getIntentData(bundle: Bundle) {
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo?
    }

    override fun initViews() {
        mPhotoRv = findViewById(R.id.ay_member_ship_basic_photo_rv)
        mEditLl = findViewById(R.id.ay_member_ship_basic_edit_ll)
        mPhotoRootLl = findViewById(R.id.ay_member_ship_basic_photo_root_ll)
        mHeadIv = findViewById(R.id.ay_member_ship_basic_head_iv)
        mTipTv = findViewById(R.id.ay_member_ship_basic_tip_tv)
        mHeadBgRl = findViewById(R.id.ay_member_ship_basic_head_bg_rl)
        mReverseTv = findViewById(R.id.ay_member_ship_basic_reverse_tv)
        mDeleteTv = findViewById(R.id.ay_member_ship_basic_delete_tv)
        setTitle(R.string.member_ship_basic_photo_title)

        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        GlideUtils.createCircle(mContext, mVipBo!!.faceUrl, R.drawable.my_face, mHeadIv)

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_basic_photo, object : SingleItem<FaceDetailList> {
            override fun bindData(holder: BaseRecyclerViewHolder, t: FaceDetailList, position: Int) {
                val photo = holder.getView<ImageView>(R.id.item_member_ship_basic_photo_iv)
                GlideUtils.createRoundV2(mContext, t.faceUrl, photo, 8)
                val check = holder.getView<CheckBox>(R.id.item_member_ship_basic_photo_cb)
                check.visibility = if (isEdit) View.VISIBLE else View.GONE
                check.isChecked = t.isCheck
                holder.conVerView.setOnClickListener {
                    if (isEdit) {
                        t.isCheck = !t.isCheck
                        mAdapter!!.notifyItemChanged(position)
                    } else {
                        // The photo is compared with the member's head photo.
                        startDialog(getString(R.string.waiting))
                        presenter!!.matchPhoto(this@MemberShipBasicPhotoActivity, t, mVipBo!!.faceUrl, t.faceUrl)
                    }
                }
            }
        })
        mPhotoRv.layoutManager = GridLayoutManager(mContext, 3)
        mPhotoRv.adapter = mAdapter
        mEditLl.visibility = View.GONE
        setSomeOnClickListeners(mReverseTv, mDeleteTv)

        startDialog(getString(R.string.waiting))
        presenter!!.getFacesetDetaliList(this, mVipBo!!.vipId)
    }

    override fun addEvents() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_member_ship_basic_photo, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_member_ship_basic_photo_edit) {
            if (!LoginUtils.isPrivileges("FACE_DELETE")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return true
            }
            isEdit = !isEdit
            mEditLl.visibility = if (isEdit) View.VISIBLE else View.GONE
            if (!isEdit) {
                mAdapter!!.data.forEach { it.isCheck = false }
            }
            mAdapter!!.notifyDataSetChanged()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dealClickAction(v: View) {
        onViewClicked(v)
    }

    fun onViewClicked(view: View) {
        if (view === mReverseTv) {
            // Reverses the pick: picked photos are left, the others picked.
            mAdapter!!.data.forEach { it.isCheck = !it.isCheck }
            mAdapter!!.notifyDataSetChanged()
        } else if (view === mDeleteTv) {
            val ids = StringBuilder()
            for (item in mAdapter!!.data) {
                if (item.isCheck) {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    ids.append(item.id)
                }
            }
            if (ids.isEmpty()) {
                CommonUtils.showToast(mContext, getString(R.string.membership_gallery_no_pic_select))
                return
            }
            startDialog(getString(R.string.waiting))
            presenter!!.deleteFacesetDetail(this, ids.toString())
        }
    }

    override fun getFacesetDetaliList(faceDetailLists: List<FaceDetailList>) {
        closeDialog()
        mAdapter!!.updata(faceDetailLists)
        mTipTv.visibility = if (ListUtils.isEmpty(faceDetailLists)) View.VISIBLE else View.GONE
        if (ListUtils.isEmpty(faceDetailLists)) {
            mTipTv.setText(R.string.membership_current_no_record)
        }
    }

    override fun getFacesetDetaliListError(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun addFacesetDetail(s: DefaultModel) {
        closeDialog()
        presenter!!.getFacesetDetaliList(this, mVipBo!!.vipId)
    }

    override fun addFacesetDetailError(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun deleteFacesetDetail() {
        closeDialog()
        isEdit = false
        mEditLl.visibility = View.GONE
        // The deleted photos leave the record: the caller reloads it.
        setResult(1)
        presenter!!.getFacesetDetaliList(this, mVipBo!!.vipId)
    }

    override fun deleteFacesetDetailError(errMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errMessage)
    }

    override fun matchPhoto(msg: String) {
        closeDialog()
        mTipTv.visibility = View.VISIBLE
        mTipTv.text = msg
    }

    override fun matchPhotoError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun fail(msg: String) {
        closeDialog()
        CommonUtils.showToast(mContext, msg)
    }
}
