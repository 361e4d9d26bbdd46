/*
 * Holds one user's identity, profile, organisation and session-token state. The two expiry
 * properties compare the stored token timestamps with the current clock to decide whether to
 * refresh the token or log in again. refreshTokenInfo copies new token data in, either from a
 * UserToken or from raw values, and tokenInfo builds a UserToken back out of the same fields.
 * Users are ordered by sortLetter, while equals and hashCode compare only id.
 */
package com.teldatro.model.ungroup

import android.text.TextUtils
import com.teldatro.model.handover.UserBo
import com.lorletia.business.data.modle.UserToken
import java.io.Serializable

class User() : Serializable, Comparable<User> {

    companion object {
        var PERSONAL_USER = 1 //个人
        var ENTERPRISE_USER = 0 //企业

        //-1为特殊人员，-2为普通店员，-3为督导，-4为店长
        @JvmField
        var POSITION_MANAGE = -4 //店长

        @JvmField
        var POSITION_SUPERVISOR = -3 //督导

        @JvmField
        var POSITION_CLERK = -2 //普通店员

        @JvmField
        var POSITION_SPECIAL = -1 //特殊人员

    }

    var dbid: Int = 0
    var webSocketId: String?= null
    @JvmField
    var groupId: String?= null
    var groupName: String?= null
    var loginValidateTime: String?= null
    @JvmField
    var refreshExpirationTimestamp: Long?= null
    var signUsersId: String?= null
    var isUnChanged = false
    var depId: Int? = null//学校用户的部门对象数据返回
    var registFlag: String ?= null//标识是注册微信登录用户
    @JvmField
    var errordescription: String?= null
    @JvmField
    var result: String?= null

    @JvmField
    var isAgency: Int = 0
    var oldToken: String?= null
    @JvmField
    var id: Int?= null//用户id
    @JvmField
    var shortName: String?= null//简称
    @JvmField
    var showName: String?= null//显示名称
    @JvmField
    var userName: String?= null//用户名
    @JvmField
    var thumbUrl: String?= null//缩略图
    var employeeNumber: String?= null//编号
    var isUnCancel = false//是否注企销
    var edit: Boolean?= null
    var isSelected: Boolean = false
    var description: String ?= null
    @JvmField
    var token: String ?= null
    var address: String ?= null //地址
    var isMyself = false  //是否为自己
    var enterpriseId: Int = 0  //公司id
    var tel: String ?= null  //电话号码
    @JvmField
    var gradeId: Int? = null
    var roleName: String ?= null  //角色昵称
    var headerId: Int = 0
    var shops: Int = 0  //门店
    var sortLetter: String ?= null  //升序列
    var recentContactPosition = -1
    var roleIds: String ?= null
    var superior: Int = 0
    var roleNames: String ?= null
    @JvmField
    var mobilePhone: String ?= null //手机号码  有的时候用手机号码
    @JvmField
    var tokenExpirationTimestamp: Long ?= null  //令牌过期时间

    var accountToken: String ?= null
    var customerToken: String ?= null
    var pwdPower = 1
    @JvmField
    var isDynamicTag: Int = 0
    var authorizeTime: String ?= null
    var authorizeUserId: String ?= null
    var hasSetPasswd: Int? = null
    var staffImageUrl: String ?= null  // 员工头像

    var isForceUpdateWeakPasswd: Boolean = false
    var isWeakPasswd: Boolean = false
    var imToken: String ?= null

    var nationalCode: String ?= null //  国家区号

    @JvmField
    var isSuper = false  //是否为超级管理员
    var franchiseeType: Int = 0
    var checkType = 0

    var isHaveAbnormalCertificate: Boolean = false//是否存在异常资质
    var isTokenRefreshing = false

    var email: String ?= null // 员工邮箱

    // 联系方式
    var phone: String ?= null

    /**
     * Starts at -1 and is replaced, possibly with null, by each refreshTokenInfo call.
     */
    var createAtTimestamp: Long? = -1
     // 文字拼音首字母
    var pyFirst: String?= null
    // 文字拼音
    var pyName: String?= null
    var favorDevices: Int = 0
    //收藏门店
    var favorShops: Int = 0
    var fans: Int = 0
    var contactId: Int = -1
    var validateDate: String ?= null//合同到期时间
    var version: String ?= null
    /** 短信渠道开启标示  */
    @JvmField
    var isPhoneActivate: Int = 0
    var isRecentUser: Boolean = false//是否是最近联系人
    var isApprover: Boolean = false //是否是审批人

