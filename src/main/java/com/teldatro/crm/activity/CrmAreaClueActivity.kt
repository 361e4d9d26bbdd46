/*
 * Shows a paged list of clues of one of two kinds, picked by the intent extra, narrowed by a
 * search box and by a right-hand drawer of filters: industry, clue level, communication status,
 * source, a date range, and province and city. Filter choices are kept in fields, set by pickers
 * started for a result, by date dialogs and by address dialogs, and are read together when a
 * request is built. requestDataRefresh and loadMoreData pass them to the presenter. For kind 0 the
 * user's info is fetched first, and getUserInfo fills the default province and city and then calls
 * requestDataRefresh again. Results arrive in getList, which posts a handler message so that
 * handlerLocalMessage can hand the page to the adapter, either as a refresh or as a further page.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.OkHttpRequest
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmMyClueListAdapter
import com.teldatro.crm.dialog.CrmAddressSelectDialog
import com.teldatro.crm.iview.ICrmAreaClueView
import com.teldatro.crm.presenter.CrmAreaCluePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAreaCityInfo
import com.teldatro.model.crm.CrmAreaProvinceInfo
import com.teldatro.model.crm.CrmMyClueData
import com.teldatro.model.crm.CrmMyClueInfo
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.SweetYMDHMDialog

/**
 * 区域线索列表
 */
class CrmAreaClueActivity : BaseRefreshMvpActivity<ICrmAreaClueView, CrmAreaCluePresenter>(), ICrmAreaClueView {
	
	/**
	 * Each change of its text is copied into mSearchContent, but a search only starts on the send
	 * action or Enter.
	 */
	private lateinit var crmSearchEdittext: XEditText    //搜索框
	private lateinit var imgClueFilter: ImageView    //筛选图标
	private lateinit var recyclerview: RecyclerView
	private lateinit var clueLlFilterArea: LinearLayout    //过滤抽屉区域
	private lateinit var clueDrawerLayout: DrawerLayout
	private lateinit var imgCloseDrawView: ImageView    //关闭过滤器抽屉
	private lateinit var llSelectIndustry: LinearLayout    //选择行业
	private lateinit var startTime: TextView    //开始时间
	private lateinit var endTime: TextView    //结束时间
	private lateinit var llSelectClueLevel: LinearLayout    //选择线索等级
	private lateinit var llSelectCommunicationLevel: LinearLayout    //选择沟通情况
	private lateinit var llSelectClueFrom: LinearLayout    //选择线索来源
	private lateinit var tvProvince: TextView    //选择省
	private lateinit var tvCity: TextView    //选择市
	private lateinit var btnReset: Button    //重置按钮
	private lateinit var btnCommit: Button        //确定按钮
	private lateinit var tvIndustry: TextView    //选择行业
	private lateinit var tvClueLevel: TextView    //选择线索等级
	private lateinit var tvCommunicationStatus: TextView    //选择沟通情况
	private lateinit var tvClueFrom: TextView// 选择线索来源
	private lateinit var ivBack: ImageView //返回
	private lateinit var tvTitle: TextView //标题
	
	/**
	 * Both date dialogs are created in initViews, and the `!!` calls in dealClickAction rely on
	 * that having run.
	 */
	private var mStartTimeDialog: SweetYMDHMDialog? = null
	private var mEndTimeDialog: SweetYMDHMDialog? = null
	/**
	 * The province picked in the province dialog; the city picker refuses to open while this is
	 * null.
	 */
	private var mProvinceBean: CrmAreaProvinceInfo? = null
	
	private var mAdapter: CrmMyClueListAdapter? = null
	
	private var userInfo: CrmCustomerInfo? = null
	/**
	 * The filter ids start at -1, and Reset puts them back to -1; onActivityResult also falls back
	 * to -1 when a picker returns no "nameId".
	 */
	private var mIndustryId: Int = -1
	// 线索等级
	private var mClueLevelId: Int = -1
	//沟通情况
	private var mCommunicationStatusId: Int = -1
	// 线索来源
	private var mClueFromId: Int = -1
	
	/**
	 * The last page of records from getList, kept here so that handlerLocalMessage can read it
	 * after the handler message is delivered.
	 */
	private var mList: List<CrmMyClueInfo>? = null
	
