package com.teldatro.lib_patrol_shop.widgets

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.UserPojo
import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruisePhotoBottomDialog(
) : ICruiseShopPhotoView {
    private var mShopId:Int =0
    /**
     * 是否是即时拍摄
     */
    private var isTakePhotoNow = false

    /**
     * 选择联系人类型 0 : 选择联系人  1: 选择抄送人
     */
    private var contactType: Int = 0
    private val picNum: Int = 0
    private var taskId: String? = null
    internal lateinit var adapter: PhotoAdapter
    internal lateinit var adapterNow: PhotoAdapter

    private var rpCcUserList: MutableList<UserInfo> = ArrayList()
    private val operateList = ArrayList<User>()
    private val copyList = ArrayList<User>()
    private val rpCopyList = ArrayList<User>()

    private var cruiseFromType: Int? =null
    private var reformInfo: Reform? = null
    private var forwardType = 0

    private var isFromIntrospection = false

    internal lateinit var TAG: String

    lateinit var activity:AppCompatActivity
    lateinit var binding: ActivityCruiseShopPhotoBinding

    private var dialog: MaterialDialog? = null

    /**
     * Walks the category tree depth-first. A phrase is marked selected only if its id is in
     * selectedIdSet, so a phrase with a null id always ends up unselected.
     */
    private fun updateCategorySelectionState(
        categories: List<ChildQuickCategory?>?,
        selectedIdSet: Set<String>
    ) {
        if (categories == null) return

        for (category in categories) {
            category?.quickPhrasesList?.forEach { phrase ->
                phrase.isSelect = phrase.id?.let { selectedIdSet.contains(it) } == true
            }
            updateCategorySelectionState(category?.childCategories, selectedIdSet)
        }
    }
    private fun getContact(
        type: String, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean,
         selectList: List<User>
    ) {
        KLog.i(
            TAG,
            "getContact type:$type, isAtAll:$isAtAll, hasAtAll:$hasAtAll, enableMine:$enableMine, selectList:$selectList"
        )
        ContactManager.openContact(
            activity, type, null, "", isAtAll, hasAtAll, enableMine, false,
            selectList, true, mShopId, false, false,
            object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    onContactResult(type, userList as List<User>, isAtAll)
                }
            })
    }

    private fun getContact(
        type: String,  tagModel: String, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean,
        selectList: List<User>, depId: Int
    ) {
        KLog.i(
            TAG,
            "getContact type:$type, tagModel:$tagModel, isAtAll:$isAtAll, hasAtAll:$hasAtAll, enableMine:$enableMine, selectList:$selectList, depId:$depId"
        )
        ContactManager.openContact(
            activity, type, tagModel, "", false, false, false, false, -1,
            selectList, null, false, "", 0,
            object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    onContactResult(type, userList as List<User>, isAtAll)
                }
            },
            showPrivilegeUsers(), depId, forbidSwitch(), false, null, showPrivilegeUsers(),
            forwardType == 1, forwardType
        )
    }

    fun onContactResult(type: String?, userList: List<User>, isAtAll: Boolean) {
        // An empty pick clears the stored selection for the current contactType, so deselecting
        // everyone also clears the matching text field.
        if (ListUtils.isEmpty(userList)) {
            operateList.clear()
            if (contactType == 0) {
                reformInfo?.userIdList?.clear()
                reformInfo?.userPojoList?.clear()
                binding.modifyUserTv.text = ""
            } else if (contactType == 1) {
                copyList.clear()
                reformInfo?.ccUserIdList?.clear()
                reformInfo?.ccUserList?.clear()
                binding.copyUserTv.text = ""
            } else {
                rpCcUserList.clear()
                binding.rpCopyUserTv.text = ""
            }
            return
        }
        val size = userList.size
        // contactType picks the target: 0 for the operators, 1 for the copy list, and any other
        // value for the rpCc list.
        if (contactType == 0) {
            operateList.clear()
            operateList.addAll(userList)
            // Fresh lists replace the old ones so ids from an earlier pick do not pile up. If
            // reformInfo is null, only the local list and the text are updated.
            reformInfo?.userIdList = ArrayList()
            reformInfo?.userPojoList = ArrayList()
        } else if (contactType == 1) {
            copyList.clear()
            copyList.addAll(userList)
            reformInfo?.ccUserIdList = ArrayList()
            reformInfo?.ccUserList = ArrayList()
        } else {
            rpCcUserList.clear()
            rpCopyList.clear()
            rpCopyList.addAll(userList)
            for (item in userList) {
                // Users with a null id are left out of rpCcUserList, but their names still appear
                // in the text below.
                item.id?.let { UserInfo(it, "", item.showName) }?.let { rpCcUserList.add(it) }
            }
        }
        val builder = StringBuilder()
        for (i in 0 until size) {
            builder.append(userList[i].showName)
            if (contactType == 0) {
                reformInfo?.userIdList?.add(userList[i].id.toString())
                reformInfo?.userPojoList?.add(UserPojo(userList[i].id.toString(), userList[i].showName))
            } else if (contactType == 1) {
                reformInfo?.ccUserIdList?.add(userList[i].id.toString())
                reformInfo?.ccUserList?.add(UserPojo(userList[i].id.toString(), userList[i].showName))
            }
            // The separator goes only between entries, so names A, B and C give "A;B;C".
            if (i != size - 1) {
                builder.append(";")
            }
        }
        if (contactType == 0) {
            // This trim drops leading and trailing characters up to and including the space, which
            // covers control characters too.
            binding.modifyUserTv.text = builder.toString().trim { it <= ' ' }
        } else if (contactType == 1) {
            binding.copyUserTv.text = builder.toString().trim { it <= ' ' }
        } else {
            binding.rpCopyUserTv.text = builder.toString().trim { it <= ' ' }
        }
    }


    private fun chooseAlbumFromSystem(isNow: Boolean = false) {
        WaterMarkUtil.getInstance(activity)
        isTakePhotoNow = isNow

        GalleryUtils.openGalleryAllMuti(
            picNum - adapter.list!!.size,
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    data: List<PhotoInfo>
                ) {
                    cruseTempResultList.clear()
                    cruseTempResultList.addAll(data)
                    val list = ArrayList<PhotoInfo>()
                    // The result is handled on the main thread within the activity's
                    // lifecycleScope, so it is cancelled once the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.Main){
                        chooseAlbumFromSystemResult(this@CruisePhotoBottomDialog, list, isOriginal)
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
    }

    fun chooseTempAlbum(isNow: Boolean = false) {
        isTakePhotoNow = isNow
        val bundle = Bundle()
        bundle.putString("id", taskId)
        bundle.putInt("extra_id", mShopId)
        // This sends the number of picture slots left, which is picNum minus the pictures already
        // in the adapter.
        bundle.putInt("list", picNum - adapter.list!!.size)
        bundle.putBoolean("boolean", isFromIntrospection)
        // Default, template-album and MDZJ sources all use type 0. MDZJ also forces "boolean" to
        // true, overriding isFromIntrospection.
        if (cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type
            || cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type
        ) {
            bundle.putInt("type", 0)
        } else if (cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
            bundle.putBoolean("boolean", true)
            bundle.putInt("type", 0)
        } else {
            bundle.putInt("type", 1)
        }
        // FROM 3 marks this request. onEventMainThread accepts only events whose type is 3, so
        // picks made for other screens are ignored.
        bundle.putInt("FROM", 3)
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        KLog.i(TAG, "onEventMainThread(event: TempdbEvent?) ~")
        // Null events and empty selections are dropped before any adapter is touched.
        if (event == null || ListUtils.isEmpty(event.selectItem)) return
        if (event.type == null || 3 != event.type) return

        val selectItem = event.selectItem
        if (selectItem != null) {
            for (picture in selectItem) {
                KLog.i(TAG, "临时图库->" + picture.url)
                // isTakePhotoNow was set when the chooser was opened, and it decides which adapter
                // gets the pictures. The count tip tracks only the main list.
                if (!isTakePhotoNow) {
                    adapter.list?.add(picture)
                    updateNumTip()
                } else {
                    adapterNow.list?.add(picture)
                }
            }
        }
        // The adapter is refreshed once after all pictures are added, not once per picture.
        if (!isTakePhotoNow) {
            adapter.notifyDataSetChanged()
        } else {
            adapterNow.notifyDataSetChanged()
        }
    }
}
