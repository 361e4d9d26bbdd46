/*
 * Loads departments one page at a time, and the full store tag list, for an IShopManageView, and
 * reports back through the view's callbacks. getShops keeps the current page in pageNum across
 * calls, so a refresh must come before load-more calls for the pages to line up. Store tags are
 * given a sort letter on a new background thread before they are handed to the view.
 */
package com.dallalix.teldatro.module.shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.module.shop.iview.IShopManageView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.api.shop.ShopApi
import com.teldatro.api.shop.ShopParamsSet
import com.teldatro.model.shop.ShopDepartmentModel
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CharacterParser
import java.util.Locale

class ShopManagePresenter : BaseMvpPresenter<IShopManageView>() {
    private var mHttpCycleContext: HttpCycleContext? = null
    private val pageSize: Int = 20
    private var pageNum: Int = 1

    fun getShops(isDown: Boolean, deptName: String?, tagId: String?) {
        try {
            // pageNum moves before the request is sent. A refresh resets it to 1, and a load-more
            // advances it, for example from 3 to 4, fetching pageSize (20) rows per page.
            pageNum = if (isDown) 1 else pageNum + 1
            ShopApi.getInstance().getDepartments(
                    ShopParamsSet.getDepartments(mHttpCycleContext, pageNum, pageSize, "", deptName, "", tagId), object : OnResponseCallback<ShopDepartmentModel>() {
                override fun onSuccess(shopDepartmentModel: ShopDepartmentModel?) {
                    super.onSuccess(shopDepartmentModel)
                    view?.onGetShops(shopDepartmentModel?.rows, isDown)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onQueryError()
                    // A failed load-more steps pageNum back, so from 4 it returns to 3 and the
                    // next load-more asks for page 4 again. A failed refresh leaves it at 1.
                    if (!isDown) {
                        pageNum -= 1
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onQueryError()
                    if (!isDown) {
                        pageNum -= 1
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getstoreTags() {
        // Requests all store tags with 0 as the argument. Each shop of each returned tag then gets
        // a sortLetter.
        UserTagApi.getInstance().getAllStoreTag(UserTagParamsSet.getAllStoreTag(mHttpCycleContext, 0), object : OnResponseCallback2<List<UserShopTagModel>>() {
            override fun onSuccess(data: List<UserShopTagModel>?) {
                super.onSuccess(data)
                // Letter assignment runs on a new Thread, so onGetTags is called from that worker
                // thread rather than from the thread that ran onSuccess. A null data list gives
                // the view an empty list.
                Thread(Runnable {
                    try {
                        val characterParser = CharacterParser.getInstance()
                        val tags = data.orEmpty()
                        for (i in tags.indices) {
                            for (shop in tags[i].shops) {
                                val pinyin = characterParser.getSelling(shop.name ?: "")
                                // Takes the uppercased first pinyin letter, so "beijing" gives
                                // "B". An empty result gives an empty string, which is grouped
                                // under "#".
                                val sortString = pinyin.take(1).uppercase(Locale.getDefault())
                                if (sortString.matches(Regex("[A-Z]"))) {// 正则表达式，判断首字母是否是英文字母
                                    shop.sortLetter = sortString
                                } else {
                                    shop.sortLetter = "#"
                                }
                            }
                        }

                        view?.onGetTags(tags.toMutableList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).start()
            }

            // On failure the view gets no callback, unlike getShops, which calls onQueryError.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    override fun initialize() {}

}
