/*
 * Prepares lists of users, contacts, countries, members and shops for an alphabetical index. Each
 * item gets a sortLetter that is either a single uppercase A–Z or "#". In most methods the letter
 * comes from the first character of a name via PinyinComparator.getFirstSpell, and most methods
 * then sort with the matching comparator. Some methods sort and return the caller's list, while
 * others return a new list holding the same objects; in every case the items themselves are
 * changed in place. The rest scrolls a RecyclerView to a position, converts between user lists and
 * comma-separated id strings, and runs a binary search by id.
 */
package com.teldatro.utils

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.model.contact.ContactBean
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.Country
import com.teldatro.model.ungroup.CountryPinyinComparator
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User

import java.util.ArrayList
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Locale

import kotlin.jvm.JvmStatic

object ShortLetterUtils {

    /**
     * 设置用户排序
     */
    @JvmStatic
    fun <T : User?> setContactList(employeeList: MutableList<T>, userId: Int?): MutableList<T> {
        if (ListUtils.isEmpty(employeeList)) {
            return employeeList
        }
        try {
            val pinyinComparator = UserPinyinComparator()
            for (user in employeeList) {
                //拿到名字转拼音并获取拼音首个字符
                if (null != user) {
                    var userName: String?
                    userName = if (!StringUtils.isEmpty(user.showName)) {
                        user.showName
                    } else {
                        user.userName
                    }
                    // An empty userName gives no sortString, so that user is marked "#".
                    var sortString: String? = userName?.takeIf { it.isNotEmpty() }?.substring(0, 1)
                    sortString = sortString?.let { PinyinComparator.getFirstSpell(it) }
                    //之后更新String给sortString赋值，这是这个字段的作用  后面排序时需要对该字段排序
                    if (sortString != null && sortString.matches("[A-Z]".toRegex())) {
                        user.sortLetter = sortString
                    } else {
                        user.sortLetter = "#"
                    }
                    user.isMyself = user.id == userId
                }
            }
            Collections.sort(employeeList, pinyinComparator)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return employeeList
    }
    /**
     * Builds new User copies instead of returning the input. Entries that are null or lack both
     * names are dropped. The kept ContactBeans still have their sortLetter and isMyself changed.
     */
    fun setContactList1(employeeList: MutableList<ContactBean?>, userId: Int): List<User?> {
        val list: MutableList<User?> = ArrayList<User?>()
        if (ListUtils.isEmpty(employeeList)) {
            return list
        }
        for (contactBean in employeeList) {
            //拿到名字转拼音并获取拼音首个字符
            if (contactBean == null || (TextUtils.isEmpty(contactBean.showName) && TextUtils.isEmpty(
                    contactBean.userName
                ))
            ) {
                continue
            }
            val shortName: String? =
                if (!StringUtils.isEmpty(contactBean.showName)) contactBean.showName else contactBean.userName
            var sortString: String? = shortName?.substring(0, 1)?.let { PinyinComparator.getFirstSpell(it) }
            if (sortString != null) {
                if (sortString.matches("[A-Z]".toRegex())) {
                    contactBean.sortLetter = sortString
                } else {
                    contactBean.sortLetter = "#"
                }
            }
            contactBean.isMyself = contactBean.id == userId
            val user = User()
            user.userName = contactBean.userName
            user.showName = contactBean.showName
            user.sortLetter = contactBean.sortLetter
            user.id = contactBean.id
            // shortName is the two-character form from ShortNameUtil.getShortName, e.g. "小明" for
            // "李小明".
            user.shortName = (if (TextUtils.isEmpty(contactBean.showName)) contactBean.userName else contactBean.showName)
                ?.let { ShortNameUtil.getShortName(it) }
            list.add(user)
            // The list is re-sorted after every add, so the result matches a single sort done at
            // the end.
            Collections.sort(list, UserPinyinComparator())
        }
        return list
    }

    /**
     * 设置将外国排序
     */
    @JvmStatic
    fun setCountrys(countryList: MutableList<Country?>): MutableList<Country?> {
        if (ListUtils.isEmpty(countryList)) {
            return countryList
        }
        val pinyinComparator = CountryPinyinComparator()
        // Null entries are skipped here but remain in the list that is sorted afterwards.
        for (country in countryList) {
            //拿到名字转拼音并获取拼音首个字符
            if (country==null) continue
            var shortName: String
            // A missing nation is passed to getFirstSpell as "#". The result is kept only if it is
            // one uppercase letter.
            shortName = if (!StringUtils.isEmpty(country.nation)) {
                country.nation!!
            } else {
                "#"
            }
            val sortString = PinyinComparator.getFirstSpell(shortName)
            if (sortString.matches("[A-Z]".toRegex())) {
                country.sortLetter = sortString
            } else {
                country.sortLetter = "#"
            }
        }
        Collections.sort(countryList, pinyinComparator)
        return countryList
    }

    /**
     * 排序会员列表
     */
    fun setMemberList(vipBoList: List<VipBo?>): List<VipBo?> {
        try {
            if (ListUtils.isEmpty(vipBoList)) {
                return vipBoList
            }
            val pinyinComparator = MemberPinyinComparator()
            for (vipBo in vipBoList) {
                if (vipBo == null) continue
                var sortString: String
                //拿到名字转拼音并获取拼音首个字符
                sortString = if (!StringUtils.isEmpty(vipBo.name)) {
                    vipBo.name!!
                } else {
                    "#"
                }

                val pinyin = PinyinComparator.getFirstSpell(sortString)
                sortString = pinyin
                if (sortString.matches("[A-Z]".toRegex())) {
                    vipBo.sortLetter = sortString
                } else {
                    vipBo.sortLetter = "#"
                }
            }
            Collections.sort(vipBoList, pinyinComparator)
        } catch (e: Exception) {
            TLog.e("Jordan", e.toString())
        }

        return vipBoList
    }

    /**
     * 设置用户排序
     */
    fun setContactListWithoutPy4(employeeList: MutableList<User>, userId: Int): MutableList<User> {
        if (!ListUtils.isEmpty(employeeList)) {
            for (user in employeeList) {
                user.isMyself = user.id == userId
                if (TextUtils.isEmpty(user.pyName)) {
                    user.sortLetter = "#"
                } else {
                    // Only the first character is uppercased.
                    var sortString = user.pyName?.substring(0, 1)?.uppercase(Locale.ROOT)
                    // For example, pyName "zhang" gives "Z", and "1ab" gives "#".
                    if (sortString?.matches("[A-Z]".toRegex()) == true) {
                        user.sortLetter = sortString
                    } else {
                        user.sortLetter = "#"
                    }
                }
            }
        }
        return employeeList
    }

    /**
     * 设置店铺列表的排序字母
     */
    fun mergeShopListWithoutPy4(sourceList: List<FavorShop>): MutableList<FavorShop?> {
        val list: MutableList<FavorShop?> = ArrayList()
        if (ListUtils.isEmpty(sourceList)) {
            return list
        }
        try {
            if (!ListUtils.isEmpty(sourceList)) {
                for (favorShop in sourceList) {
                    if (favorShop.sortLetter!!.matches("[A-Z]".toRegex())) {
                        favorShop.sortLetter = favorShop.sortLetter
                    } else {
                        favorShop.sortLetter = "#"
                    }
                }
                list.addAll(sourceList)
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list
    }
     /**
     * 按拼音设置店铺列表的排序字母，并序列化设备列表
     */
    @JvmStatic
    fun mergeShopListData(sourceList: List<FavorShop>): List<FavorShop> {
        val list: MutableList<FavorShop> = ArrayList<FavorShop>()
        if (ListUtils.isEmpty(sourceList)) {
            return list
        }
        try {
            if (!ListUtils.isEmpty(sourceList)) {
                for (favorShop in sourceList) {
                    // pyName becomes the sortLetter only if it is exactly one uppercase letter,
                    // because matches tests the whole string. "Z" is kept, while "ZH" gives "#".
                    if (favorShop.pyName!!.matches("[A-Z]".toRegex())) {
                        favorShop.sortLetter = favorShop.pyName
                    } else {
                        favorShop.sortLetter = "#"
                    }
                    val devices = favorShop.devices
                   if (!ListUtils.isEmpty(devices)) {
                        // The device list is serialized to a JSON string with fastjson. When
                        // devices is empty, device keeps its previous value.
                        favorShop.device = JSON.toJSONString(devices)
                    }
                }
                list.addAll(sourceList)
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        return list
    }

    /**
     * 将店铺列表字母排序
     */
    @JvmStatic
    fun mergeShopLists(sourceList: MutableList<FavorShop>): List<FavorShop?> {
        val list: MutableList<FavorShop?> = ArrayList<FavorShop?>()
        if (ListUtils.isEmpty(sourceList)) {
            return list
        }
        try {
            if (!ListUtils.isEmpty(sourceList)) {
                val pinyinComparator = PinyinComparator()
                for (favorShop in sourceList) {
                    val sortString = PinyinComparator.getFirstSpell(favorShop.name!!)
                    favorShop.pyName = sortString
                    if (sortString.matches("[A-Z]".toRegex())) {
                        favorShop.sortLetter = sortString
                    } else {
                        favorShop.sortLetter = "#"
                    }
                }
                Collections.sort(sourceList, pinyinComparator)
                list.addAll(sourceList)
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * 滑动到指定位置
     */
    @JvmStatic
    fun moveToPosition(mRecyclerView: RecyclerView?, manager: LinearLayoutManager?, n: Int) {
        // With a null manager both bounds are 0, so any n above 0 takes the last branch.
        val firstItem = manager?.findFirstVisibleItemPosition() ?: 0
        val lastItem = manager?.findLastVisibleItemPosition() ?: 0
        // Items at or above the first visible row, or below the last one, go through
        // scrollToPosition. An item already on screen is scrolled to the top by its child's top
        // offset. The child index is n - firstItem; for example, first 10 and n 15 use child 5.
        if (n <= firstItem) {
            mRecyclerView?.scrollToPosition(n)
        } else if (n <= lastItem) {
            val top = mRecyclerView?.getChildAt(n - firstItem)?.top
            if (top != null) {
                mRecyclerView?.scrollBy(0, top)
            }
        } else {
            mRecyclerView?.scrollToPosition(n)
        }
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. ids 3, 5 and 8 give "3,5,8". An empty
     * list gives null, and a null id is written as "null".
     */
    fun getUserIds(list: MutableList<User>): String? {
        if (ListUtils.isEmpty(list)) {
            return null
        }
        val sb = StringBuilder()
        for (i in list.indices) {
            sb.append(list[i].id)
            if (i != list.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString().trim { it <= ' ' }
    }

    /**
     * Reverses getUserIds: "3,5" gives two Users carrying only ids 3 and 5. Each piece goes
     * through toInt, so a blank or non-numeric piece, as in "3,,5", throws NumberFormatException
     * to the caller.
     */
    @JvmStatic
    fun setUsers(userIds: String): MutableList<User?> {
        val list: MutableList<User?> = ArrayList<User?>()
        if (StringUtils.isEmpty(userIds)) {
            return list
        }
        val ids =
            userIds.split(",".toRegex())
                .toTypedArray()
        for (id in ids) {
            val user = User()
            user.id = id.toInt()
            list.add(user)
        }
        return list
    }

    /**
     * 二分查找
     */
    fun binaryFind(list: MutableList<User>, searchKey: Int): Int {
        // The list must be sorted ascending by id. Returns the matching user's dbid, not its
        // index, or -1 when no id matches. For example, ids [2, 5, 9] with key 9 check index 1 (5
        // < 9), move start to 2, then match.
        var start = 0
        var end = list.size - 1

        while (start <= end) {
            val middle = (end + start) / 2

            if (list[middle].id == searchKey) {
                return list[middle].dbid
            }

            if (list[middle].id!! < searchKey) {
                start = middle + 1
            } else {
                end = middle - 1
            }
        }

        return -1
    }
}
