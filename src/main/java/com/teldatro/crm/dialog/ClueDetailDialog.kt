/*
 * Shows a paged, sortable table of clue statistics per user inside a bottom sheet. setData must
 * run before the content view is built, because initContentView draws the table and attaches the
 * header, close and load-more listeners only when a column list is present. Header clicks and
 * load-more both call getData, which requests one page using the shared sort column, sort
 * direction, type and page number. Page 1 results replace the columns and rows, later pages are
 * appended to mRecords, and each success redraws the whole table through setNewData.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.R
import com.teldatro.crm.databinding.DialogClueDetailBinding
import com.teldatro.model.crm.ClueDetailDataModel
import com.teldatro.model.crm.ClueDetailRecords
import com.teldatro.model.crm.DictListModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment
import com.teldatro.widget.tabview.TableGroupLayout
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.base.ITableHeader
import com.teldatro.widget.tabview.entity.TableGroupContentEntity
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity
import com.socks.library.KLog

class ClueDetailDialog(private val activity: Activity,val httpCycleContext: HttpCycleContext) : TeldatroBottomSheetNoTitleDialogFragment() {
		
		private lateinit var viewBinding:DialogClueDetailBinding
		
		private var mDictList: List<DictListModel>? = null
		private var mRecords: List<ClueDetailRecords>? = null
		private var mSortName = "0"  // 列名
		/**
		 * Holds 2 or 1: a header shows indicator 0 for 2 and 1 for any other value, and
		 * onHeaderItemClick maps those indicators back the same way.
		 */
		private var mSortType = 2 //默认2
		private var pageSize = 10; //默认分页数量10条
		private var pageNum = 1; //当前页
		/**
		 * Passed unchanged to every request; only setData assigns it.
		 */
		private var mType = 0// 统计类型
		
		private var tableGroupHeaderEntityList: MutableList<ITableHeader>?=null
		private var tableContentList: MutableList<ITableContent>?=null
		
		override fun getViewBindingView(): View {
				viewBinding = DialogClueDetailBinding.inflate(layoutInflater)
				return viewBinding.root
		}
		
		override fun initContentView() {
				viewBinding.tvTitle.text=getString(R.string.str_clue_detail)
				// Without a prior setData the dialog shows only its title, with no table and no
				// listeners, so the close button and load-more do nothing.
				if (mDictList == null) return
				
				// A column gets indicator -1 unless its value equals mSortName; for example, with
				// mSortName "3" and mSortType 2, the column whose value is "3" shows 0 and every
				// other column shows -1.
				tableGroupHeaderEntityList = mutableListOf()
				tableContentList = mutableListOf()
				//表头
				mDictList?.forEach { it ->
						tableGroupHeaderEntityList!!.add(
								TableGroupHeaderEntity(it?.dname,true, if (mSortName==it?.value) if(mSortType==2)0 else 1 else -1)
						)
				}
				//表格
				mRecords?.let { it ->
						it.forEach { records ->
								val rowDataList: MutableList<ITableContent> = mutableListOf()
								val contentEntity = TableGroupContentEntity()
								// Each count becomes one cell tagged with the row's username, and
								// a null count is shown as "0"; a record with a null countList
								// yields a row with no cells.
								records.countList?.forEach {
										rowDataList.add(
												TableGroupContentEntity(
														records.username,
														if (it?.toString() == null) "0" else it?.toString()
												)
										)
								}
								contentEntity.setRowDataList(rowDataList,records.username)
								tableContentList?.add(contentEntity)
						}
				}
				
				viewBinding!!.tabGroupLayout.setHeaderData(tableGroupHeaderEntityList,activity)
				viewBinding!!.tabGroupLayout.headerTitle = getString(R.string.crm_contract_head)//设置头
				viewBinding!!.tabGroupLayout.setHeaderTitleTextSize(15)
				viewBinding!!.tabGroupLayout.setHeaderTitleTextColor(
						ContextCompat.getColor(
								activity,
								R.color.color_FF333333
						)
				)
				val adapter = TableGroupContentAdapter()
				viewBinding!!.tabGroupLayout.setContentAdapter(adapter)
				viewBinding!!.tabGroupLayout.refreshContentData(tableContentList)
				
				viewBinding!!.tabGroupLayout.setOnTableClickListener(object :
						TableGroupLayout.OnTableClickListener {
						// Indicator 0 selects sort type 2 and indicator 1 selects 1; any other
						// indicator keeps the previous direction but still switches the sort
						// column.
						override fun onHeaderItemClick(index: Int, sortTypeText: Int) {
								when (sortTypeText) {
										0 -> {
												mSortType = 2
										}
										1 -> {
												mSortType = 1
										}
										else ->{}
								}
								mSortName = mDictList!![index].value
								//请求数据
								pageNum=1
								viewBinding.smartRefreshLayout.setEnableLoadMore(true)
								getData(pageNum,pageSize,mType)
						}
						
						override fun onHeaderTitleClick() {
						
						}
				})
				viewBinding.ivClose.setOnClickListener {
						dismiss()
				}
				
				//上拉加载
				viewBinding.smartRefreshLayout.setEnableRefresh(false) // 禁用下拉刷新
				viewBinding.smartRefreshLayout.setOnLoadMoreListener{
						// The field is raised before the request, and the error callbacks step it
						// back so the same page is requested again.
						pageNum++
						getData(pageNum,pageSize,mType)
				}
		}
		
		
		/**
		 * Only stores values and does not redraw; mSortType keeps its current value.
		 */
		fun setData(dataModel: ClueDetailDataModel,type:Int,sortName:String) {
				mDictList=dataModel.dictList
				mRecords = dataModel.data.records
				pageNum=1
				mType=type
				mSortName=sortName
		}
		
		/**
		 * The pageNum parameter shadows the field, so the callbacks test the requested page, and
		 * the field is written only on failure.
		 */
		fun getData(pageNum:Int,pageSize:Int,type:Int){
				CrmApi.getInstance().getCluingDetailForUserCodes(CrmParamSet.getCluingDetailForUserCodes(httpCycleContext,mSortName,mSortType,type,pageNum,pageSize),object :OnResponseCallback<ClueDetailDataModel>(){
						override fun onSuccess(data: ClueDetailDataModel?) {
								super.onSuccess(data)
								viewBinding.smartRefreshLayout.finishLoadMore()
								data?.let {
										if(pageNum==1){
												mDictList = it.dictList
												mRecords = emptyList()
												mRecords = it.data.records
												setNewData(mDictList!!,mRecords!!)
										}else {
												// An empty later page ends paging: a toast appears
												// and load-more stays off until a header click turns
												// it back on.
												if(it.data.records.isEmpty()){
														ToastUtil.showToast(activity, activity.getString(R.string.x_recycler_more_not))
														viewBinding.smartRefreshLayout.setEnableLoadMore(false)
												}else{
														KLog.d("ClueDetailDialog","当前mRecords.size:"+mRecords?.size)
														// Each page is appended, so 10 rows plus a page of
														// 10 gives 20, and the full list is redrawn.
														mRecords = mRecords?.plus(it.data.records)
														KLog.d("ClueDetailDialog","叠加mRecords.size:"+mRecords?.size)
														setNewData(mDictList!!,mRecords!!)
														
												}
												
										}
								}
						}
						
						override fun onSuccessError(stat: Stat?) {
								super.onSuccessError(stat)
								viewBinding.smartRefreshLayout.finishLoadMore()
								// A failed page 3 leaves the field at 2, so the next load-more
								// asks for page 3 again; a failed page 1 is left as it is.
								if (pageNum > 1) this@ClueDetailDialog.pageNum = pageNum - 1
						}
						
						override fun onFailure(errorCode: Int, msg: String?) {
								super.onFailure(errorCode, msg)
								viewBinding.smartRefreshLayout.finishLoadMore()
								if (pageNum > 1) this@ClueDetailDialog.pageNum = pageNum - 1
						}
				})
		}
		/**
		 * Rebuilds headers and rows from scratch with the same rules as initContentView, using the
		 * current mSortName and mSortType, and attaches a fresh adapter.
		 */
		private fun setNewData(dictList: List<DictListModel>, records: List<ClueDetailRecords>) {
				tableContentList = mutableListOf()
				tableGroupHeaderEntityList = mutableListOf()
				
				dictList?.forEach { it ->
						tableGroupHeaderEntityList!!.add(
								TableGroupHeaderEntity(
										it?.dname,
										true,
										if (mSortName == it?.value) if (mSortType == 2) 0 else 1 else -1
								)
						)
				}
				
				records?.let {
						it.forEach { records ->
								val rowDataList: MutableList<ITableContent> = mutableListOf()
								val contentEntity = TableGroupContentEntity()
								records.countList?.forEach {
										rowDataList.add(
												TableGroupContentEntity(
														records.username,
														if (it?.toString() == null) "0" else it?.toString()
												)
										)
								}
								contentEntity.setRowDataList(rowDataList,records.username)
								tableContentList?.add(contentEntity)
						}
				}
				viewBinding!!.tabGroupLayout.setHeaderData(tableGroupHeaderEntityList,activity)
				viewBinding!!.tabGroupLayout.headerTitle = getString(R.string.crm_contract_head)//设置头
				viewBinding!!.tabGroupLayout.setHeaderTitleTextSize(15)
				viewBinding!!.tabGroupLayout.setHeaderTitleTextColor(ContextCompat.getColor(activity,
						R.color.color_FF333333))
				val adapter = TableGroupContentAdapter()
				viewBinding!!.tabGroupLayout.setContentAdapter(adapter)
				viewBinding!!.tabGroupLayout.refreshContentData(tableContentList)
		}
}
