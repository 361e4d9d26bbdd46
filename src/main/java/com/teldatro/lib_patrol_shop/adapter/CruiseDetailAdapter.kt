/*
 * Shows a shop-inspection detail list in a RecyclerView: category header rows, detail check-item
 * rows, and one trailing footer row that lists deduction rules. Each row's view type comes from
 * the item's viewHolderType, and the footer sits at index mList.size. Detail rows build a photo
 * grid and a rule list per bind, wire every button, and hand state changes, scoring, photo capture
 * and dialogs to CruiseModelUtils or to the ICruiseDetailActionCallback. Category rows collapse or
 * expand their error children through setShopDetailVisible. Setters such as setCruiseConfigSnap,
 * setIsTemplate, setOperate and setRuleDes only store values, so they must run before a rebind for
 * the rows to reflect them.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_common.databinding.ListItemTextLayoutBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopCategoryBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopDetailListBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.socks.library.KLog

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The activity goes to the base adapter as mActivity; shopId, shopName, checkType and callback are
 * copied into fields by the init block further down.
 */
class CruiseDetailAdapter(activity: FragmentActivity?, shopId:Int, shopName: String?, checkType:Int, callback: ICruiseDetailActionCallback?) :
  BaseRecyclerViewHolderAdapter<CruiseShopDBviewListObj, CruiseDetailAdapter.CruiseViewHolder>(activity) {
	val TAG = "CruiseDetailAdapter"
	/**
	 * Passed unchanged to CruiseModelUtils for state changes and photo actions.
	 */
	var configSnap: ConfigSnap? = null
	/**
	 * When false, every detail row runs disableOperate after binding, and the flag also goes into
	 * the more-operate dialog list.
	 */
	private var isOperate = true
	/**
	 * Forwarded as an Int to the title span builder, the widget updater and both photo actions.
	 */
	private var isTemplate = 0

	/**
	 * Handed to CruiseModelUtils.setSpanTitle when each detail title is built.
	 */
	private var checkKeyWords = ""
	/**
	 * deletePicIndex, currentPosition and cacheData are shared with the dialogs: each dialog is
	 * built once, and its click handler reads these fields, so each show must write them first.
	 */
	var deletePicIndex = -1
	var currentPosition = -1
	var cacheData: CruiseShopDBviewListObj? = null
	var isFromSuspendLink = false
	var mShopName: String? = null
	var callback: ICruiseDetailActionCallback? = null
	var shopId = 0
	/**
	 * Controls whether the AI entry shows, and is passed to the state-change, widget and
	 * picture-menu helpers.
	 */
	private var checkType = 0

	fun setCheckKeyWords(checkKeyWords: String) {
		this.checkKeyWords = checkKeyWords
	}

	fun setCruiseConfigSnap(_configSnap: ConfigSnap?) {
		configSnap = _configSnap
	}

	fun setIsTemplate(isTemplate: Int) {
		KLog.e(TAG, " setIsTemplate($isTemplate) ")
		this.isTemplate = isTemplate
	}

	fun setOperate(operate: Boolean) {
		isOperate = operate
	}

	/**
	 * Only the category and footer types get their own holders; every other type, including
	 * VIEW_TYPE_CHECK_LIST, VIEW_TYPE_CHECK_LIST_ERROR and VIEW_TYPE_INTROSPECTION, is inflated as
	 * a detail row.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseViewHolder {
		when (viewType) {
			VIEW_TYPE_CATEGORY -> {
				val binding: ItemCruiseShopCategoryBinding = ItemCruiseShopCategoryBinding
						.inflate(LayoutInflater.from(parent.context), parent, false)
				return CruiseCategoryViewHolder(binding)
			}
			VIEW_TYPE_FOOT -> {
				val listItemTextLayoutBinding: ListItemTextLayoutBinding = ListItemTextLayoutBinding
						.inflate(LayoutInflater.from(parent.context), parent, false)
				return CruiseRuleDescriptionViewHolder(listItemTextLayoutBinding)
			}
			else -> {
				val detailListBinding: ItemCruiseShopDetailListBinding = ItemCruiseShopDetailListBinding
						.inflate(LayoutInflater.from(parent.context), parent, false)
				return CruiseDetailViewHolder(detailListBinding)
			}
		}
	}

	override fun onBindViewHolder(holder: CruiseViewHolder, position: Int) {
		// Positions inside the list bind their item; the one extra position binds only if it is
		// the footer, and it gets a null item.
		if (position < mList.size) {
			holder.initData(mList[position], position, getItemViewType(position))
		} else {
			if (getItemViewType(position) == VIEW_TYPE_FOOT) {
				holder.initData(null, position, getItemViewType(position))
			}
		}
	}

	override fun getItemViewType(position: Int): Int {
		// Equivalent to position == mList.size. With 4 items, getItemCount is 5 and position 4 is
		// the footer.
		if (position + 1 == mList.size + 1) {
			return VIEW_TYPE_FOOT
		}
		val obj: CruiseShopDBviewListObj? = list[position]
		// An item with a null entry also falls back to the footer type, which shows the rule
		// descriptions rather than the item.
		return obj?.viewHolderType ?: VIEW_TYPE_FOOT
	}

	override fun getItemCount(): Int {
		return if (mList == null) {
			0
		} else {
			// The extra slot is the footer, so a non-null but empty list still shows one row.
			mList.size + 1
		}
	}

	/**
	 * Turns the rules the user marked as unfit into a change list and applies it. Marked rules get
	 * status -1, previously unfit rules that were left unmarked get status 1, and unchanged rules
	 * produce no entry.
	 */
	private fun operateUnfits(rulesAdapter: CruiseShopRulesChangeAdapter,
	                          data: CruiseShopDBviewListObj,
	                          mBinding: ItemCruiseShopDetailListBinding,
	                          position: Int) {
		KLog.i(TAG, "unfit choose count: ${rulesAdapter.unfitList.size}")
		val ssList: MutableList<CruiseRulesBo> = ArrayList<CruiseRulesBo>()
		// At least one rule must stay unmarked. For example, 3 rules with 3 marked shows the toast
		// and leaves unfit mode open.
		if (rulesAdapter.unfitList.size >= (data.rulesBoList?.size ?: 0)) {
			ToastUtil.showToast(mActivity as Context,mActivity?.getString(R.string.tips_at_least_one_rules))
			return
		}
		data.rulesBoList?.let {
			// Counts rules that keep status 0 and are not marked. For rules A(0), B(-1), C(1) with
			// only A marked, ssList is [A:-1, B:1] and reserveStatus is 0.
			var reserveStatus = 0
			for (bo in it) {
				var flag = false
				for (bo1 in rulesAdapter.unfitList) {
					if (bo1.ruleId == bo.ruleId) {
						flag = true
					}
				}
				if (flag) {
					val bo1 = CruiseRulesBo()
					bo1.ruleId = bo.ruleId
					bo1.status = -1
					ssList.add(bo1)
				} else if (bo.status == -1) {
					val bo1 = CruiseRulesBo()
					bo1.ruleId = bo.ruleId
					bo1.status = 1
					ssList.add(bo1)
				} else {
					if (bo.status == 0) {
						reserveStatus++
					}
				}
			}

            // An item with viewShopStatus 0 needs at least one status-0 rule left after the
            // change. Otherwise the toast shows, nothing is sent, and the edit layout stays open.
            if (data.viewShopStatus == 0 && reserveStatus < 1) {
	            ToastUtil.showToast(mActivity as Context, mActivity?.getString(R.string.tips_at_least_one_rules_error))
                return
            }
		}
		// Leaves unfit mode and swaps the edit bar back to the normal layout before the change
		// goes to the callback.
		rulesAdapter.setUnfitModel(false)
		mBinding.commonLayout.root.visibility = View.VISIBLE
		mBinding.unfitEditLayout.visibility = View.GONE
		if (callback != null) {
			KLog.i(TAG, "savePointsAction~")
			// The callback gets a read-only copy of ssList; the item's own rulesBoList is not
			// changed here.
			callback?.onDetailRulesChange(position, data, data.viewShopStatus, ssList.toList())
		}
	}

	/**
	 * isRules is always false from this adapter's radio buttons; checkType and configSnap are
	 * added from adapter state.
	 */
	private fun changeItemState(isRules: Boolean, position: Int, checkedId: Int, data: CruiseShopDBviewListObj) {
		KLog.i(TAG, "changeItemState : position: $position isRules:$isRules~")
		CruiseModelUtils.changeItemState(isRules, position, checkedId, checkType, data, configSnap, callback)
	}

	/**
	 * Full photo/description flow. The optional rule change list is copied into a new mutable list
	 * before it goes to CruiseModelUtils.
	 */
	fun gotoPhotoAction(data: CruiseShopDBviewListObj,
	                            position: Int,
	                            rulePosition: Int,
	                            description: String,
	                            destStatus: Int,
	                            photoList: ArrayList<CruiseShopParentListPic>,
	                            isAuto: Boolean, isFromCamera: Boolean = false, isRuleChecked: Boolean = false,
	                            _changeRuleList: List<CruiseRulesBo>? = null) {
		CruiseModelUtils.gotoPhotoAction(data, position, rulePosition, description, destStatus, photoList, callback,
			isTemplate, configSnap, isAuto, isFromCamera, isRuleChecked, _changeRuleList?.toMutableList())
	}

	/**
	 * Shortcut photo flow. It takes the same arguments as gotoPhotoAction but has no rule change
	 * list.
	 */
	private fun quickPhotoAction(data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String,
	                             destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>, isAuto: Boolean,
	                             isFromCamera: Boolean = false, isRuleChecked: Boolean = false) {
		KLog.i(TAG, "quickPhotoAction()~")
		CruiseModelUtils.quickPhotoAction(data, position, rulePosition, description, destStatus, photoList, callback,
			isTemplate, configSnap, isAuto, isFromCamera, isRuleChecked)
	}

	/**
	 * Read by the footer holder; a null or empty array hides the footer text.
	 */
	private var ruleDescriptions: Array<String>? = null

	fun setRuleDes(ruleDescriptions: Array<String>?) {
		this.ruleDescriptions = ruleDescriptions
	}

    /**
     * Maps 3, 2 and 1 to the today, yesterday and day-before-yesterday strings; any other value
     * returns an empty string.
     */
    fun getDateString(day: Int): String {
        var dateString = ""
        when (day) {
            3 -> dateString = mActivity.getString(R.string.today)
            2 -> dateString = mActivity.getString(R.string.yesterday)
            1 -> dateString = mActivity.getString(R.string.before_yesterday)
        }
        return dateString
    }

    /**
     * Only VIEW_TYPE_CHECK_LIST_ERROR items whose parentEvaluationId matches are hidden or shown,
     * and each one is redrawn on its own. Detail holders show hidden items at zero size.
     */
    fun setShopDetailVisible(parentEvaluationId: String, hide: Boolean) {
        for (i in mList.indices) {
            if (mList[i]!!.viewHolderType == VIEW_TYPE_CHECK_LIST_ERROR) {
                if (mList[i]!!.parentEvaluationId == parentEvaluationId) {
                    mList[i]!!.isHide = hide
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Styles a "done/total" counter: the part before the first slash and the slash itself are
     * scaled to 1.4×, and the leading number gets a colour for status 0, 1 or -1. For "3/10",
     * index 0 to 1 is sized and coloured, and index 1 to 2 is sized.
     */
    fun setSpannableString(viewShopStatus: Int, str: String?): SpannableString {
        val s: SpannableString = SpannableString(str)
        // The text must contain a slash, because every span end is taken from indexOf("/"). Empty
        // or null text is returned with no styling.
        if (!TextUtils.isEmpty(str)) {
            s.setSpan(RelativeSizeSpan(1.4f), 0, str!!.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            s.setSpan(RelativeSizeSpan(1.4f), str.indexOf("/"), str.indexOf("/") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            when (viewShopStatus) {
                0 -> s.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity as Context, R.color.color_FFFF1111)), 0, str.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                1 -> s.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity as Context, R.color.color_FF1CBB61)), 0, str.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                -1 -> s.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity as Context, R.color.main_text_yellow_color)), 0, str.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return s
    }

    /**
     * Requests the month's unqualified-problem id for a department and inspection item, and opens
     * the merge-problem screen with it.
     */
    fun getMonthUnqualified(deptId: String?, inspectionItemId: String?) {
        CruiseShopApi.getInstance().getMonthUnqualified(CruiseShopParamsSet.getMonthUnqualified(deptId, inspectionItemId), object : OnResponseCallback<String?>() {
            public override fun onSuccess(responseBody: String?) {
                try {
                    val jsonObject: JSONObject = JSONObject(responseBody)
                    val isError: Boolean = jsonObject.optBoolean("isError")
                    if (!isError) {
                        // The data value comes back wrapped in one extra character on each side,
                        // which substring strips. For example, "[123]" becomes "123".
                        val problemId: String? = jsonObject.optString("data")
                        val bundle: Bundle = Bundle()
                        bundle.putString("extra_id", problemId!!.substring(1, problemId.length - 1))
                        OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Server-side errors and transport failures both show the returned message as a toast.
            override fun onSuccessError(resultCode: String?, msg: String?) {
                super.onSuccessError(resultCode, msg)
                ToastUtil.showToast(mActivity as Context,msg)
            }

            public override fun onFailure(errorNo: Int, strMsg: String?) {
                super.onFailure(errorNo, strMsg)
                ToastUtil.showToast(mActivity as Context,strMsg)
            }
        })
    }

	/**
	 * Parses the string into the shopId field; a null argument keeps the current id.
	 */
	fun setShopId(_shopId: String?) {
		KLog.i(TAG, "setShopId(_shopId:$_shopId?)")
		if (_shopId != null) {
			shopId = _shopId.toInt()
		}
	}

	/**
	 * Detail-row holder. Each bind builds fresh photo and rule adapters and re-registers every
	 * click handler with the current item and position, so handlers from a recycled row never act
	 * on an old item.
	 */
	inner class CruiseDetailViewHolder(binding: ItemCruiseShopDetailListBinding) : CruiseViewHolder(binding.root) {

		var binding: ItemCruiseShopDetailListBinding
		/**
		 * Set by showMoreOperateDialog for use by the more-operate dialog listener.
		 */
		var cacheBinding: ItemCruiseShopDetailListBinding? = null
		var cacheRuleAdapter: CruiseShopRulesChangeAdapter? = null
		private var picMoreDialog: SimpleAlertDialog? = null
		private var simpleDialog: SimpleAlertDialog? = null
		/**
		 * The AI click handler clears this list before each records request.
		 */
		var cruiseExecuteDateList = mutableListOf<CruiseExecuteDate>()
		/**
		 * Created once per holder and reused across binds; addEvents and suspendLink rely on it
		 * being non-null.
		 */
		var aiExecuteDateAdapter: AiExecuteDateAdapter?
		init {
			this.binding = binding
			// The AI date list starts hidden and is shown only when the AI entry is expanded.
			binding.commonLayout.recycleAi.visibility = View.GONE
			aiExecuteDateAdapter = AiExecuteDateAdapter(mActivity, CruiseDetailAiExecuteDateCallback(this@CruiseDetailAdapter))
			binding.commonLayout.recycleAi.layoutManager = CruiseDetailLayoutManager(mActivity)
			binding.commonLayout.recycleAi.adapter = aiExecuteDateAdapter

		}

		/**
		 * Runs after updateWidget, so it overrides whatever that call made visible or enabled: it
		 * turns off rule edits, the photo button, score, count and money editing, and all three
		 * radio buttons.
		 */
		private fun disableOperate() {
			KLog.i(TAG, "disableOperate()~")
			binding.itemCruiseShopDetailRules.isEnabled = false
			binding.commonLayout.takePhotoIv.visibility = View.GONE
			binding.commonLayout.shopDetailScoreTv.isEnabled = false
			binding.commonLayout.scoreEditIv.visibility = View.GONE
			binding.commonLayout.scoreCountEdit.visibility = View.GONE
			binding.commonLayout.unfitRb.visibility = View.GONE
			binding.commonLayout.negativeRb.visibility = View.GONE
			binding.commonLayout.positiveRb.visibility = View.GONE
			binding.commonLayout.detailMoneyTv.isEnabled = false
			binding.commonLayout.moneyEditIv.visibility = View.GONE
		}

		/**
		 * Runs CruiseDetailSuspendLink.link in a coroutine on the main dispatcher. The coroutine
		 * lives in GlobalScope, so it is not tied to this holder's lifetime, and nothing runs if
		 * the AI adapter is null.
		 */
		fun suspendLink(startTime: String?, deviceId: Int) {
			aiExecuteDateAdapter?.run {
				GlobalScope.launch(block = { CruiseDetailSuspendLink(this@CruiseDetailViewHolder, this@CruiseDetailAdapter, startTime, deviceId).link() }, context = Dispatchers.Main)
			}

	  }

		override fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
			KLog.i(TAG, "initData~" + position + " showScore:" + dataInput?.showScore + " , scoreType:" + dataInput?.scoreType + " , repeatable:" + dataInput?.repeatable + " ,score:" + dataInput?.score + "," + dataInput?.viewShopId)
			KLog.i(TAG, "obj : " + System.identityHashCode(dataInput))
			dataInput?.let { data ->
				if (data.isHide) {
					val params = LinearLayout.LayoutParams(0, 0)
					params.setMargins(0, 0, 0, 0)
					binding.root.layoutParams = params
				} else {
					val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT)
					params.setMargins(0, 0, 0, 20)
					binding.root.layoutParams = params
				}
        // Resets the AI toggle, background, text colour and list on every bind, so a recycled row
        // never shows the previous item's expanded AI state.
        binding.aiPickUpIcon.setState(0,false)
        binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
        binding.commonLayout.contentSayTv.resources?.let { resources ->
            val color = resources.getColor(R.color.color_FF3C59FF)
            binding.tvAi.setTextColor(color)
        }
        binding.commonLayout.recycleAi.visibility = View.GONE
				CruiseModelUtils.setSpanTitle(binding, data, isTemplate, checkKeyWords, callback)
				// A new grid adapter per bind; its list is a copy of pictureList, and the click
				// callback captures this position and item.
				val photoGridWithIdAdapter = PhotoGridWithIdAdapter(mActivity as FragmentActivity, false, 0, true,
						CruiseDetailPhotoGridClickCallback(this@CruiseDetailAdapter, this@CruiseDetailViewHolder, position, data))
				binding.commonLayout.photoListGridView.adapter = photoGridWithIdAdapter
				if (!ListUtils.isEmpty(data.pictureList)) {
					binding.commonLayout.photoListGridView.visibility = View.VISIBLE
					photoGridWithIdAdapter.list = ArrayList()
					data.pictureList?.forEach {
						photoGridWithIdAdapter.list.add(it)
					}
					photoGridWithIdAdapter.notifyDataSetChanged()
				} else {
					binding.commonLayout.photoListGridView.visibility = View.GONE
				}
				// The second flag is true unless scoreType parses to 2; a null scoreType also
				// gives true.
				val rulesAdapter = CruiseShopRulesChangeAdapter(
						data.detailEditable, data.scoreType?.toInt() != 2, data,
						mActivity
				)

				rulesAdapter.setCallBack(CruiseDetailRulesCheckCallback(rulesAdapter, this@CruiseDetailViewHolder,
						this@CruiseDetailAdapter, data, position, photoGridWithIdAdapter))

				binding.itemCruiseShopDetailRules.adapter = rulesAdapter

				if (!ListUtils.isEmpty(data.rulesBoList)) {
					binding.itemCruiseShopDetailRules.visibility = View.VISIBLE
					rulesAdapter.setList(data.rulesBoList)
					rulesAdapter.notifyDataSetChanged()
				} else {
					binding.itemCruiseShopDetailRules.visibility = View.GONE
				}
				// Click handlers must be attached after both adapters exist, because several
				// handlers copy the photo adapter's list or act on the rules adapter.
				addEvents(binding, data, position, photoGridWithIdAdapter, rulesAdapter, aiExecuteDateAdapter!!)
				// Priority 1, 2 and 3 choose the low, middle and high icon; any other value hides
				// the icon.
				when (data.priority) {
					1 -> {
						binding.ivPriority.visibility = View.VISIBLE
						binding.ivPriority.setImageResource(R.drawable.ico_priority_low)
					}
					2 -> {
						binding.ivPriority.visibility = View.VISIBLE
						binding.ivPriority.setImageResource(R.drawable.ico_priority_middle)
					}
					3 -> {
						binding.ivPriority.visibility = View.VISIBLE
						binding.ivPriority.setImageResource(R.drawable.ico_priority_high)
					}
					else -> binding.ivPriority.visibility = View.GONE
				}
				// The AI entry is only shown for AI-related items when checkType is 1
				if (data.isRelateAi == 1) {
          if (checkType == 1){
            binding.llAi.visibility = View.VISIBLE
          }else{
            binding.llAi.visibility = View.GONE
          }
        } else {
					binding.llAi.visibility = View.GONE
				}

				// The report label and AI report layout appear only when at least one report
				// exists, and the label shows the count.
				if ((data.informationReportList?.size ?: 0) > 0) {
					binding.reportTv.visibility = View.VISIBLE
					binding.aiReportLayout.visibility = View.VISIBLE
					binding.reportTv.text = binding.reportTv.context.getString(R.string.cruise_report_count, data.informationReportList?.size.toString())
				} else {
					binding.reportTv.visibility = View.GONE
					binding.aiReportLayout.visibility = View.GONE
				}
				// Sets the score, money and radio widgets from the item; disableOperate must come
				// after it to take effect.
				CruiseModelUtils.updateWidget(data, binding.commonLayout, position, rulesAdapter, checkType, isTemplate, isOperate)
				if (!isOperate) {
					disableOperate()
				}
			}
		}

		/**
		 * Attaches every click handler for one detail row. Each lambda captures this bind's data
		 * and position, and rebinding replaces the handlers.
		 */
		private fun addEvents(binding: ItemCruiseShopDetailListBinding, data: CruiseShopDBviewListObj,
		                      position: Int, adapter: PhotoGridWithIdAdapter, rulesAdapter: CruiseShopRulesChangeAdapter, aiExecuteDateAdapter: AiExecuteDateAdapter) {
      binding.tagPreError.setOnClickListener {
        startProblem(data.preProblemId, data.preSourceType)
      }
      binding.tagFailNum.setOnClickListener {
        // The shop id is converted back to a string for the unqualified-month request.
        getMonthUnqualified((shopId).toString(), data.viewShopId)
      }
			binding.commonLayout.operateMoreIv.setOnClickListener { v ->
				showMoreOperateDialog(position, data, binding, rulesAdapter)
			}
			// Cancelling leaves unfit mode with no callback, so the marks made in the rules
			// adapter are dropped.
			binding.unfitCancelTv.setOnClickListener {
				binding.commonLayout?.root?.visibility = View.VISIBLE
				rulesAdapter.setUnfitModel(false)
				binding.unfitEditLayout.visibility = View.GONE
			}
			binding.unfitCompleteTv.setOnClickListener {
				operateUnfits(rulesAdapter, data, binding, position)
			}
			// Each radio handler first re-checks the button that matches the stored viewShopStatus
			// (-1 unfit, 0 negative, 1 positive, 2 none) and then asks changeItemState for the
			// requested id. The group therefore keeps showing the stored status until the item
			// data changes.
			binding.commonLayout.negativeRb.setOnClickListener { view ->
				when (data.viewShopStatus) {
					-1 -> binding.commonLayout.radioGroup.check(R.id.unfit_rb)
					// Unlike the positive and unfit buttons, there is no early return here when
					// the status already matches, so tapping negative again still reaches
					// changeItemState.
					0 -> {
					}
					1 -> binding.commonLayout.radioGroup.check(R.id.positive_rb)
					2 -> binding.commonLayout.radioGroup.check(-1)
				}
				changeItemState(false, position, R.id.negative_rb, data)
			}
			binding.commonLayout.positiveRb.setOnClickListener { view ->
				if (data.viewShopStatus == 1) {
					return@setOnClickListener
				}
				KLog.i(TAG, " viewStatus : " + data.viewShopStatus)
				when (data.viewShopStatus) {
					-1 -> binding.commonLayout.radioGroup.check(R.id.unfit_rb)
					0 -> binding.commonLayout.radioGroup.check(R.id.negative_rb)
					1 -> {
					}
					2 -> binding.commonLayout.radioGroup.check(-1)
				}
				changeItemState(false, position, R.id.positive_rb, data)
			}
			binding.commonLayout.unfitRb.setOnClickListener { view ->
				if (data.viewShopStatus == -1) {
					return@setOnClickListener
				}
				KLog.i(TAG, " viewStatus : " + data.viewShopStatus)
				when (data.viewShopStatus) {
					-1 -> binding.commonLayout.radioGroup.check(R.id.unfit_rb)
					0 -> binding.commonLayout.radioGroup.check(R.id.negative_rb)
					1 -> binding.commonLayout.radioGroup.check(R.id.positive_rb)
					2 -> binding.commonLayout.radioGroup.check(-1)
				}
				changeItemState(false, position, R.id.unfit_rb, data)
			}
			// Removes any checked-change listener from this recycled group, so the check() calls
			// in the handlers above trigger no listener.
			binding.commonLayout.radioGroup.setOnCheckedChangeListener(null)
			// Score editing works only when the negative or positive button is checked. Items with
			// scoreOptions go to the photo flow, and the rest go to one of the score dialogs
			// below.
			binding.commonLayout.scoreEditIv.setOnClickListener { view ->
				if (binding.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb
						|| binding.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb) {
					if (data.scoreOptions != null) {
						gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus, ArrayList(adapter.list), false, true)
					} else {
						//无扣分点 并且 设置不合格扣分项
						if (data.viewShopStatus == 0 && data.unqualifiedNeedInputRedudence) {
							// Shows the entered deduction (default "0") at once. The callback then
							// gets a cap worked out from ruleType.
							binding.commonLayout.shopDetailScoreTv.text = data.ruleRedudence ?: "0"
							val ruleType = data.ruleType
							if (ruleType == "3") {
								val parentTotalScore = java.lang.Double.parseDouble(data.parentTotalScore
										?: "0")
								var parentScore = java.lang.Double.parseDouble(data.parentScore
										?: "0")
								parentScore += java.lang.Double.parseDouble(data.ruleRedudence
										?: "0")
								// ruleType "3" caps the category score at its total. For example,
								// parentScore 8 plus ruleRedudence 5 gives 13, which becomes 10
								// when parentTotalScore is 10.
								parentScore = if (parentScore > parentTotalScore) {
									parentTotalScore
								} else {
									parentScore
								}
								KLog.i(TAG, "current index：" +
										position + "  手动输入倒扣分ruleRedudence ：" +
										data.ruleRedudence + ",3->maxValue:" + parentScore + ",分类得分：" + data.parentScore)
								callback?.onScoreRemove(position, data.viewShopId
										?: "", data.viewShopName ?: "", data.ruleRedudence, parentScore.toString())
							} else if (ruleType == "4") {
								var allTotalScore = java.lang.Double.parseDouble(data.allTotalScore
										?: "0")
								allTotalScore += java.lang.Double.parseDouble(data.ruleRedudence
										?: "0")
								// ruleType "4" caps the overall inspection score at 100. For
								// example, 97 plus 5 gives 100.
								allTotalScore = if (allTotalScore > 100.0) {
									java.lang.Double.parseDouble("100")
								} else {
									allTotalScore
								}
								KLog.i(TAG, "current index：" +
										position + "  手动输入倒扣分ruleRedudence ：" +
										data.ruleRedudence + ",4->maxValue:" + allTotalScore + ",巡店总得分：" + data.allTotalScore)
								callback?.onScoreRemove(position, data.viewShopId
										?: "", data.viewShopName ?: "", data.ruleRedudence, allTotalScore.toString())
							}

							// Any other ruleType still returns here without calling the callback,
							// so the plain score dialog is skipped.
							return@setOnClickListener
						}
						KLog.w(TAG, "adapter position :" + position + " absolute adapter position " + position + " ")
						// Null score and total are sent as empty strings.
						callback?.onScoreAction(position, data.viewShopId ?: "",
								data.viewShopName ?: "", data.score ?: "", data.totalScore ?: "")
					}
				}
			}
			binding.commonLayout.extraScoreEditIv.setOnClickListener { view ->
				if (binding.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb) {
					KLog.w(TAG, "adapter position :" + position + " absolute adapter position " + position + " ")
					callback?.onScoreExtraAction(position, data.viewShopId ?: "",
							data.viewShopName ?: "", data.rewardScore ?: "", data.maxRewardScore ?: "")
				}
			}
			binding.commonLayout.scoreCountEdit.setOnClickListener { view ->
				if (binding.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb
						&& callback != null) {
					KLog.w(TAG, "adapter position :" + position + " absolute adapter position " + position + " ")
					callback?.onScoreCountAction(position, data.viewShopId
							?: "", data.viewShopName ?: "", data.times, data.totalScore ?: "")
				}
			}
			binding.commonLayout.moneyEditIv.setOnClickListener { view ->
				if ((binding.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb
								&& data.isAllowCustomAmountUnqualified == 1
								&& PatrolUtils.isHasRpMoney(data.penaltyMoney))
						|| (binding.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb
								&& data.isAllowCustomAmountQualified == 1
								&& PatrolUtils.isHasRpMoney(data.rewardMoney))) {
					callback?.onScoreMoneyAction(position, data)
				}
			}
			binding.commonLayout.contentSayTv.setOnClickListener { view ->
				gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus, ArrayList(adapter.list), false, true)
			}
			binding.commonLayout.itemChooseIv.setOnClickListener { view ->
				if (data != null) {
					// Quick photo flow with isFromCamera false. The null check is always true
					// here, because data is non-null.
					quickPhotoAction(data, position, -1, data.description
							?: "", data.viewShopStatus, ArrayList(adapter.list), false)
				}
			}
			binding.commonLayout.takePhotoIv.setOnClickListener { view ->
				if (CompanyConfigUtils.getBackStorePage(view.context)) {
					quickPhotoAction(data, position, -1, data.description
							?: "", data.viewShopStatus, ArrayList(adapter.list), false, true)
				} else {
					gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus, ArrayList(adapter.list), false, true)
				}
			}
			binding.commonLayout.standardPicIv.setOnClickListener {
				callback?.onShowStandardPicture(data.viewShopId, data.standard, data.hasIssueLight)
			}
			binding.reportTv.setOnClickListener {
				callback?.onShowItemReport(data.viewShopId, data.informationReportList)
			}

      binding.llAi.setOnClickListener {

        // The icon is toggled first, and the branch depends on its new isExpand value: true
        // applies the light style and hides the list, false applies the dark style and loads
        // records.
        binding.aiPickUpIcon.switchState(true)
        if (binding.aiPickUpIcon.isExpand){
          //收起
          binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
          binding.commonLayout.contentSayTv.resources?.let { resources ->
            val color = resources.getColor(R.color.color_FF3C59FF)
            binding.tvAi.setTextColor(color)
          }
          binding.commonLayout.recycleAi.visibility = View.GONE

        }else{
          //展开
          binding.llAi.setBackgroundResource(R.drawable.ai_details_dark)
          binding.commonLayout.contentSayTv.resources?.let { resources ->
            var color = resources.getColor(R.color.white)
            binding.tvAi.setTextColor(color)
          }

          binding.commonLayout.recycleAi.visibility = View.VISIBLE
          // Clears the cached dates, then requests records for this shop and the item's viewShopId
          // parsed as an integer. CruiseDetailAddEventsCallback receives the result along with the
          // AI adapter.
          cruiseExecuteDateList.clear()
          CruiseShopApi.getInstance().getRecordsForXundian(
            CruiseShopParamsSet.getRecordsForXundian(mActivity as HttpCycleContext, shopId, Integer.valueOf(data.viewShopId)),
            CruiseDetailAddEventsCallback(this@CruiseDetailViewHolder, this@CruiseDetailAdapter, data, aiExecuteDateAdapter))
        }

      }

		}

		/**
		 * With isVisable false, it hides the money views and the shared divider. With true, it
		 * shows them, and the divider appears only if the score tag is visible too, so it shows
		 * only when both sections are shown.
		 */
		private fun hideMoneyLayout(_binding: ItemCruiseShopDetailListBinding, isVisable: Boolean = false) {
			KLog.i(TAG, "hideMoneyLayout(isVisable:$isVisable)")
			if (!isVisable) {
				_binding.commonLayout.scoreDivider.visibility = View.GONE
				_binding.commonLayout.moneyTagTv.visibility = View.GONE
				_binding.commonLayout.moneyEditIv.visibility = View.GONE
				_binding.commonLayout.detailMoneyTv.visibility = View.GONE
				_binding.commonLayout.moneyDescTv.visibility = View.GONE
				return
			}
			_binding.commonLayout.moneyLayout.visibility = View.VISIBLE
			_binding.commonLayout.moneyTagTv.visibility = View.VISIBLE
			_binding.commonLayout.moneyEditIv.visibility = View.VISIBLE
			_binding.commonLayout.detailMoneyTv.visibility = View.VISIBLE
			_binding.commonLayout.moneyDescTv.visibility = View.VISIBLE
			if (_binding.commonLayout.realScoreTagTv.visibility == View.VISIBLE) {
				_binding.commonLayout.scoreDivider.visibility = View.VISIBLE
			}
		}

		/**
		 * Mirror of hideMoneyLayout for the score views. The divider is restored only when the
		 * money tag is also visible.
		 */
		private fun hideScoreLayout(_binding: ItemCruiseShopDetailListBinding, isVisable: Boolean = false) {
			KLog.i(TAG, "hideScoreLayout(isVisable:$isVisable)")
			if (!isVisable) {
				_binding.commonLayout.scoreDivider.visibility = View.GONE
				_binding.commonLayout.realScoreTagTv.visibility = View.GONE
				_binding.commonLayout.shopDetailScoreTv.visibility = View.GONE
				_binding.commonLayout.scoreEditIv.visibility = View.GONE
				_binding.commonLayout.scoreDescTv.visibility = View.GONE
				return
			}
			_binding.commonLayout.moneyLayout.visibility = View.VISIBLE
			_binding.commonLayout.realScoreTagTv.visibility = View.VISIBLE
			_binding.commonLayout.shopDetailScoreTv.visibility = View.VISIBLE
			_binding.commonLayout.scoreEditIv.visibility = View.VISIBLE
			_binding.commonLayout.scoreDescTv.visibility = View.VISIBLE
			if (_binding.commonLayout.moneyTagTv.visibility == View.VISIBLE) {
				_binding.commonLayout.scoreDivider.visibility = View.VISIBLE
			}
		}

		/**
		 * Opens the problem detail screen with a scene transition. If problemNo or sourceType is
		 * null, the !! throw is caught, the jump list stays empty, and the activity still starts.
		 */
		private fun startProblem(problemNo: String?, sourceType: Int?){
			val  jumpBeanList = ArrayList<JumpBean>()
			try {
				jumpBeanList.add(JumpBean( problemNo!!, sourceType!!))
			} catch (e: Exception) {
				e.printStackTrace()
			}
			val intent = Intent(mActivity as Context, ProblemDetailNewActivity::class.java)
			val bundle = Bundle()
			bundle.putString("INTENT_ROOT_ID_TAG", problemNo)
			bundle.putSerializable("data", jumpBeanList as Serializable)
			intent.putExtras(bundle)
			mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle())
		}

    /**
     * The adapter fields are written before show, because the dialog is built once and its click
     * handler reads currentPosition and deletePicIndex rather than these arguments.
     */
    public fun showMorePicDialog(position: Int, picIndex: Int, data: CruiseShopDBviewListObj?,
                                 binding: ItemCruiseShopDetailListBinding?) {
      currentPosition = position
      deletePicIndex = picIndex
      cacheData = data
      if (picMoreDialog == null) {
        picMoreDialog = SimpleAlertDialog(mActivity as FragmentActivity) { position, item ->
          when (position) {
            0 -> {
              callback?.onPicDelete(currentPosition, deletePicIndex)
            }
            1 -> {
              callback?.transferToVideo(currentPosition, deletePicIndex)
            }
          }
        }
      }
      picMoreDialog!!.setDataList(CruiseModelUtils.getPicMoreList(data,binding?.commonLayout?.root?.context,deletePicIndex,checkType))
      picMoreDialog!!.show()
    }

		/**
		 * Caches the row, binding and rules adapter on each call. The dialog listener is built
		 * once with the data and position of the first call, while the current values stay in
		 * currentPosition, cacheData, cacheBinding and cacheRuleAdapter.
		 */
		private fun showMoreOperateDialog(position: Int, data: CruiseShopDBviewListObj?, binding: ItemCruiseShopDetailListBinding?,
		                                  rulesAdapter: CruiseShopRulesChangeAdapter? = null) {
			currentPosition = position
			cacheData = data
			cacheBinding = binding
			cacheRuleAdapter = rulesAdapter
			if (simpleDialog == null) {
				simpleDialog = SimpleAlertDialog(mActivity as FragmentActivity,
						CruiseDetailShowMoreOperateDialogListener(this, this@CruiseDetailAdapter, data, position))
			}
			simpleDialog!!.setDataList(CruiseModelUtils.getMoreOperateList(data, binding?.commonLayout, position, this@CruiseDetailAdapter.isOperate, binding?.root?.context))
			simpleDialog!!.show()
		}

    /**
     * True only when exactly one rule has status 0 and it is the rule at rulePosition. For
     * example, statuses [1, 0, -1] with rulePosition 1 return true, and rulePosition 0 returns
     * false.
     */
    public fun isLastCheckItem(rulePosition: Int, dataInput: CruiseShopDBviewListObj?): Boolean {
      var ruleNum = 0
      dataInput?.rulesBoList?.forEach {
        if (it.status == 0) {
          ruleNum++
        }
      }
      return ruleNum == 1 && dataInput?.rulesBoList?.get(rulePosition)?.status == 0
    }

		/**
		 * Returns every start index of subStr in str. The search resumes one past each match, so
		 * overlaps count: "aaa" searched for "aa" gives [0, 1].
		 */
		private fun searchPos(str: String, subStr: String): List<Int> {
			var index = str.indexOf(subStr)
			val positionList = ArrayList<Int>()
			while (index > -1) {
				positionList.add(index)
				index = str.indexOf(subStr, index + 1)
			}
			return positionList
		}


	}

	/**
	 * Header row for a category. Tapping it toggles the pick-up icon and hides or shows the
	 * matching error rows.
	 */
	inner class CruiseCategoryViewHolder(binding: ItemCruiseShopCategoryBinding) : CruiseViewHolder(binding.root) {
		var binding: ItemCruiseShopCategoryBinding = binding

		override fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
			super.initData(dataInput, position, viewType)
			// The title is set only when parentViewShopName is non-empty, but the text shown is
			// viewShopName with its line breaks removed. Otherwise the recycled view keeps its old
			// title.
			if (!TextUtils.isEmpty(dataInput?.parentViewShopName)) {
				binding.tvTitle.text = dataInput?.viewShopName?.replace("\n", "")
			}
			// Counter text such as "2/5" is built from childNum and totalNum and styled by
			// setSpannableString using the category's status.
			binding.tvProportion.text = dataInput?.let {setSpannableString(it.viewShopStatus,"${it.childNum}/${it.totalNum}")}
			// Reset to the starting state on every bind; the click handler then hides the children
			// when the icon is not expanded.
			binding.pickUpIcon.setState(0,false)
			binding.root.setOnClickListener {
				binding.pickUpIcon.switchState(true)
				setShopDetailVisible(dataInput?.parentEvaluationId.toString(),
						!binding.pickUpIcon.isExpand)
			}
		}
	}

	/**
	 * Copies the constructor arguments into fields; the activity itself is handled by the base
	 * adapter.
	 */
	init {
		mShopName = shopName
		this.callback = callback
		this.shopId = shopId
		this.checkType = checkType
	}

	/**
	 * Footer row that lists deduction rule descriptions under a header string, one per line.
	 */
	inner class CruiseRuleDescriptionViewHolder(binding: ListItemTextLayoutBinding) : CruiseViewHolder(binding.root) {
		var binding: ListItemTextLayoutBinding

		override fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
			super.initData(dataInput, position, viewType)
			// An empty or null description array hides the footer text entirely.
			if (ruleDescriptions != null && ruleDescriptions!!.size != 0) {
				binding.listItemText.setTextColor(mActivity.resources.getColor(R.color.red))
				binding.listItemText.gravity = Gravity.START
				binding.listItemText.layoutParams = FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT)
				binding.listItemText.visibility = View.VISIBLE
				val valueStringBuil = StringBuilder()
				valueStringBuil.append(mActivity.resources.getString(R.string.cruise_record_minus_score_rules))
				if (ruleDescriptions != null) for (des in ruleDescriptions!!) {
					valueStringBuil.append("\n")
					// Strips characters with code 32 or lower from both ends: start moves forward
					// until a visible character appears, and then end moves back. "  x " gives
					// start 2 and end 2, so "x" is appended.
					var start = 0
					var end = des.length - 1
					var next = true
					for (i in 0..end) {
						val ch = des[if (next) start else end]
						var isNotVisible = ch.code <= 32
						if (next) {
							if (isNotVisible) start++ else next = false
						} else {
							if (isNotVisible) end-- else break
						}
					}
					// An all-blank description ends with start past end, so an empty string is
					// appended after its line break.
					valueStringBuil.append(des.subSequence(start, end + 1).toString())
				}

				binding.listItemText.text = valueStringBuil.toString()
			} else {
				binding.listItemText.visibility = View.GONE
			}
		}

		init {
			this.binding = binding
		}
	}

	/**
	 * Base holder whose initData does nothing, so the adapter can call initData on any holder
	 * type.
	 */
	open class CruiseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		open fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {

		}
	}

	companion object {
		/**
		 * Item view types read from viewHolderType. In onCreateViewHolder, only CATEGORY and FOOT
		 * get their own holder.
		 */
		const val VIEW_TYPE_CHECK_LIST = 16
		const val VIEW_TYPE_CHECK_LIST_ERROR = 32
		const val VIEW_TYPE_CATEGORY = 17
		const val VIEW_TYPE_FOOT = 18
		const val VIEW_TYPE_INTROSPECTION = 19
	}

	/**
	 * Actions the adapter sends to its host. onSendProblemAction is the only member without a
	 * body, so implementers must provide it; the others default to doing nothing, false or null.
	 */
	interface ICruiseDetailActionCallback {
		/**
		 * Receives the rule change list built by operateUnfits, together with the item's current
		 * viewShopStatus.
		 */
		fun onDetailRulesChange(position: Int, data: CruiseShopDBviewListObj?, destStatus: Int, changeList: List<CruiseRulesBo>?) {}

		fun onDetailItemChange(position: Int, data: CruiseShopDBviewListObj?, destStatus: Int,
		                       changeList: List<ScoreOptions?>?) {}

		fun onQualifiedMonth(viewShopId: String?) {}
		fun onQualifiedQuarter(viewShopId: String?) {}

		fun statisticsAction(data: CruiseShopDBviewListObj?) {}
		fun savePointsAction(position: Int, rulePosition: Int, isChecked: Boolean, viewShopId: String, oldStatus: Int) {}
		fun onSendProblemAction(viewShopId: String, viewShopName: String, rulesBoList: List<CruiseRulesBo>, description: String)

		fun onCaseAnalysis(position: Int, data: CruiseShopDBviewListObj?) {}

		fun onAddPic(list: List<CruiseShopParentListPic?>?, position: Int) {}

		fun quickPhotoAction(transform: String?, bundle: Bundle, position: Int) {}

		fun setPhotoAction(transform: String?, bundle: Bundle, position: Int) {}

		fun quickChoosePhotoAction(transform: String?, bundle: Bundle, position: Int) {}

		fun onOpenCheckDialog(data: CruiseShopDBviewListObj?) {}

		fun onPageChanged(page: Int) {}

		fun onDeleteMessageAction(position: Int, detailId: String, message: String?) {}

		fun onDeleteInstrospectionMessageAction(position: Int, detailId: String, message: String?) {}

		fun onScoreAction(position: Int, detailId: String, scoreTitle: String, score: String, evaluationScore: String) {}

		fun onScoreMoneyAction(position: Int, data: CruiseShopDBviewListObj?) {}

		fun onScoreMoneyAction(position: Int, editMoney: String?, data: CruiseShopDBviewListObj?, moneyTimes: Int? = null) {}

		fun onScoreExtraAction(position: Int, detailId: String, scoreTitle: String, extraScore: String?, maxRewardScore: String?) {}

		fun onScoreCountAction(position: Int, detailId: String, scoreTitle: String, count: Int, evaluationScore: String) {}

		fun onChildLongPressAction(position: Int, data: CruiseShopDBviewListObj?, isPressed: Boolean? = false) {}

		fun onChildFlip(position: Int, data: CruiseShopDBviewListObj?, xDelta: Float) {}

		fun onSearch(sName: String) {}

		fun onShare(viewShopId: String?, viewShopName: String?) {}

		fun onShowItemReport(viewShopId: String?, informationReportList: List<CruiseReportBean>?) {}

		fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {}

		fun onSwitchTemplate() {}

		fun onShowStandardPicture(dbViewShopId: String?, standardDesc: String?, hasIssueLight: Boolean) {}

		fun onRadioGroupAction(position: Int) {}
		fun onDescRequiredAction(rulePosition: Int, view: View?, transform: String?,
		                         bundle: Bundle, position: Int) {}

		fun saveToAlbum(position: Int, picIndex: Int) {}

		fun onPicDelete(position: Int, picIndex: Int) {}

		fun transferToVideo(position: Int, picIndex: Int) {}


		fun onScoreChangeAction(oldScore: String?, newScore: String?) {}



		fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?, aiExecuteDateBean: AiExecuteDateBean?) {}

		fun onKeyCardClick(position: Int, evaluationId: String?) {}

		/**
		 * The default returns false.
		 */
		fun onSingleCardNestedScrollTouch(event: MotionEvent?, isTop: Boolean, canScrollContent: Boolean): Boolean { return false }

		/**
		 * The default returns null.
		 */
		fun getViewLocalRect(view: View?):Rect?{
			return null
		}

		/**
		 * maxRedudence is the capped category or overall score worked out in the score edit
		 * handler.
		 */
		fun onScoreRemove(position: Int, detailId: String, scoreTitle: String, ruleRedudence: String?, maxRedudence: String?) {}

		fun setRadioGroupAction(rulesAdapter: CruiseShopRulesChangeAdapter, position: Int, checkedId: Int, oldStatus: Int,
		                        data: CruiseShopDBviewListObj, oldScore: String, newScore: String) {}

	}

}