	private val mDataList = ArrayList<CrmMyClueInfo>()
	
	/**
	 * Updated on every keystroke, so any later refresh, such as one from the filter drawer, also
	 * carries the current search text.
	 */
	private var mSearchContent = ""
	
	/**
	 * Read from the intent. It picks the title, decides whether user info is fetched before the
	 * first request, and is sent both to the server and to the detail screen.
	 */
	private var mClueType = 0 //0 为公司线索， 1为线索海
	
	
	override fun provideContentViewId(): Int {
		return R.layout.activity_area_clue
	}
	
	override fun createPresenter(): CrmAreaCluePresenter {
		return CrmAreaCluePresenter()
	}
	
	override fun getIntentData(bundle: Bundle) {
	
	}
	
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		return true
	}
	
	override fun onResume() {
		super.onResume()
		// The result is set to OK on each resume, so the caller receives OK whenever this screen
		// has been shown and then closes.
		setResult(Activity.RESULT_OK)
	}
	
	override fun initViews() {
		super.initViews()
		// tvTitle is bound in addEvents, so addEvents must already have run, or this lateinit
		// access throws.
		mClueType = intent.getIntExtra("INTENT_CRM_INT_CLUE_TYPE", 0)
		if (mClueType == 0) {
			tvTitle.text = getString(R.string.crm_area_clue)
		} else {
			tvTitle.text = getString(R.string.crm_clue_sea)
		}
		val linearLayoutManager = LinearLayoutManager(mContext)
		mAdapter = CrmMyClueListAdapter(this, object : CrmMyClueListAdapter.IClickListener {
			override fun onItemClick(clueId: Int) {
				val intent = Intent(this@CrmAreaClueActivity, CrmAreaClueDetailActivity::class.java)
				intent.putExtra("cluingId", clueId)
				intent.putExtra("INTENT_CRM_INT_CLUE_TYPE", mClueType)
				// Request code 700 is matched in onActivityResult, where the clue returned by the
				// detail screen is removed from the list.
				startActivityForResult(intent, 700)
			}
		})
		recyclerview.layoutManager = linearLayoutManager
		recyclerview.adapter = mAdapter
		setRefresh(true, REFRESH_DELAY)
		clueLlFilterArea.isClickable = true
		ivBack.setOnClickListener { v -> finish() }
		//时间选择
		mStartTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
			override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
				// Month and day are not zero-padded, so single-digit values produce single-digit
				// fields in the label and in the request.
				val options = "$year-$month-$date"
				// A start date later than today is refused, and the label keeps its earlier value.
				if (TimeUtil.isOverToday(options)) {
					ToastUtil.showToast(mContext, R.string.str_can_not_over_today)
					mStartTimeDialog?.dismiss()
					return
				} else {
					
					// The start is checked against the end only once an end date exists. Slashes
					// are turned into dashes on both sides so that both strings have the same
					// format.
					if (!StringUtils.isEmpty(endTime.text)) {
						val s = options.replace("/", "-")
						val e = endTime.text.toString().replace("/", "-")
						if (!TimeUtil.isCorrectTimePeriod(s, e)) {
							ToastUtil.showToast(mContext, R.string.start_end_date_compare)
							mStartTimeDialog?.dismiss()
							return
						}
					}
					startTime.text = options
					mStartTimeDialog?.dismiss()
				}
			}
			
			override fun cancel() {
				mStartTimeDialog?.dismiss()
			}
		}, 1)
		
		mEndTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
			override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
				// The end date is checked only against the start date, not against today.
				val options = "$year-$month-$date"
				if (!StringUtils.isEmpty(startTime.text)) {
					val s = startTime.text.toString().replace("/", "-")
					val e = options.replace("/", "-")
					if (!TimeUtil.isCorrectTimePeriod(s, e)) {
						ToastUtil.showToast(mContext, R.string.start_end_date_compare)
						mEndTimeDialog?.dismiss()
						return
					}
				}
				endTime.text = options
				mEndTimeDialog?.dismiss()
			}
			
			override fun cancel() {
				mEndTimeDialog?.dismiss()
			}
		}, 1)
		presenter?.initialize()
	
	}
	
	
	override fun requestDataRefresh() {
		// Resetting to page 1 makes getList send TAG_REFRESH_COMPLETE, so the adapter's list is
		// replaced and not extended.
		PAGE_NUM = 1
		// Company clues (type 0) need the user's areas first. getUserInfo stores userInfo, sets
		// province and city, and calls back here, this time taking the else branch.
		if (userInfo == null && mClueType == 0) {
			presenter?.getUserInfo(this)
		} else {
			// A chosen day d is widened to "d 00:00:00" through "d 23:59:59", so both ends of the
			// range include the whole day. An empty label sends an empty string.
			val timeStart = if (StringUtils.isEmpty(startTime.text.toString())) "" else {
				startTime.text.toString().replace("/", "-") + " 00:00:00"
			}
			val timeEnd = if (StringUtils.isEmpty(endTime.text.toString())) "" else {
				endTime.text.toString().replace("/", "-") + " 23:59:59"
			}
			
			presenter?.getPoolClueList(this, this, mIndustryId, timeStart, timeEnd, mClueLevelId, mCommunicationStatusId, mClueFromId, PAGE_SIZE, PAGE_NUM, mClueType, mSearchContent, province = province, city = city)
		}
	}
	
	override fun loadMoreData() {
		// The page is advanced before the request is sent. If the request fails, getErrorList
		// steps it back so the same page can be asked for again.
		PAGE_NUM++
		val timeStart = if (StringUtils.isEmpty(startTime.text.toString())) "" else {
			startTime.text.toString().replace("/", "-") + " 00:00:00"
		}
		val timeEnd = if (StringUtils.isEmpty(endTime.text.toString())) "" else {
			endTime.text.toString().replace("/", "-") + " 23:59:59"
		}
		
		presenter?.getPoolClueList(this, this, mIndustryId, timeStart, timeEnd, mClueLevelId, mCommunicationStatusId, mClueFromId, PAGE_SIZE, PAGE_NUM, mClueType, mSearchContent, province = province, city = city)
	}
	
	override fun addEvents() {
		// Views are bound here and not in initViews, so everything that uses them depends on this
		// running first.
		crmSearchEdittext = findViewById(R.id.crm_search_edittext)
		imgClueFilter = findViewById(R.id.clue_filter)
		recyclerview = findViewById(R.id.recyclerview)
		clueLlFilterArea = findViewById(R.id.clue_ll_filter_area)
		clueDrawerLayout = findViewById(R.id.clue_drawer_layout)
		imgCloseDrawView = findViewById(R.id.img_close_draw_view)
		llSelectIndustry = findViewById(R.id.ll_select_industry)
		startTime = findViewById(R.id.start_time)
		endTime = findViewById(R.id.end_time)
		llSelectClueLevel = findViewById(R.id.ll_select_clue_level)
		llSelectCommunicationLevel = findViewById(R.id.ll_select_communication_level)
		llSelectClueFrom = findViewById(R.id.ll_select_clue_from)
		tvProvince = findViewById(R.id.tv_province)
		tvCity = findViewById(R.id.tv_city)
		btnReset = findViewById(R.id.btn_reset)
		btnCommit = findViewById(R.id.btn_commit)
		tvIndustry = findViewById(R.id.tv_industry)
		tvClueLevel = findViewById(R.id.tv_clue_level)
		tvCommunicationStatus = findViewById(R.id.tv_communication_status)
		tvClueFrom = findViewById(R.id.tv_clue_from)
		ivBack = findViewById(R.id.iv_back)
		tvTitle = findViewById(R.id.tv_title)
		//右侧侧滑栏监听
		clueDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
			override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
			
			
			}
			
			override fun onDrawerOpened(drawerView: View) {
			
			
			}
			
			override fun onDrawerClosed(drawerView: View) {
			
			
			}
			
			override fun onDrawerStateChanged(newState: Int) {
			
			
			}
		})
		//搜索框文本改变监听
		crmSearchEdittext.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			
			}
			
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			
			
			}
			
			override fun afterTextChanged(s: Editable) {
				mSearchContent = s.toString()
				
			}
		})
		
		// An IME send action or an Enter key event starts a search. The pending search runnable is
		// removed and all OkHttp calls are cancelled first, so repeated presses inside 400 ms
		// result in one request.
		crmSearchEdittext.xEditText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
				KeyboardUtils.hideSoftKeyBoard(this, v)
				mHandler.removeCallbacks(searchThread)//先把前面的任务停下来
				OkHttpRequest.cancelAll()
				mHandler.postDelayed(searchThread, 400)
				
				return@OnEditorActionListener true
			}
			false
		})
		
		// Every view listed here is sent to dealClickAction, which tells them apart with when.
		setSomeOnClickListeners(*arrayOf(crmSearchEdittext, imgClueFilter, imgCloseDrawView, llSelectIndustry, startTime, endTime, llSelectClueLevel, llSelectCommunicationLevel, llSelectClueFrom, btnCommit, btnReset, tvProvince, tvCity))
		clueLlFilterArea.setOnClickListener(this)
		// setOnClickListener makes a view clickable, so the clickable flag is cleared again
		// afterwards.
		clueLlFilterArea.isClickable = false
	}
	
	/**
	 * Comma-joined short names sent with each request. They are filled from the user's areas,
	 * replaced by dialog picks, and emptied by Reset.
	 */
	private var province: String = ""
	private var city: String = ""
	override fun dealClickAction(v: View) {
		when (v) {
			//搜索框点击
			crmSearchEdittext                     -> {
			
			
			}
			//过滤器
			imgClueFilter                         -> {
				toggleRightSliding()
			}
			//关闭过滤器抽屉
			imgCloseDrawView                      -> {
				toggleRightSliding()
			}
			//选择行业
			llSelectIndustry                      -> {
				// The numbers 1 to 4 tell ClueDictSelectActivity which dictionary to list. Each
				// uses its own request code, so onActivityResult can tell which field to fill.
				getSelectView(1, INDUSTRY_REQUEST_CODE)
			}
			//开始时间
			startTime                             -> {
				mStartTimeDialog!!.show()
			}
			//结束时间
			endTime                               -> {
				
				mEndTimeDialog!!.show()
			}
			//选择线索等级
			llSelectClueLevel                     -> {
				
				getSelectView(2, CLUE_LEVEL_REQUEST_CODE)
			}
			//选择沟通情况
			llSelectCommunicationLevel            -> {
				
				getSelectView(3, COMMUNICATION_STATUS_REQUEST_CODE)
			}
			//选择线索来源
			llSelectClueFrom                      -> {
				
				getSelectView(4, CLUE_FROM_REQUEST_CODE)
				
			}
			//选择省
			tvProvince                            -> {
				// The province dialog is built once and then reused for every later click.
				if (crmProvinceSelectDialog == null) {
					crmProvinceSelectDialog = CrmAddressSelectDialog(this, 0, "",
							object : CrmAddressSelectDialog.CrmAdapterProvinceCallBack {
								override fun onItemClick(crmProvinceBeanProvince: CrmAreaProvinceInfo?) {
									mProvinceBean = crmProvinceBeanProvince
									tvProvince.text = crmProvinceBeanProvince?.shortName
									// A new province clears the city, because a city picked
									// earlier belongs to the previous province.
									tvCity.text = ""
									province = crmProvinceBeanProvince!!.shortName
									city = ""
								}
							}, null)
				}
				crmProvinceSelectDialog?.showDialog()
			}
			//选择市
			tvCity                                -> {
				// The city list depends on the chosen province, so a province has to be set both
				// in mProvinceBean and in the label.
				if (mProvinceBean != null && !StringUtils.isEmpty(tvProvince.text.toString())) {
					if (crmCitySelectDialog == null) {
						crmCitySelectDialog = CrmAddressSelectDialog(this, 1,
								mProvinceBean!!.shortName, null,
								object : CrmAddressSelectDialog.CrmAdapterCityCallBack {
									override fun onItemClick(crmProvinceBean: CrmAreaCityInfo?) {
										tvCity.text = crmProvinceBean?.shortName
										city = crmProvinceBean!!.shortName
									}
								})
						crmCitySelectDialog?.showDialog()
					} else {
						// The dialog already exists, so it is given the current province before it
						// is shown again. Otherwise it would keep the city list of the first
						// province.
						crmCitySelectDialog!!.setProvinceAndShow(mProvinceBean!!.shortName)
					}
				} else {
					ToastUtil.showToast(this, resources.getString(R.string.crm_province_select_first))
				}
			}
			//重置
			btnReset                              -> {
				// Reset clears the filter fields and labels but sends no request; the cleared
				// filters only take effect on the next commit or refresh. The search text and
				// mProvinceBean stay as they are.
				mIndustryId = -1
				mClueLevelId = -1
				mCommunicationStatusId = -1
				mClueFromId = -1
				tvIndustry.text = ""
				startTime.text = ""
				endTime.text = ""
				tvClueLevel.text = ""
				tvCommunicationStatus.text = ""
				tvClueFrom.text = ""
				tvProvince.text = ""
				tvCity.text = ""
				province = ""
				city = ""
				
			}
			//确定
			btnCommit                             -> {
				// Commit closes the drawer and reloads from page 1 with the current filters.
				toggleRightSliding()
				requestDataRefresh()
			}
			
		}
	}
	
	private var crmProvinceSelectDialog: CrmAddressSelectDialog? = null
	private var crmCitySelectDialog: CrmAddressSelectDialog? = null
	
	/**
	 * Opens the dictionary picker for the given type. The result arrives in onActivityResult under
	 * the given request code.
	 */
	private fun getSelectView(type: Int, code: Int) {
		val bundle = Bundle()
		bundle.putInt("type", type)
		readyGoForResult(ClueDictSelectActivity::class.java, code, bundle)
	}
	
	override fun onError(msg: String?) {
		var msg = msg
		// A missing message is replaced with the generic network failure text, and the refresh
		// indicator is stopped.
		if (null == msg) {
			msg = getString(R.string.internet_request_fail)
		}
		ToastUtil.showToast(this, msg)
		setRefresh(false)
	}
	
	override fun onRetry() {
	
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == INDUSTRY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// Each picker returns "nameId" for the filter and "name" for the label. data is
			// expected to be non-null when the result is OK.
			mIndustryId = data!!.getIntExtra("nameId", -1)
			val name = data.getStringExtra("name")
			tvIndustry.text = name
		} else if (requestCode == CLUE_LEVEL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			mClueLevelId = data!!.getIntExtra("nameId", -1)
			val name = data.getStringExtra("name")
			tvClueLevel.text = name
			
		} else if (requestCode == COMMUNICATION_STATUS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			mCommunicationStatusId = data!!.getIntExtra("nameId", -1)
			val name = data.getStringExtra("name")
			tvCommunicationStatus.text = name
		} else if (requestCode == CLUE_FROM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			mClueFromId = data!!.getIntExtra("nameId", -1)
			val name = data.getStringExtra("name")
			tvClueFrom.text = name
		} else if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
			// The detail screen may return the id of a clue. Only positive ids are looked up in
			// the adapter.
			val id = data?.getIntExtra("INTENT_CRM_INT_CLUE_ID", 0)
			id?.let {
				if (id > 0) {
					// indexOfFirst gives -1 when the clue is not in the loaded list, and in that
					// case nothing is removed.
					var position = mAdapter!!.list.indexOfFirst {
						it.id == id
					}
					if (position > -1) {
						mAdapter?.mList?.removeAt(position)
						mAdapter?.notifyItemRemoved(position)
						// The range notify makes the rows after the removed one bind again at
						// their new positions.
						mAdapter?.notifyItemRangeChanged(position, mAdapter!!.mList.size)
					}
				}
			}
			
			// OK is passed back to this screen's caller whenever the detail screen returns OK.
			setResult(Activity.RESULT_OK)
		}
	}
	
	override fun handlerLocalMessage(message: Message?) {
		when (message?.what) {
			
			// A first page replaces the adapter's list, and the empty state is shown when the
			// adapter ends up with no items.
			TAG_REFRESH_COMPLETE -> {
				mAdapter?.refreshList(mList)
				mAdapter?.notifyDataSetChanged()
				enableRefresh(true, true)
				if (mAdapter?.itemCount == 0) {
					mStateView.showEmpty()
				} else {
					mStateView.showContent()
				}
			}
			
			// A later page is handed to setList, and the empty state is not checked here.
			TAG_LOAD_COMPLETE    -> {
				mAdapter?.setList(mList)
				mAdapter?.notifyDataSetChanged()
				enableRefresh(true, true)
			}
		}
	}
	
	/**
	 * Clears mDataList when isClear is set, then adds listData when it is non-empty. A null or
	 * empty list therefore only clears.
	 */
	private fun initSection(listData: List<CrmMyClueInfo>?, isClear: Boolean) {
		
		if (isClear) {
			mDataList.clear()
		}
		if (!ListUtils.isEmpty(listData)) {
			mDataList.addAll(listData!!)
		}
	}
	
	/**
	 * The refresh indicator stops first. The records are kept in mList, and a toast reports an
	 * empty page. The message sent is chosen by the current page: page 1 means refresh, any other
	 * page means load.
	 */
	override fun getList(clueModelList: CrmMyClueData?) {
		setRefresh(false)
		mList = clueModelList?.records
		if (ListUtils.isEmpty(mList)) {
			ToastUtil.showToast(this, R.string.no_data_yet)
		}
		mHandler.sendEmptyMessage(if (PAGE_NUM == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
		
	}
	
	override fun getErrorList(errMsg: String?) {
		setRefresh(false)
		// A failed later page takes PAGE_NUM back by one, so it never goes below 1.
		if (PAGE_NUM > 1) {
			PAGE_NUM--
		}
		mStateView.setEmptyWithMsg(R.string.internet_request_fail)
		
	}
	
	/**
	 * Comma-joined area names collected in getUserInfo; they become the starting province and city
	 * filters.
	 */
	private var defaultProvince = ""
	private var defaultCity = ""
	// 获取个人信息
	override fun getUserInfo(userInfo: CrmCustomerInfo?) {
		this.userInfo = userInfo
		if (!ListUtils.isEmpty(this.userInfo?.areaList)) {
			userInfo!!.areaList.forEach {
				defaultProvince += "${it.shortName},"
				it.childrenOther.forEach { c ->
					defaultCity += "${c.shortName},"
				}
			}
		}
		if (!StringUtils.isEmpty(defaultProvince)) {
			defaultProvince = defaultProvince.substring(0, defaultProvince.length - 1)
		}
		if (!StringUtils.isEmpty(defaultCity)) {
			defaultCity = defaultCity.substring(0, defaultCity.length - 1)
		}
		tvProvince.text = defaultProvince
		tvCity.text = defaultCity
		province = defaultProvince
		city = defaultCity
		requestDataRefresh()
	}
	
	/**
	 * Kept as a field so that removeCallbacks can find and cancel the same Runnable instance that
	 * postDelayed queued.
	 */
	private val searchThread = Runnable {
		requestDataRefresh()
	}
	
	/**
	 * Opens the end-side drawer, or closes it if it is already open. Both the filter icon and the
	 * close icon use this.
	 */
	private fun toggleRightSliding() {
		if (clueDrawerLayout.isDrawerOpen(Gravity.END)) {
			clueDrawerLayout.closeDrawer(Gravity.END)
		} else {
			clueDrawerLayout.openDrawer(Gravity.END)
		}
	}
	
	companion object {
		/**
		 * Handler message codes sent by getList and read by handlerLocalMessage.
		 */
		private const val TAG_REFRESH_COMPLETE = 0x1003
		private const val TAG_LOAD_COMPLETE = 0x1004
		
		/**
		 * Request codes for the four pickers. They differ from the 700 used for the detail screen.
		 */
		private const val INDUSTRY_REQUEST_CODE = 100
		private const val CLUE_LEVEL_REQUEST_CODE = 200
		private const val COMMUNICATION_STATUS_REQUEST_CODE = 300
		private const val CLUE_FROM_REQUEST_CODE = 400
		
		private const val PAGE_SIZE = 10
		/**
		 * Being in the companion object, the current page is shared by every instance of this
		 * activity, not kept per screen.
		 */
		private var PAGE_NUM = 1
	}
	
	
}
