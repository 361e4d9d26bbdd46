/*
 * Shows a finished map for a shop and floor. Fields are filled from the intent bundle, and
 * initViews then asks the presenter for the map info and for the list of supported algorithms.
 * initViews reads those fields, so it depends on getIntentData having run first. The presenter
 * callbacks update the picture, ids, title and algorithm list. The edit button passes the ids,
 * type and algorithm list on to MapEditActivity. The activity finishes when a
 * SubmitMapInfoSuccessEvent arrives.
 */
package com.teldatro.lib_robot.ui.activity.map

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.SubmitMapInfoSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityMapCompleteBinding
import com.teldatro.lib_robot.iview.IMapCompleteView
import com.teldatro.lib_robot.presenter.IMapCompletePresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.model.robot.SupportAlgorithm
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("废弃")
class MapCompleteActivity : BaseMvpActivity<IMapCompleteView, IMapCompletePresenter>(),
    IMapCompleteView {
    private lateinit var viewBinding: ActivityMapCompleteBinding
    private var shopName = ""
    private var mapName = ""

    private var floorName = ""
    /**
     * Nullable ids; mapObjId and mapId are overwritten by the map-info callback, so after it runs
     * they reflect the server and not the intent.
     */
    private var depId: Int? = null
    private var mapObjId: Int? = null
    private var mapId: Int? = null
    /**
     * Replaced wholesale by the algorithm callback; while it is empty, editing is refused with a
     * toast.
     */
    private var supportAlgorithmList = mutableListOf<SupportAlgorithm>()

    /**
     * 1: map info is queried by department id
     * other values: map info is queried by map object id
     */
    private var type = 1

    override fun provideViewBindingView(): View {
        viewBinding = ActivityMapCompleteBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        // Falls back to the string resource while mapName is empty; the map-info callback sets the
        // title again with the server name.
        title = mapName.ifEmpty { getString(R.string.str_map_name) }
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        viewBinding.tvShopName.text = shopName
        viewBinding.tvFloorName.text = floorName
        // Only one id is sent: type 1 sends depId with a null mapObjId, any other type sends
        // mapObjId with a null depId.
        if (type == 1) {
            presenter.getRobotObjMapInfoBeforeUpdate(this, null, depId)
        } else {
            presenter.getRobotObjMapInfoBeforeUpdate(this, mapObjId, null)
        }
        // Issued independently of the map-info request, so a tap on edit before this returns sees
        // an empty list and gets the toast.
        presenter.getEnterpriseRobotCheckAlgoList(this)
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvEditMap)
    }

    override fun getIntentData(bundle: Bundle?) {
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        mapName = bundle?.getString("MAP_NAME") ?: ""
        // Bundle.getInt returns 0 for a missing key, so depId is null only when the bundle itself
        // is null; a bundle without DEP_ID gives 0.
        depId = bundle?.getInt("DEP_ID")
        floorName = bundle?.getString("FLOOR_NAME") ?: ""
        mapObjId = bundle?.getInt("MAP_OBJ_ID")
        // The fallback 1 applies only to a null bundle; a bundle lacking MAP_TYPE yields 0 and
        // takes the map-object-id branch.
        type = bundle?.getInt("MAP_TYPE") ?: 1
    }

    override fun dealClickAction(v: View) {
        if (v == viewBinding.tvEditMap) {
            if (supportAlgorithmList.isNotEmpty()) {
                val bundle = Bundle()
                // Null ids are sent as -200 because Bundle.putInt cannot hold null.
                bundle.putInt("DEP_ID", depId ?: -200)
                bundle.putInt("MAP_OBJ_ID", mapObjId ?: -200)
                bundle.putInt("MAP_ID", mapId ?: -200)
                bundle.putInt("MAP_TYPE", type)
                // The list travels as a JSON string, since Bundle has no direct slot for this list
                // type.
                bundle.putString("MAP_ALGORITHM", GsonUtils.toJson(supportAlgorithmList))

                readyGo(MapEditActivity::class.java, bundle)
            } else {
                ToastUtil.showToast(this, getString(R.string.str_no_support_algorithm))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right,menu)
        val item = menu.findItem(R.id.action_commit)
        item?.setIcon(R.mipmap.ic_setting_map)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit->{
                // Opened with no extras; the handler still returns the superclass result rather
                // than consuming the item.
                readyGo(MapSettingActivity::class.java)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createPresenter(): IMapCompletePresenter =
        IMapCompletePresenter()

    override fun getRobotObjMapInfoBeforeUpdateSuccess(robotObjMapInfoBeforeUpdateModel: RobotObjMapInfoBeforeUpdateModel?) {
        // Type 1 shows robotMapPicUrl, other types robotObjMapPicUrl; a null model or URL leaves
        // the nopicture placeholder/error image.
        viewBinding.ivMapCompleteBg.loadImage(if (type == 1) robotObjMapInfoBeforeUpdateModel?.robotMapPicUrl else robotObjMapInfoBeforeUpdateModel?.robotObjMapPicUrl) {
            placeholder(com.teldatro.lib_common.R.drawable.nopicture)
            error(com.teldatro.lib_common.R.drawable.nopicture)
        }
        // A null model sets both ids to null, which the edit button then sends as -200.
        mapObjId = robotObjMapInfoBeforeUpdateModel?.robotObjMapId
        mapId = robotObjMapInfoBeforeUpdateModel?.robotMapId
        mapName = robotObjMapInfoBeforeUpdateModel?.name ?: ""
        this.title = mapName.ifEmpty { getString(R.string.str_map_name) }
    }

    override fun getRobotObjMapInfoBeforeUpdateError(errorMessage: String?) {
        // A null message shows nothing; otherwise the server message is mapped through
        // ServerResponseUtil before the toast.
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    override fun getEnterpriseRobotCheckAlgoListSuccess(data: MutableList<SupportAlgorithm>?) {
        // Copies into a fresh list; a null response resets it to empty, which disables editing.
        supportAlgorithmList = data?.toMutableList() ?: mutableListOf()
    }

    override fun getEnterpriseRobotCheckAlgoListError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitMapInfo(submitMapInfoSuccessEvent: SubmitMapInfoSuccessEvent) {
        finish()
    }
}