    @JvmField
    var tlsName: String ?= null // im

    var name: String? = null
    var organizeId: String? = null
    var organizeName: String? = null
    var isRoot: Boolean = false

    /** Set by the backend for an account of the platform's own (official) company. */
    var offical: Boolean = false

    fun isOffical(): Boolean {
        return offical
    }

    /**
     * True when the access token expires within 300000 ms or has already expired; for example, an
     * expiry of now+200000 gives 200000 ≤ 300000, so true. A null expiry gives false.
     */
    val isNeedRefreshToken: Boolean get() {
        if (this.tokenExpirationTimestamp != null) {
            //5分钟内过期的
            if ((this.tokenExpirationTimestamp!!.minus(System.currentTimeMillis())) <= 5 * 60 * 1000) {
                //需要重新刷新token
                return true
            }
        }

        return false
    }

    /**
     * 当前时间和刷新token过期时间的差值 <= 10分钟
     */
    val isNeedReLoginToken: Boolean get() {
        // A null refresh expiry never asks for a new login; a past expiry gives a negative
        // difference, which also counts as true.
        if (refreshExpirationTimestamp != null) {
            //过期时间减去当前时间
            val diffTime = refreshExpirationTimestamp!!.minus(System.currentTimeMillis())
            //10分钟需要重新登录
            if (diffTime <= 10 * 60 * 1000) {
                return true
            }
        }
        return false
    }

    /**
     * Null userName or groupId become empty strings, which the overload below skips, so the
     * current values are kept; groupId arrives as a number and is stored as text.
     */
    fun refreshTokenInfo(user: UserToken) {
        refreshTokenInfo(
            user.token,
            user.createAtTimestamp,
            user.refreshExpirationTimestamp,
            user.tokenExpirationTimestamp,
            if (user.userName != null) user.userName else "",
            if (user.groupId != null) user.groupId.toString() else ""
        )
    }

    /**
     * Builds a new UserToken on each access, so changing the result does not change this User.
     */
    val tokenInfo: UserToken get() {
        val userToken = UserToken()
        userToken.apply {
            token = this@User.token
            createAtTimestamp = this@User.createAtTimestamp
            refreshExpirationTimestamp = this@User.refreshExpirationTimestamp
            tokenExpirationTimestamp = this@User.tokenExpirationTimestamp
            try {
                userName = this@User.userName
                // A non-numeric groupId makes toInt throw; the catch logs it and leaves groupId
                // unset, while userName is already assigned.
                groupId = this@User.groupId?.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return userToken
    }

    /**
     * Token and all three timestamps are overwritten unconditionally, even with null; userName and
     * groupId change only when the new value is non-empty.
     */
    fun refreshTokenInfo(
        newToken: String?,
        createAtTimestamp: Long?,
        refreshExpirationTimestamp: Long?,
        tokenExpirationTimestamp: Long?,
        userName: String?,
        groupId: String?
    ) {

        this.token = newToken
        this.tokenExpirationTimestamp = tokenExpirationTimestamp
        this.refreshExpirationTimestamp = refreshExpirationTimestamp
        this.createAtTimestamp = createAtTimestamp
        if (!TextUtils.isEmpty(userName)) {
            this.userName = userName
        }
        if (!TextUtils.isEmpty(groupId)) {
            this.groupId = groupId
        }
    }

    /**
     * Orders by sortLetter. A user with no sortLetter comes before one that has it; two without are equal.
     */
    override fun compareTo(other: User): Int {
        // Traces: this null and other "A" give -1; this "B" and other null give 1; "A" against "B"
        // gives String.compareTo's negative result.
        var order = 0
        if (other.sortLetter != null)
            order = if (sortLetter != null) sortLetter!!.compareTo(other.sortLetter!!) else -1
        else if (sortLetter != null)
            order = 1
        return order
    }

    /**
     * With a null userBo, each safe call yields null, so these six fields stay null.
     */
    constructor(userBo: UserBo?) : this() {
        id = userBo?.userId
        thumbUrl = userBo?.picture
        showName = userBo?.showName
        userName = userBo?.userName
        shortName = userBo?.shortName
        employeeNumber = userBo?.employeeNumber
    }


    /**
     * Compares only id: users with different names but the same id are equal, and two users with
     * null ids are equal too.
     */
    override fun equals(other: Any?): Boolean {
        val otherUser = other as? User ?: return false
        return  id == otherUser.id
    }

    /**
     * Matches equals, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
