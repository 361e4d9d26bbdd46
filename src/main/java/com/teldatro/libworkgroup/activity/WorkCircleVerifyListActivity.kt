/*
 * Shows the sub-items of one spotlight promote and lets the user pass, reject or handle it,
 * depending on role and read mode. initViews copies the launch extras into fields, and addEvents
 * binds the views and wires the two buttons. Both buttons forward those fields to
 * WorkCircleHandleEventActivity with request code 32. Each onResume fetches the detail from the
 * server, stores the items in reverse order in subItemBoList and rebuilds the adapter through
 * setData. An OK result from the handle screen updates state and read mode and re-labels the
 * buttons, and the onResume that follows reloads the list with the new state.
 */
package com.teldatro.libworkgroup.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkCircleVerifyAdapter
import com.teldatro.listener.OnWorkCircleCommentSelectedListener
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.workcircle.WorkCircleCommentView
import java.io.Serializable

class WorkCircleVerifyListActivity : ToolbarActivity() {

    /**
     * Filled only by getSpotLightDetail and handed to the adapter as a copy, so later clears do
     * not touch the list the adapter holds.
     */
    private val subItemBoList = mutableListOf<HandoverBookSubItemBo>()

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLeftButton: Button
    private lateinit var mRightButton: Button
    private lateinit var mEmpty: TextView
    private var verifyAdapter: WorkCircleVerifyAdapter? = null

    /**
     * -1 means the launch extra was missing; initViews checks it and finishes.
     */
    private var spotlightPromoteId = -1
    private var handoverBookId = 0
    private var executorUserId = 0
    private var goldAwardUserId = 0
    private var readMode = false
    private var operRole: Int = 0
    /**
     * Passed into each new adapter in setData, so a state returned by the handle screen takes
     * effect on the next reload.
     */
    private var state = 0
    private var singleImageSize: Int = 0
    private val IMAGES_PER_ROW = 4
    private var ableJumpPersonal = true
    private var disableGallery = true

    override fun provideContentViewId(): Int {
        return R.layout.activity_handover_verify_list
    }

