/*
 * Sends CRM requests for schedules, follow records, filter types, messages, likes, comments,
 * contacts, clue deletion and qualification marking, and hands each result back to the attached
 * ICrmWorkView. Each public method builds its parameters with CrmParamSet or BaseCrmParamsSet,
 * calls the CrmApi singleton, and overrides OnResponseCallback to route the outcome. List loaders
 * send null to the view on both business errors and transport failures, while the like and comment
 * actions drop failures after the base handling. Comment deletions are reported through the
 * default EventBus rather than the view. Every view call goes through `view?`, so a response that
 * arrives after the view is gone is ignored.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.event.CrmUpdateCommentNewEvent
import com.teldatro.crm.iview.ICrmWorkView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCustomerFollowRecordData
import com.teldatro.model.crm.CrmCustomerTraceLogFilterTypeModel
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmMessageData
import com.teldatro.model.crm.CrmScheduleData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Presenter bound to ICrmWorkView. It keeps no state of its own beyond the inherited view, so its
 * methods can be called in any order and as many times as needed.
 */
class CrmWorkPresenter : BaseMvpPresenter<ICrmWorkView>() {
    /**
     * Left empty because each request method builds its own parameters and callback, so there is
     * nothing to prepare up front.
     */
    public override fun initialize() {

    }

    /**
     * 获取日程数据
     */
    fun getScheduleList(httpCycleContext: HttpCycleContext?) {
        // All three outcomes call onGetScheduleList, with null for both a business error (Stat)
        // and a transport failure. The view therefore cannot tell those two cases apart and must
        // treat null as "no schedule available".
        CrmApi.getInstance().getScheduleList(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""), object : OnResponseCallback<CrmScheduleData?>() {
            override fun onSuccess(t: CrmScheduleData?) {
                super.onSuccess(t)
                view?.onGetScheduleList(t)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetScheduleList(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetScheduleList(null)
            }
        })
    }

    /**
     * 获取门店日程数据
     */
    fun getStoreScheduleList(httpCycleContext: HttpCycleContext?) {
        // Reports through the same onGetScheduleList as getScheduleList. If both requests are in
        // flight, whichever response arrives later is the one the view shows.
        CrmApi.getInstance().getStoreScheduleList(CrmParamSet.getStoreSchedule(httpCycleContext), object : OnResponseCallback<CrmScheduleData?>() {
            override fun onSuccess(t: CrmScheduleData?) {
                super.onSuccess(t)
                view?.onGetScheduleList(t)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetScheduleList(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetScheduleList(null)
            }
        })
    }

    /**
     * 客户跟单记录列表
     */
    fun getFollowRecordList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean,
                          customerName: String? = null,logStartTime: String? = null,
                          logEndTime: String? = null,
                          updateStartTime: String? = null,
                          updateEndTime: String? = null,
                          isAttachList: String? = null,
                          isQualifiedList: String? = null,
                          isRealList: String? = null,
                          types: String? = null,
                          secondTypes: String? = null,
                          createByUsername: String? = null,
                          followUpRoles: String? = null,
                          organizeIds: String? = null,
    )
    {

        // Filters are passed positionally, and the fixed "" is the fourth argument. A filter left
        // at its default is passed as null. isRefresh is not part of the request: the closure
        // captures it and echoes it back with the result, including the null result on errors.
        CrmApi.getInstance().getCustomerFollowRecordList(CrmParamSet.getCustomerFollowRecordList(httpCycleContext, pageNub, pageSize, "", customerName, logStartTime, logEndTime, updateStartTime, updateEndTime, isAttachList, isQualifiedList, isRealList, types, secondTypes, createByUsername, followUpRoles, organizeIds), object : OnResponseCallback<CrmCustomerFollowRecordData?>() {
            override fun onSuccess(t: CrmCustomerFollowRecordData?) {
                super.onSuccess(t)
                view?.onGetFollowRecordList(t, isRefresh)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetFollowRecordList(null, isRefresh)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetFollowRecordList(null, isRefresh)
            }
        })
    }


