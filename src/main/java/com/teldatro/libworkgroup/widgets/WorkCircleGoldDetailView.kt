/*
 * Builds the gold-reward detail panel for one handover book from its acceptVo. The panel fills in
 * the reason, the per-person gold amount, an image grid and the avatars of people who have already
 * rewarded, then wires two click targets. Tapping the avatar row opens the rank screen. Tapping
 * the approve area shows the approve dialog or a toast, depending on rewardStatus. A successful
 * reward in the dialog appends the rewarding user to acceptMoBean's rewardList and redraws the
 * count and avatars through setHead, so the dialog callback and the avatar row share that one
 * list.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.activity.WorkCircleGoldRankActivity
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.AcceptMoBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.handover.UserBo
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView

class WorkCircleGoldDetailView(val activity: Activity, private val bookBo: HandoverBookBo) : LinearLayout(activity) {
    /**
     * Inflating with attachToRoot true returns this layout itself, so findViewById searches its
     * children. This must be declared before the init block so that initView sees a non-null
     * value.
     */
    private val view = LayoutInflater.from(activity).inflate(R.layout.view_work_circle_gold_detail, this, true)

    private lateinit var reasonTv: TextView

    private lateinit var mGrid: WorkCircleGridView

    private lateinit var approveLl: LinearLayout

    private lateinit var approvalPersonsTv: TextView

    private lateinit var unitTv: TextView

    private lateinit var headListLl: LinearLayout
    private lateinit var llApprovalPerson : LinearLayout

    /**
     * This is declared above init, so it is already assigned when initView reads it. When the book
     * has no acceptVo, initView fills nothing and addEvent never builds the dialog.
     */
    private val acceptMoBean: AcceptMoBean? = bookBo.acceptVo

    /**
     * The dialog is created on the first approve tap and then reused, so later taps share the same
     * callback and state.
     */
    private var workCircleApproveGoldDialog: WorkCircleApproveGoldDialog? = null

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        reasonTv = view.findViewById(R.id.tv_gold_reason)
        mGrid = view.findViewById(R.id.view_gold_images)
        approveLl = view.findViewById(R.id.ll_gold_want_to_approve)
        approvalPersonsTv = view.findViewById(R.id.tv_gold_approval_persons)
        unitTv = view.findViewById(R.id.tv_gold_unit)
        headListLl = view.findViewById(R.id.ll_gold_head_list)
        llApprovalPerson = view.findViewById(R.id.ll_approval_persons)

        if (acceptMoBean != null) {
            reasonTv.text = acceptMoBean.reason
            unitTv.text = activity.getString(R.string.workgroup_gold_unit, acceptMoBean.eachGoldNum.toString())

            //初始化图片
            if (!ListUtils.isEmpty(bookBo.showPics)) {
                val list = ArrayList<WorkCircleImageView>()
                // Two or four pictures give a two-column grid, and any other count gives three.
                // For example, 5 pictures use 3 columns.
                val columnCount = if (bookBo.showPics.size != 2 && bookBo.showPics.size != 4) 3 else 2
                val widthImage = ScreenUtils.getImageSize(activity, columnCount, 200)
                // The grid starts with an empty image list. These callbacks do nothing, so taps
                // are handled by the item click listener set below.
                mGrid.initGridView(activity, widthImage, list, object : OnWorkCircleGridViewClickListener {
                    override fun onImageClicked(imagePaths: List<PicBo>?, position: Int, paramView: View?, index: Int, moduleViewIndex: Int) {

                    }

                    override fun onCameraRequest(index: Int) {

                    }

                    override fun OnImageSizeChange(add: Boolean) {

                    }
                }, 9, columnCount, true, 0, false)
                // At most the first 9 pictures are shown. For example, 12 pictures display entries
                // 0 to 8.
                val paths = if (bookBo.showPics.size > 9) {
                    bookBo.showPics.subList(0, 9)
                } else {
                    bookBo.showPics
                }
                mGrid.initImages(paths)
                // The viewer receives the full showPics list. The position still matches, because
                // the displayed items are its first entries.
                mGrid.setOnItemClickListener({ parent, view, position, id ->
                    IntentUtils.goToViewImage(activity, view, bookBo.showPics, true, position, intArrayOf())
                })
            }


            // With no rewarders, the whole approver row is hidden and setHead is not called.
            if(ListUtils.isEmpty(acceptMoBean!!.rewardList)){
                llApprovalPerson.visibility = View.GONE
            }else{
                llApprovalPerson.visibility = View.VISIBLE
                // The inner emptiness check is false in this branch, so the text always gets the
                // list size.
                approvalPersonsTv.text = activity.getString(R.string.workgroup_gold_approval_persons, if (ListUtils.isEmpty(acceptMoBean!!.rewardList)) "0" else acceptMoBean!!.rewardList.size.toString())
                setHead()
            }
        }
    }

    private fun addEvent() {
        headListLl.setOnClickListener {
            //查看排名
            val bundle = Bundle()
            bundle.putString("id", bookBo.id.toString())
            bundle.putInt("data", bookBo.userId)
            IntentUtils.readyGo(activity, WorkCircleGoldRankActivity::class.java, bundle)
        }
        approveLl.setOnClickListener {
            // The dialog is built only when acceptMoBean exists, which keeps the dialog non-null
            // whenever the branch below calls showDialog.
            if (workCircleApproveGoldDialog == null && acceptMoBean != null) {
                workCircleApproveGoldDialog = WorkCircleApproveGoldDialog(activity, acceptMoBean!!.acceptUserList, bookBo.id.toString(),object : WorkCircleApproveGoldDialog.Callback{
                    override fun onDaShangSuc(rewardUser: User?) {

                        // Setting rewardStatus to 1 makes every later tap show the toast instead
                        // of reopening the dialog. A null list is created before the add.
                        acceptMoBean!!.rewardStatus=1
                        if(acceptMoBean!!.rewardList==null){
                            acceptMoBean!!.rewardList=ArrayList()

                        }
                        acceptMoBean!!.rewardList.add(rewardUser)

                        // Right after the add, the list holds at least one entry, so the visible
                        // branch is taken.
                        if(ListUtils.isEmpty(acceptMoBean!!.rewardList)){

                            llApprovalPerson.visibility = View.GONE
                        }else{
                            llApprovalPerson.visibility = View.VISIBLE

                            approvalPersonsTv.text = activity.getString(R.string.workgroup_gold_approval_persons, if (ListUtils.isEmpty(acceptMoBean!!.rewardList)) "0" else acceptMoBean!!.rewardList.size.toString())
                        }
                        setHead()
                    }

                })
            }

            // A rewardStatus of 0 means not yet rewarded, so the dialog opens. Any other status,
            // or a missing acceptMoBean, shows the toast.
            if (acceptMoBean != null && acceptMoBean!!.rewardStatus==0) {
                workCircleApproveGoldDialog!!.showDialog()
            } else {
                WorkCircleGoldCoinToast(activity).show()
            }
        }

    }

    /**
     * Clears the avatar row and rebuilds it from rewardList, adding at most 7 avatars of 30dp
     * each. For example, 10 rewarders produce 7 avatars. acceptMoBean must be non-null, and
     * initView and the dialog callback call this only in that case.
     */
    fun setHead(){
        headListLl.removeAllViews()
        val maxSize = 7
        if ( !ListUtils.isEmpty(acceptMoBean!!.rewardList)){

            val count = if (acceptMoBean!!.rewardList.size > maxSize) { //最多显示maxSize个头像
                maxSize
            } else {
                acceptMoBean!!.rewardList.size
            }

            // 根据参与人数添加头像
            for (i in 0 until count) {
                val circleWithWhiteView = CircleWithWhiteView(activity, UserBo().let {
                    it.picture = acceptMoBean!!.rewardList[i].thumbUrl
                    it.id = acceptMoBean!!.rewardList[i].id
                    // Both id and userId are filled from the reward user's id.
                    it.userId = acceptMoBean!!.rewardList[i].id
                    if (!StringUtils.isBlank(acceptMoBean!!.rewardList[i].showName)) {
                        // Shows at most the first two characters of showName. For example, a
                        // five-character name is cut to its first two characters, and a blank name
                        // leaves shortName unset.
                        it.shortName = acceptMoBean!!.rewardList[i].showName!!.let {
                            if (it.length > 2)
                                it.substring(0, 2)
                            else it
                        }
                    }
                    it
                })

                val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(activity, 30), DensityUtils.dp2px(activity, 30))

                circleWithWhiteView.layoutParams = layoutParams
                headListLl.addView(circleWithWhiteView)
            }
        }
    }
}