    /**
     * The request code is not checked, so any OK result is handled here; the list itself is
     * refreshed by the onResume that runs after this callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            state = data!!.getIntExtra("CURRENT_STATE", -1)
            readMode = data.getBooleanExtra("READ_MODE", false)

            // The same button rules as initViews: read mode hides both buttons, role 1 shows one
            // handle button, and any other role shows pass and not-pass.
            if (!readMode) {
                if (operRole == 1) {
                    mLeftButton!!.text = getString(R.string.handover_handle)
                    mRightButton!!.visibility = View.GONE
                } else {
                    mLeftButton!!.text = getString(R.string.handover_pass)
                    mRightButton!!.text = getString(R.string.handover_not_pass)
                }
            } else {
                mRightButton!!.visibility = View.GONE
                mLeftButton!!.visibility = View.GONE
            }
        }
    }

    /**
     * initViews uses these lateinit views, so they must be bound first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun addEvents() {
        mRecyclerView = findViewById(R.id.handover_verify_list)
        mLeftButton = findViewById(R.id.handover_verify_list_left_button)
        mRightButton = findViewById(R.id.handover_verify_list_right_button)
        mEmpty = findViewById(R.id.handover_verify_list_empty)

        mLeftButton.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()

            // IS_PASS is 1 only for role 0; for role 1 the left button means "handle" and sends no
            // IS_PASS, so the handle screen gets no pass flag at all.
            if (operRole == 0) {
                bundle.putInt("IS_PASS", 1)
            }
            bundle.putInt("OPER_ROLE", operRole)
            bundle.putInt("SPOT_LIGHT_ID", spotlightPromoteId)
            bundle.putBoolean("ABLE_ENTER_PERSONAL", ableJumpPersonal)
            bundle.putInt("HANDOVER_BOOK_ID", handoverBookId)
            bundle.putInt("HANDOVER_EXECUTORUSER_ID", executorUserId)
            bundle.putInt("HANDOVER_GOLDAWARDUSER_ID", goldAwardUserId)
            bundle.putBoolean("INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN", disableGallery)

            readyGoForResult(WorkCircleHandleEventActivity::class.java, 32, bundle)
        })

        // The right button always sends IS_PASS 0. It is only visible when not in read mode and
        // the role is not 1.
        mRightButton.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putInt("IS_PASS", 0)
            bundle.putInt("OPER_ROLE", operRole)
            bundle.putBoolean("ABLE_ENTER_PERSONAL", ableJumpPersonal)
            bundle.putInt("SPOT_LIGHT_ID", spotlightPromoteId)
            bundle.putInt("HANDOVER_BOOK_ID", handoverBookId)
            bundle.putInt("HANDOVER_EXECUTORUSER_ID", executorUserId)
            bundle.putInt("HANDOVER_GOLDAWARDUSER_ID", goldAwardUserId)
            bundle.putBoolean("INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN", disableGallery)

            readyGoForResult(WorkCircleHandleEventActivity::class.java, 32, bundle)
        })
    }

    override fun initViews() {
        // Every id defaults to -1 when the extra is missing; ableJumpPersonal and disableGallery
        // default to true.
        spotlightPromoteId = intent.getIntExtra("SPOT_LIGHT_ID", -1)
        handoverBookId = intent.getIntExtra("HANDOVER_BOOK_ID", -1)
        executorUserId = intent.getIntExtra("HANDOVER_EXECUTORUSER_ID", -1)
        goldAwardUserId = intent.getIntExtra("HANDOVER_GOLDAWARDUSER_ID", -1)
        readMode = intent.getBooleanExtra("READ_MODE", false)
        operRole = intent.getIntExtra("OPER_ROLE", -1)
        ableJumpPersonal = intent.getBooleanExtra("ABLE_ENTER_PERSONAL", true)
        disableGallery = intent.getBooleanExtra("INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN", true)
        state = intent.getIntExtra("CURRENT_STATE", -1)

        title = getString(if (readMode) R.string.handover_title_handle else R.string.handover_title_verify)

        // finish() does not return from this method, so the button setup below still runs before
        // the activity closes.
        if (spotlightPromoteId == -1) finish()

        if (!readMode) {
            // An operRole of -1, meaning the extra was missing, falls into the else branch and
            // shows pass and not-pass. Its left click then sends no IS_PASS.
            if (operRole == 1) {
                mLeftButton!!.text = getString(R.string.handover_handle)
                mRightButton!!.visibility = View.GONE
            } else {
                mLeftButton!!.text = getString(R.string.handover_pass)
                mRightButton!!.text = getString(R.string.handover_not_pass)
            }
        } else {
            mRightButton!!.visibility = View.GONE
            mLeftButton!!.visibility = View.GONE
        }

        mLeftButton.setTypeface(mLeftButton.typeface, Typeface.BOLD)
        mRightButton.setTypeface(mRightButton.typeface, Typeface.BOLD)
    }

    /**
     * Reloads on every resume, including the return from WorkCircleHandleEventActivity, so handled
     * items show their new state.
     */
    override fun onResume() {
        super.onResume()
        getSpotLightDetail()
    }

    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        val screenWidth = metrics.widthPixels
        val statusPadding = 0
        // With no padding, a 1080-pixel-wide screen gives 1080 / 4 = 270 pixels per image.
        singleImageSize = (screenWidth - statusPadding) / IMAGES_PER_ROW
    }

    /**
     * Runs after each successful fetch and builds a new adapter every time rather than updating
     * the old one. The fixed-size flag and the empty view follow from subItemBoList.
     */
    private fun setData() {
        initImageSize()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        verifyAdapter = WorkCircleVerifyAdapter(this, state, object : OnWorkCircleCommentSelectedListener {
            override fun onCommentLayoutClicked(content: String?) {

            }

            override fun onUserImageClicked(userId: Int) {
                this@WorkCircleVerifyListActivity.jumpToPersonal(userId)
            }

            override fun OnImageClicked(picBos: List<PicBo>?, index: Int, view: View?) {
                // The scale-up animation starts at the view's top-left corner (0, 0) and at its
                // full size; if no view is given, the viewer opens with no transition.
                val compat = if (view == null) null else ActivityOptionsCompat.makeScaleUpAnimation(
                    view,
                    0,
                    0,
                    view.width,
                    view.height
                )

                // The whole picture list and the tapped index are passed, so the viewer can page
                // through all of the item's images starting at that one.
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withOptionsCompat(compat)
                    .withSerializable(
                        "IMAGE_DETAIL_VIEWS",
                        picBos as Serializable
                    )
                    .withInt("CURRENT_INDEX", index)
                    .navigation()
            }

            override fun OnImageClickedUrl(picBos: List<String>?, index: Int, view: View?) {

            }

            override fun OnCommentDelete(workCircleCommentView: WorkCircleCommentView?) {

            }

            override fun OnUserNameSelected(userName: String?, userId: Int, index: Int, position: Int, commentId: Int) {

            }

            override fun onHideOrShowComment(index: Int, position: Int, commentId: Int, isHide: Int) {

            }
        })
        verifyAdapter!!.setList(subItemBoList.toList())
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = verifyAdapter

        // An empty response shows the empty text in place of the list.
        if (subItemBoList!!.size == 0) {
            mRecyclerView.visibility = View.GONE
            mEmpty.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            mEmpty.visibility = View.GONE
        }
    }

    private fun getSpotLightDetail() {
        val params = OkHttpRequestParams(this)
        // The id goes in as a request parameter of a GET call; when the extra was missing it is
        // -1.
        params.addBodyParameter("spotlightPromoteId", spotlightPromoteId)

        OkHttpRequest.get("workCircle/getSpotLightPromoteDetails", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val data = DataProvider.getInstance().providerHandoverBookSubItems(this@WorkCircleVerifyListActivity, result)
                // Only a status code equal to 24577 replaces the list. Any other code leaves the
                // previous items and adapter on screen.
                if (data.statusCode == 24577) {
                    subItemBoList!!.clear()
                    val tempList = data.responseEntity
                            .successList
                    // items are stored in reverse order of the response
                    var i = tempList.size - 1
                    // Walks from the last index down to 0, so a response of A, B, C is stored as
                    // C, B, A.
                    while (i >= 0) {
                        subItemBoList!!.add(tempList[i])
                        i--
                    }
                    setData()
                }
            }
        })
    }

    private fun jumpToPersonal(userId: Int) {
        // Taps on a user's picture are ignored when the launch extra ABLE_ENTER_PERSONAL was
        // false.
        if (!ableJumpPersonal) return
        val intent = Intent(this@WorkCircleVerifyListActivity, PersonalInfoActivity::class.java)
        intent.putExtra("USER_ID", userId)
        startActivity(intent)
    }

    override fun onClick(view: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

}