    /**
     * 线索跟单记录列表
     */
    fun getFollowRecordListNew(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean,
                               logStartTime: String? = null,
                               logEndTime: String? = null,
                               updateStartTime: String? = null,
                               updateEndTime: String? = null,
                               createByUsername: String? =null,
                               companyName: String? =null,
                               isQualifiedList: String? =null,//是否合格
                               isRealList:String? = null,//是否真实
                               isAttachList: String? =null,//是否配属
                               cluingStateList: String? =null,//线索状态
                               )
    {

        // The argument order differs from the customer version (for example createByUsername comes
        // before companyName, and isAttachList comes after isRealList). When adding or moving a
        // filter, match the positional order of CrmParamSet.getClueFollowRecordList rather than
        // copying the customer call.
        CrmApi.getInstance().getClueFollowRecordList(CrmParamSet.getClueFollowRecordList(httpCycleContext, pageNub, pageSize, "", logStartTime, logEndTime, updateStartTime, updateEndTime, createByUsername, companyName, isQualifiedList, isRealList, isAttachList, cluingStateList), object : OnResponseCallback<CrmFollowRecordData?>() {
            override fun onSuccess(t: CrmFollowRecordData?) {
                super.onSuccess(t)
                view?.onGetFollowRecordListNew(t, isRefresh)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetFollowRecordListNew(null, isRefresh)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetFollowRecordListNew(null, isRefresh)
            }
        })
    }
    /**
     * 获取跟踪记录过滤类型
     */
    fun getFollowAndCommTypeRel(cycleContext:HttpCycleContext?){
        // The callback is typed with a non-null List, but onSuccess receives it as nullable.
        // toMutableList gives the view a new mutable copy, and a null list stays null.
        CrmApi.getInstance().getFollowAndCommTypeRel(CrmParamSet.getFollowAndCommTypeRel(cycleContext), object:OnResponseCallback<List<CrmCustomerTraceLogFilterTypeModel>>(){
            override fun onSuccess(list: List<CrmCustomerTraceLogFilterTypeModel>?) {
                super.onSuccess(list)
                view?.onGetFollowAndCommTypeRel(list?.toMutableList())
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetFollowAndCommTypeRel(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetFollowAndCommTypeRel(null)
            }

        })
    }

    /**
     * 获取消息列表
     */
    fun getMessageList(httpCycleContext: HttpCycleContext?) {
        // Only a successful response reaches the view. The error overrides just call super, so on
        // failure onGetMessageList is never called and the view keeps what it already shows. This
        // override uses the (resultCode, errorMessage) overload of onSuccessError, not the Stat
        // one.
        CrmApi.getInstance().getMessageList(CrmParamSet.getMessageList(httpCycleContext, 1, 10, ""), object : OnResponseCallback<CrmMessageData?>() {
            override fun onSuccess(t: CrmMessageData?) {
                super.onSuccess(t)
                view?.onGetMessageList(t)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 点赞
     */
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int, position: Int, moduleName: String) {
        // The response is a raw JSON string, and its integer "data" field is the id of the new
        // like. The view receives it with the flag false; deleteLike sends true with a null id,
        // and that flag is how the view tells an add from a removal. Failures are not forwarded.
        CrmApi.getInstance().addLike(
            CrmParamSet.addLike(httpCycleContext, moduleId, moduleName),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    val jsonObject = JSON.parseObject(t)
                    // fastjson's getInteger returns null when "data" is absent, so onLikeSuccess
                    // can receive a null likeId even on success.
                    val likeId = jsonObject.getInteger("data")
                    if (null != view) {
                        view?.onLikeSuccess(position, false, likeId)
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }
    /**
     * Sends the same request as addLike but reports through onLikeNewSuccess. Only the view
     * callback separates the two screens that use them.
     */
    fun addLikeNew(httpCycleContext: HttpCycleContext?, moduleId: Int, position: Int, moduleName: String) {
        CrmApi.getInstance().addLike(
            CrmParamSet.addLike(httpCycleContext, moduleId, moduleName),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    val jsonObject = JSON.parseObject(t)
                    val likeId = jsonObject.getInteger("data")
                    if (null != view) {
                        view?.onLikeNewSuccess(position, false, likeId)
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 取消点赞
     */
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int, position: Int, moduleName: String) {
        // likeId is expected to be an id received from an earlier addLike response. The response
        // body is ignored; success alone triggers the callback, with removal flag true and a null
        // id.
        CrmApi.getInstance().deleteLike(
            CrmParamSet.deleteLike(httpCycleContext, likeId, moduleName),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    if (null != view) {
                        view?.onLikeSuccess(position, true, null)
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }
    /**
     * Same removal request as deleteLike, reported through onLikeNewSuccess so it stays paired
     * with addLikeNew.
     */
    fun deleteLikeNew(httpCycleContext: HttpCycleContext?, likeId: Int, position: Int, moduleName: String) {
        CrmApi.getInstance().deleteLike(
            CrmParamSet.deleteLike(httpCycleContext, likeId, moduleName),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    if (null != view) {
                        view?.onLikeNewSuccess(position, true, null)
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 删除评论
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, commentId: Int, position: Int, moduleName: String) {
        // On success the view is not called. Instead a CrmUpdateCommentEvent is posted on the
        // default EventBus, so any registered subscriber receives it, and each one's thread mode
        // decides which thread handles it. Failures post nothing.
        CrmApi.getInstance().deleteComment(
            CrmParamSet.deleteComment(httpCycleContext, commentId, moduleName),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    // The event's comment info carries only commentId, and every other field keeps
                    // its default. Subscribers have to find the comment by this id or by position,
                    // and the trailing true marks it as a deletion.
                    val info = CrmFollowRecordCommentInfo()
                    info.commentId = commentId
                    EventBus.getDefault().post(CrmUpdateCommentEvent(info, position, true))
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }
    /**
     * Same deletion request as deleteComment, but it posts CrmUpdateCommentNewEvent, so
     * subscribers to the two event types never receive each other's deletions.
     */
    fun deleteCommentNew(httpCycleContext: HttpCycleContext?, commentId: Int, position: Int, moduleName: String) {
        CrmApi.getInstance().deleteComment(
            CrmParamSet.deleteComment(httpCycleContext, commentId, moduleName),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    val info = CrmFollowRecordCommentInfo()
                    info.commentId = commentId
                    EventBus.getDefault().post(CrmUpdateCommentNewEvent(info, position, true))
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 获取联系人列表
     */
    fun getLinkManList(activity: Activity?, cycleContext: HttpCycleContext?, record: CrmFollowRecordInfo) {
        // record.cluingId!! throws a NullPointerException before any request is sent when the
        // record has no clue id. The record is captured and returned to the view with the
        // contacts, so the view knows which record they belong to.
        CrmApi.getInstance().getLinkManList(CrmParamSet.getLinkManList(cycleContext, record.cluingId!!, ""), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSON.parseObject(data)
                    val array = jsonObject.getJSONArray("data")
                    // A missing or empty "data" array reports an empty contact list. Parse
                    // exceptions are caught, printed and reported through onGetLinkManListError.
                    if (!ListUtils.isEmpty(array)) {
                        // The JSONArray is turned back into text and parsed again into typed
                        // CrmLinkManInfo objects. An element that cannot be mapped throws and ends
                        // up in the catch below, which reports a null error message.
                        val list = JSON.parseArray(array.toJSONString(), CrmLinkManInfo::class.java)
                        view?.onGetLinkManList(list, record)
                    } else {
                        view?.onGetLinkManList(mutableListOf(), record)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    view?.onGetLinkManListError(null)
                }
            }

            // The server's error message goes to onGetLinkManListError. The try/catch keeps an
            // exception thrown by the view from propagating out of the network callback.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetLinkManListError(errorMessage)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Transport failures report msg the same way, also guarded, so the view sees one error
            // callback whether the failure is a business error or a transport error.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetLinkManListError(msg)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 删除线索记录
     */
    fun deleteClueRecord(httpCycleContext: HttpCycleContext?, recordId: Int) {
        // Only success and transport failure are overridden. On a business error (onSuccessError)
        // the base class handles it and neither onDeleteClueRecordSuccess nor
        // onDeleteClueRecordError is called, so the view gets no result on that path.
        CrmApi.getInstance().deleteClueRecord(CrmParamSet.deleteClueRecord(httpCycleContext, recordId), object : OnResponseCallback<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view?.onDeleteClueRecordSuccess()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onDeleteClueRecordError(msg)
            }
        })
    }

    /**
     * 设置合格列表
     */
    fun setQualifiedList(httpCycleContext: HttpCycleContext?,
                         idList: List<Int>,
                         isQualified:Int,
                         type:Int,
                         isReal:String,
                         flagType: String ) {
        // Applies the same isQualified, type, isReal and flagType values to every id in idList in
        // one request. The arguments are positional and must follow the order of
        // CrmParamSet.setQualifiedListParams.
        CrmApi.getInstance().setQualifiedList(
            CrmParamSet.setQualifiedListParams(httpCycleContext,idList,isQualified,type,isReal,flagType), object : OnResponseCallback<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The parsed object is discarded, but the call still acts as a check: a body that
                // is not valid JSON makes fastjson throw here, so onSetQualifiedListSuccess is
                // reached only when the response parses.
                JSON.parseObject(t)
                view?.onSetQualifiedListSuccess()
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                // Kotlin's toString on a null Stat returns the text "null" instead of throwing.
                // The view therefore always gets a non-null string here, and that string is Stat's
                // text form rather than a user-facing message.
                view?.onSetQualifiedListError(stat.toString())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A transport failure passes msg directly, so unlike the Stat path above, the view
                // can receive a null message here.
                view?.onSetQualifiedListError(msg)
            }
        })
    }

}
