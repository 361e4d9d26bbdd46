/*
 * Shows a paged list of exhibits fetched through MainPresenter, and sends the user to the camera,
 * record, goods-library and result screens. provideViewBindingView builds both view bindings.
 * initViews then wires the adapter to the list and starts the first refresh. pageNumber is shared
 * by requestDataRefresh, which resets it to 1, loadMoreData, which raises it, and msgFailure,
 * which lowers it again. Results come back through getExhibitList. Each camera entry point first
 * requests media or storage permissions plus camera, and opens ThanCameraActivity only if they are
 * granted.
 */
package com.teldatro.lib_display_than.activity

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.StandardListAdapter
import com.teldatro.lib_display_than.databinding.ActivityThanMainBinding
import com.teldatro.lib_display_than.event.DisplayRefreshEvent
import com.teldatro.lib_display_than.iview.IMainView
import com.teldatro.lib_display_than.presenter.MainPresenter
import com.teldatro.lib_display_than.widget.DisplayTypeDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.display.ExhibitBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThanMainActivity : BaseRefreshMvpActivity<IMainView, MainPresenter>(), IMainView {
    private lateinit var binding: ActivityThanMainBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: StandardListAdapter
    /**
     * One-based number of the page most recently requested, so a failed load-more can step back to
     * it.
     */
    private var pageNumber: Int = 1
    private var pageSize: Int = 10
    private var mDisplayTypeDialog: DisplayTypeDialog? = null


    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun provideViewBindingView(): View {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding = ActivityThanMainBinding.inflate(layoutInflater)
        // The pull-to-refresh views are looked up inside the same inflated root, so this needs
        // binding to be assigned first.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Android 13
        binding.rlGoCamera.setOnClickListener {

            // From API 33 (TIRAMISU) the granular READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
            // permissions are requested; older versions ask for external storage read and write.
            // CAMERA is requested in both cases.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            }
            // RxPermissions emits one Boolean here, true only if every requested permission was
            // granted.
            RxPermissions(this).request(*permissions)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        val bundle = Bundle()
                        // true marks a capture that starts with no existing item; the list-item
                        // path below sends false together with an id.
                        bundle.putBoolean("boolean", true)
                        readyGo(ThanCameraActivity::class.java, bundle)
                    } else {
                        ToastUtil.showToast(mContext, R.string.no_permission_r_w)//没有读写权限
                    }
                }


        }
        binding.ivTopAdd.setOnClickListener {
            // A new dialog is built on each tap. Position 0 starts the permission-checked camera
            // flow, 1 opens the records and 2 opens the goods library; any other position does
            // nothing.
            mDisplayTypeDialog = DisplayTypeDialog(this, object : DisplayTypeDialog.CallBack {
                override fun onCallBackType(position: Int) {
                    when (position) {
                        0 -> {
                            //跳转到拍照页面
                            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.CAMERA
                                )
                            } else {
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                )
                            }
                            RxPermissions(this@ThanMainActivity).request(*permissions)
                                .subscribe { aBoolean ->
                                    if (aBoolean!!) {
                                        val bundle = Bundle()
                                        bundle.putBoolean("boolean", true)
                                        readyGo(ThanCameraActivity::class.java, bundle)
                                    } else {
                                        ToastUtil.showToast(
                                            mContext,
                                            R.string.no_permission_r_w
                                        )//没有读写权限
                                    }
                                }
                        }

                        1 -> {
                            //跳转到记录页面
                            readyGo(ThanRecordActivity::class.java)
                        }

                        2 -> {
                            //跳转到商品库
                            readyGo(ThanGoodsLibActivity::class.java)
                        }
                    }
                }

            })
            // The dialog is shown anchored below the add icon.
            mDisplayTypeDialog?.showAsDropDown(binding.ivTopAdd)

        }
    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * When a DisplayRefreshEvent is received on the main thread, the list is refreshed the same
     * way as on first load; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DisplayRefreshEvent?) {
        if (event != null) {
            setRefresh(true)
        }
    }


    override fun initViews() {
        super.initViews()

        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        // The adapter receives the screen metrics and two callbacks that take an item id. The
        // first opens ThanStandardResultActivity for that id. The second requests permissions and,
        // if they are granted, opens the camera with that id.
        adapter = StandardListAdapter(this, screen, {
            val bundle = Bundle()
            bundle.putInt("id", it)
            readyGo(ThanStandardResultActivity::class.java, bundle)
        }, {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            }
            RxPermissions(this).request(*permissions)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        val bundle = Bundle()
                        bundle.putInt("id", it)
                        bundle.putBoolean("boolean", false)

                        readyGo(ThanCameraActivity::class.java, bundle)
                    } else {
                        ToastUtil.showToast(mContext, R.string.no_permission_r_w)//没有读写权限
                    }
                }

        })
        pullRefreshBinding.recycleview.adapter = adapter
        // Triggers the first page load as soon as the list is wired.
        setRefresh(true)
    }


    override fun onRetry() {

    }


    /**
     * On a refresh the adapter is cleared before setList. An empty result shows the rlGoCamera
     * prompt and hides the list; otherwise the list is shown and the prompt hidden. On a load-more
     * nothing is cleared and visibility stays as it was.
     */
    override fun getExhibitList(list: MutableList<ExhibitBean>?, isRefresh: Boolean) {
        setRefresh(false)
        if (isRefresh) {
            adapter.clearList()
            if (ListUtils.isEmpty(list)) {
                binding.rlGoCamera.visibility = View.VISIBLE
                pullRefreshBinding.smartRefreshLayout.visibility = View.GONE


            } else {
                binding.rlGoCamera.visibility = View.GONE
                pullRefreshBinding.smartRefreshLayout.visibility = View.VISIBLE

            }
        }
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    override fun msgFailure(message: String?) {
        setRefresh(false)
        // Undoes the increment from loadMoreData: if loading page 3 fails, pageNumber goes back to
        // 2. A failed refresh leaves it at 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, message)
    }

    override fun dealClickAction(v: View) {
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getExhibitList(this, pageNumber, pageSize, true)
    }

    override fun loadMoreData() {
        pageNumber++
        presenter.getExhibitList(this, pageNumber, pageSize, false)
    }

    /**
     * Read again on each access: the WindowManager's default display fills a fresh DisplayMetrics.
     */
    private val screen: DisplayMetrics
        get() {
            val windowService = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            windowService.defaultDisplay.getMetrics(outMetrics)
            return outMetrics
        }

}
