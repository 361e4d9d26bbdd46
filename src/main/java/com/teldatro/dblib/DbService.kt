/*
 * Wraps one greenDAO DaoSession in a process-wide DbService singleton and offers small read, write
 * and delete helpers for each cached table, such as users, favourite shops, video info, IM and
 * offline messages, patrol submissions, audit orgs, login logs and saved credentials. getInstance
 * must run first: it takes the session from DBApplication and copies each table DAO from it into a
 * field, and every other method reads only those fields. Writes either go through the session's
 * generic insert, delete and update, which pick the table from the entity class, or through the
 * table's own DAO. Many methods catch exceptions, print them and return null, false or nothing.
 */
package com.teldatro.dblib

import android.content.Context
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.dblib.database.model.AltMessageCache
import com.teldatro.dblib.database.model.AuditOrgCache
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.teldatro.dblib.database.model.DataCache
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.dblib.database.model.ImMessage
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.dblib.database.model.OffLineMsgCache
import com.teldatro.dblib.database.model.RecordCache
import com.teldatro.dblib.database.model.ShopListDbCache
import com.teldatro.dblib.database.model.ShopReportCache
import com.teldatro.dblib.database.model.UserCache
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.dblib.gen.AbnormalInfoCacheDao
import com.teldatro.dblib.gen.AltMessageCacheDao
import com.teldatro.dblib.gen.AuditOrgCacheDao
import com.teldatro.dblib.gen.CruiseSubmitCacheDao
import com.teldatro.dblib.gen.DaoSession
import com.teldatro.dblib.gen.DataCacheDao
import com.teldatro.dblib.gen.FavorShopCacheDao
import com.teldatro.dblib.gen.ImMessageDao
import com.teldatro.dblib.gen.LoginInfoCacheDao
import com.teldatro.dblib.gen.OffLineMsgCacheDao
import com.teldatro.dblib.gen.RecordCacheDao
import com.teldatro.dblib.gen.ShopListDbCacheDao
import com.teldatro.dblib.gen.ShopReportCacheDao
import com.teldatro.dblib.gen.UserCacheDao
import com.teldatro.dblib.gen.UserPassWordCacheDao
import com.teldatro.dblib.gen.VideoInfoCacheDao

/**
 * The constructor is private, so the session and DAO fields are filled only by getInstance in the
 * companion; a DbService obtained any other way would have every field null and each helper would
 * do nothing or throw.
 */
class DbService private constructor() {
    private var mDataCacheDao: DataCacheDao? = null

    private var mAuditOrgCacheDao: AuditOrgCacheDao? = null //审核机构列表

    private var mCruiseSubmitCacheDao: CruiseSubmitCacheDao? = null //巡店待提交任务

    /**
     * Once getInstance has returned, this is non-null, because the lookup ends in !! and any
     * failure there leaves no instance behind. The session's insert, delete and update choose the
     * table from the runtime class of the entity.
     */
    private var mDaoSession: DaoSession? = null

    private var mVideoInfoCacheDao: VideoInfoCacheDao? = null

    private var mShopReportCacheDao: ShopReportCacheDao? = null

    private var mUserCacheDao: UserCacheDao? = null

    private var mFavorShopCacheDao: FavorShopCacheDao? = null

    private var mShopListCache: ShopListDbCacheDao? = null

    private var mUserPassWordCacheDao: UserPassWordCacheDao? = null

    private var mImMessageDao: ImMessageDao? = null

    private var mOffLineMsgCacheDao: OffLineMsgCacheDao? = null

    private var mAltMessageCacheDao: AltMessageCacheDao? = null

    private var mAbnormalInfoCacheDao: AbnormalInfoCacheDao? = null

    private var recordCacheDao: RecordCacheDao? = null

    private var mLoginLogCacheDao: LoginInfoCacheDao? = null

    /**
     * Goes through the session rather than recordCacheDao. The session routes the entity to the
     * RecordCache table by its class.
     */
    fun insertRecordCache(mDataCache: RecordCache){
        mDaoSession?.insert(mDataCache)
    }

    fun deleteRecordCacheDao(mDataCache: RecordCache?){
        if (mDataCache != null) {
            mDaoSession?.delete(mDataCache)
        }
    }

    /**
     * updateInTx wraps this single-row update in its own transaction. The row is matched by the
     * entity's key, so the entity must already carry the key of a stored row.
     */
    fun updateRecordCache(mDataCache: RecordCache?){
        if (mDataCache != null) {
            recordCacheDao?.updateInTx(mDataCache)
        }
    }

    /**
     * With a null or empty userId no where clause is added and every RecordCache row comes back.
     * The trailing !! throws NullPointerException to the caller if recordCacheDao is null, because
     * no catch surrounds it.
     */
    fun getAllRecordCache(userId : String?):MutableList<RecordCache>{
        var query = recordCacheDao?.queryBuilder()
        if (!TextUtils.isEmpty(userId) &&query != null){
            query.where(RecordCacheDao.Properties.UserId.eq(userId))
        }

        return query?.orderDesc()!!.list()
    }

    /**
     * Returns every row whose Name equals keyName exactly, with the highest Id first. An unset DAO
     * throws from the !! instead of returning an empty list.
     */
    fun findDataCacheByName(keyName: String): List<DataCache> {
        val qb = mDataCacheDao?.queryBuilder()
        return qb?.where(DataCacheDao.Properties.Name.eq(keyName))?.orderDesc(DataCacheDao.Properties.Id)!!.list()
    }

    fun insertDataCache(mDataCache: DataCache) {
        mDaoSession?.insert(mDataCache)
    }

    /**
     * Keeps one row per name. Example: a stored row with id 7 and name "shops", plus an incoming
     * entity named "shops", copies name, updateTime, value and pageNum onto row 7, and
     * insertOrReplace rewrites row 7 under the same key. When nothing matches, the incoming entity
     * is inserted as a new row.
     */
    fun insertOrReplaceDataCache(mDataCache: DataCache) {
        var list: MutableList<DataCache>? = null
        if (mDaoSession != null) {
            // queryRaw adds this text after the SELECT built for DataCache. The name is bound to
            // the ? placeholder, so LIKE applies its own matching: % and _ inside a name act as
            // wildcards.
            list = mDaoSession!!.queryRaw<DataCache, Long>(DataCache::class.java, "where " + DataCacheDao.Properties.Name.columnName + " like ? ", mDataCache.name)
        }
        // If several rows match, only the first one returned is updated; the others stay as they
        // are.
        if (list != null && list.size > 0) {
            val cache = list[0]
            cache.name = mDataCache.name
            cache.updateTime = mDataCache.updateTime
            cache.value = mDataCache.value
            cache.pageNum = mDataCache.pageNum
            mDaoSession?.insertOrReplace(cache)
        } else {
            insertDataCache(mDataCache)
        }
    }

    /**
     * 清除数据库
     */
    fun clearDB() {
        // Empties four tables only: DataCache, FavorShopCache, ShopListDbCache and UserCache. The
        // deletes run one after another with no shared transaction, so if a later one throws, the
        // tables already emptied stay empty and the exception is only printed.
        try {
            if (mDaoSession != null) {
                mDaoSession?.deleteAll(DataCache::class.java)
                mDaoSession?.deleteAll(FavorShopCache::class.java)
                mDaoSession?.deleteAll(ShopListDbCache::class.java)
                mDaoSession?.deleteAll(UserCache::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 根据用户获取异常订单
     */
    fun findAbnormalInfoCacheList(userId: String?): MutableList<AbnormalInfoCache> {
        // A null or empty userId adds no filter, so every user's abnormal rows are returned. A
        // null DAO throws from the !!.
        var query = mAbnormalInfoCacheDao?.queryBuilder()
        if (!TextUtils.isEmpty(userId) && query != null) {
            query.where(AbnormalInfoCacheDao.Properties.UserId.eq(userId))
        }

        return query?.orderDesc()!!.list()
    }

    /**
     * 根据用户和ticketId获取异常订单
     */
    fun findAbnormalInfoCacheList(userId: String?, ticketId: String): MutableList<AbnormalInfoCache> {
        // An empty ticketId filters by user alone; otherwise both conditions must hold, since
        // greenDAO's where joins all its conditions with AND. Unlike the one-argument overload,
        // the user condition is added even when userId is empty.
        var query = mAbnormalInfoCacheDao?.queryBuilder()

        if (TextUtils.isEmpty(ticketId)) {
            query?.where(AbnormalInfoCacheDao.Properties.UserId.eq(userId))
        } else {
            query?.where(AbnormalInfoCacheDao.Properties.UserId.eq(userId), AbnormalInfoCacheDao.Properties.TicketId.eq(ticketId))
        }

        return query?.orderDesc()!!.list()
    }

    fun insertAbnormalInfoCache(abnormalInfoCache: AbnormalInfoCache?){
        if (abnormalInfoCache != null){
            mDaoSession?.insert(abnormalInfoCache)
        }
    }

    fun deleteAbnormalInfoCache(abnormalInfoCache: AbnormalInfoCache?){
        if (abnormalInfoCache != null){
            mDaoSession?.delete(abnormalInfoCache)
        }
    }
    fun deleteAbnormalInfoCache(id : Long){
        mAbnormalInfoCacheDao?.deleteByKey(id)
    }

    /**
     * Returns true when no cached row has this user and ticket pair, and false when such a row
     * exists. It also returns false when either id is null or empty, without querying. Example:
     * userId "u1", ticketId "t9" and no stored row gives true; after an insert for that pair it
     * gives false.
     */
    fun isAbnormalOrderDownload(userId: String?, ticketId: String?): Boolean {
        var query = mAbnormalInfoCacheDao?.queryBuilder()

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(ticketId)) {
            query?.where(AbnormalInfoCacheDao.Properties.UserId.eq(userId), AbnormalInfoCacheDao.Properties.TicketId.eq(ticketId))

            // list() reads every matching row only so that isEmpty can be checked.
            return query?.list()!!.isEmpty()
        }

        return false
    }

    /**
     * 根据时间段获取视频
     */
    fun findVideoInfoCacheByName(userId: String?, typeName: Int): List<VideoInfoCache> {
        var query = mVideoInfoCacheDao?.queryBuilder()
        if (!TextUtils.isEmpty(userId) && query != null) {
            query.where(VideoInfoCacheDao.Properties.UserId.eq(userId), VideoInfoCacheDao.Properties.Date.eq(typeName))
        }
        return query?.orderDesc(VideoInfoCacheDao.Properties.DeviceId, VideoInfoCacheDao.Properties.DownloadTime)!!.list()
    }

    /**
     * 根据多个字段获取视频
     */
    fun findVideoInfoCacheByMore(userId: String?, deviceId: String?, typeName: Int): List<VideoInfoCache> {
        // All three conditions are always added, with no check for null or empty arguments.
        // Results come back with the highest Id first.
        val query = mVideoInfoCacheDao?.queryBuilder()
        query?.where(VideoInfoCacheDao.Properties.UserId.eq(userId), VideoInfoCacheDao.Properties.DeviceId.eq(deviceId)
                , VideoInfoCacheDao.Properties.Date.eq(typeName))
        return query?.orderDesc(VideoInfoCacheDao.Properties.Id)!!.list()
    }

    fun insertVideoInfoCache(mVideoInfoCache: VideoInfoCache?) {
        if (mVideoInfoCache != null) {
            mDaoSession?.insert(mVideoInfoCache)
        }
    }

    fun deleteVideoInfoCache(mVideoInfoCache: VideoInfoCache?) {
        if (mVideoInfoCache != null) {
            mDaoSession?.delete(mVideoInfoCache)
        }
    }

    fun deleteVideoInfoCache(id: Long) {
        mVideoInfoCacheDao?.deleteByKey(id)
    }

    /**
     * limit(1) means only the first row with this path is deleted; other rows sharing the path
     * remain. A null DAO session throws from the !!.
     */
    fun deleteVideoInfoCache(path: String?) {
        val query = mDaoSession?.queryBuilder(VideoInfoCache::class.java)
        val list = query?.where(VideoInfoCacheDao.Properties.Path.eq(path))!!.limit(1).list()
        if (list != null && list.size > 0) {
            mDaoSession?.delete(list[0])
        }

    }

    /**
     * Clears only the VideoInfoCache table. Any exception is printed and swallowed, so the caller
     * gets no signal that the delete failed.
     */
    fun clearVideoCache() {
        try {
            if (mDaoSession != null && mDaoSession != null) {
                mDaoSession?.deleteAll(VideoInfoCache::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The user filter is always applied, even when userId is null, and rows are returned newest Id
     * first.
     */
    fun findShopReportCache(userId: String?): List<ShopReportCache> {
        var query = mShopReportCacheDao?.queryBuilder()
        query?.where(ShopReportCacheDao.Properties.UserId.eq(userId))
        return query?.orderDesc(ShopReportCacheDao.Properties.Id)!!.list()
    }

    fun insertShopReportCache(shopReportCache: ShopReportCache?) {
        if (shopReportCache != null) {
            mDaoSession?.insert(shopReportCache)
        }
    }

    fun deleteShopReportCache(shopReportCache: ShopReportCache?) {
        if (shopReportCache != null) {
            mDaoSession?.delete(shopReportCache)
        }
    }

    /**
     * Null either when the DAO is unset or when loadAll throws, so a null result does not tell the
     * two cases apart.
     */
    val allUser: List<UserCache>?
        get() {
            try {
                return if (mUserCacheDao != null) mUserCacheDao!!.loadAll() else null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

    /**
     * greenDAO's save inserts when the entity has no key and updates when it has one. The method
     * returns true even when the DAO is null and nothing was written; false means an exception was
     * caught.
     */
    fun saveUser(userCache: UserCache): Boolean {
        try {
            if (mUserCacheDao != null) {
                mUserCacheDao!!.save(userCache)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * saveInTx applies save to every element inside one transaction, so a failure rolls back the
     * whole batch and returns false.
     */
    fun saveUser(userCache: List<UserCache>): Boolean {
        try {
            if (mUserCacheDao != null) {
                mUserCacheDao!!.saveInTx(userCache)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Returns the matching row with the lowest Autoid. With no match, next() throws
     * NoSuchElementException, which is caught, so the method returns null.
     */
    fun loadUserById(id: Int): UserCache? {
        try {
            var userCache: UserCache?
            val qb = mUserCacheDao?.queryBuilder()?.where(UserCacheDao.Properties.Id.eq(id))?.orderAsc(UserCacheDao.Properties.Autoid)
            val ite = qb!!.list().listIterator()
            userCache = ite.next()
            return userCache
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Builds an IN condition over TlsName from the varargs. A result list, even an empty one, is
     * returned by the let; null comes back only when the DAO is unset or the query throws.
     */
    fun loadUserByNames(vararg userNamesArray: String): List<UserCache>? {
        try {
            mUserCacheDao?.queryBuilder()?.where(UserCacheDao.Properties.TlsName.`in`(*userNamesArray))?.list()?.let { return it }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 删除用户表
     */
    fun deleteUserTab(): Boolean {
        // Returns true even when the DAO is unset; false only after a caught exception.
        try {
            if (mUserCacheDao != null) {
                mUserCacheDao!!.deleteAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * 删除常用表
     */
    fun deleteFavorShop(): Boolean {
        // This method and the other FavorShop and ShopList helpers catch only SQLiteException. Any
        // other exception propagates to the caller.
        try {
            if (mFavorShopCacheDao != null) {
                mFavorShopCacheDao!!.deleteAll()
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    fun saveShop(shopCache: FavorShopCache): Boolean {
        try {
            if (mFavorShopCacheDao != null) {
                // save inserts or updates depending on whether shopCache already has a key, as in
                // saveUser.
                mFavorShopCacheDao!!.save(shopCache)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    fun updateShop(shopCache: FavorShopCache): Boolean {
        try {
            if (mFavorShopCacheDao != null) {
                // update matches the stored row by the entity's key. It only returns false if that
                // throws an SQLiteException.
                mFavorShopCacheDao!!.update(shopCache)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    fun saveShop(shopCaches: List<FavorShopCache>): Boolean {
        try {
            if (mFavorShopCacheDao != null) {
                // All rows are saved in one transaction; an SQLiteException rolls the batch back
                // and returns false.
                mFavorShopCacheDao!!.saveInTx(shopCaches)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Picks the row with the lowest Autoid among those whose Id equals the argument. An empty
     * result makes next() throw NoSuchElementException, which is caught, so the method returns
     * null.
     */
    fun loadFavorShopById(id: String?): FavorShopCache? {
        try {
            var favorshop: FavorShopCache?
            if (mFavorShopCacheDao != null) {
                val shops = mFavorShopCacheDao!!.queryBuilder()?.where(FavorShopCacheDao.Properties.Id.eq(id))?.orderAsc(FavorShopCacheDao.Properties.Autoid)
                val ite = shops?.list()?.listIterator()
                favorshop = ite?.next()
                return favorshop
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Null when the DAO is unset or loadAll throws an SQLiteException. Other exception types
     * propagate.
     */
    val allFavorShop: List<FavorShopCache>?
        get() {
            try {
                return if (mFavorShopCacheDao != null) mFavorShopCacheDao!!.loadAll() else null
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }

            return null
        }

    /**
     * Each loadAll call reads the whole table again. The method returns null for an empty table,
     * an unset DAO or a caught exception, and otherwise returns element 0 in the order loadAll
     * gives.
     */
    fun loadFavorShopFirst(): FavorShopCache? {
        try {
            if (mFavorShopCacheDao?.loadAll() != null) {
                if (mFavorShopCacheDao?.loadAll() != null && mFavorShopCacheDao?.loadAll()!!.size == 0) {
                    return null
                }
                return mFavorShopCacheDao?.loadAll()!![0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns true also when the DAO is unset.
     */
    fun deleteShopListDbCache(): Boolean {
        try {
            if (mShopListCache != null) {
                mShopListCache!!.deleteAll()
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * The whole list is saved in one transaction. A failure is only printed; no result reaches the
     * caller.
     */
    fun saveShopListDb(cacheList: List<ShopListDbCache>?) {
        try {
            if (mShopListCache != null) {
                mShopListCache!!.saveInTx(cacheList)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns every row, or null when the DAO is unset or an SQLiteException is caught.
     */
    fun loadShoListDbCache(): List<ShopListDbCache>? {
        try {
            return if (mShopListCache != null) mShopListCache!!.loadAll() else null
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * A null user, or one that is empty or only whitespace after trim, adds no filter. Example: "
     * " trims to "" and returns every credential row with the highest Id first, while "amy"
     * returns only rows whose User is exactly "amy".
     */
    fun findUserPassWordCache(user: String?): MutableList<UserPassWordCache>? {
        try {
            if (mUserPassWordCacheDao != null) {
                var query = if (mUserPassWordCacheDao != null) mUserPassWordCacheDao!!.queryBuilder() else null
                if (user != null && user?.trim { it <= ' ' }!!.length > 0) {
                    query?.where(UserPassWordCacheDao.Properties.User.eq(user))
                }
                return query?.orderDesc(UserPassWordCacheDao.Properties.Id)!!.list()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Passes "" so the query is unfiltered, then takes element 0, which is the credential row with
     * the largest Id across all users. Returns null when there are no rows or the lookup failed.
     */
    fun getCachedUserInfo() : UserPassWordCache?{
        var list = findUserPassWordCache("")
        return if (list != null && list.size>0) list[0] else null
    }

    /**
     * The caller decides between update and insert. Update matches by key, so isUpdate=true needs
     * an entity that was loaded from or saved to the table. Failures are printed and dropped.
     */
    fun insertOrUpdateUserPassWordCache(userPassWordCache: UserPassWordCache?, isUpdate: Boolean) {
        if (userPassWordCache != null) {
            try {
                if (isUpdate) {
                    mDaoSession?.update(userPassWordCache)
                } else {
                    mDaoSession?.insert(userPassWordCache)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * A null argument is ignored. Delete failures are printed, not returned.
     */
    fun deleteUserPassWordCache(userPassWordCache: UserPassWordCache?) {
        if (userPassWordCache != null) {
            try {
                mDaoSession?.delete(userPassWordCache)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * saveInTx is called with a single entity, so one row is inserted or updated inside its own
     * transaction. Only SQLiteException is caught.
     */
    fun saveImessage(imMessageDaos: ImMessage?) {
        try {
            if (mImMessageDao != null) {
                mImMessageDao!!.saveInTx(imMessageDaos)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    /**
     * Both ids must match. Rows come back with the highest Autoid first. Any exception is
     * swallowed without printing, so null can mean a failure as well as an unset DAO.
     */
    fun findByGroupIdMsg(id: Int, groupId: Int): MutableList<ImMessage>? {
        try {
            if (mImMessageDao != null) {
                val qb = mImMessageDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(ImMessageDao.Properties.Id.eq(id), ImMessageDao.Properties.GroupId.eq(groupId))?.orderDesc(ImMessageDao.Properties.Autoid)!!.list()
                }
            }
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Same pattern as findByGroupIdMsg, but filters on FromUserId instead of GroupId, and
     * exceptions are dropped silently too.
     */
    fun findByUserIdMsg(id: Int, userId: Int): MutableList<ImMessage>? {
        try {
            if (mImMessageDao != null) {
                val qb = mImMessageDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(ImMessageDao.Properties.Id.eq(id), ImMessageDao.Properties.FromUserId.eq(userId))?.orderDesc(ImMessageDao.Properties.Autoid)!!.list()
                }
            }
        } catch (e: Exception) {
        }

        return null
    }

    //根据id删除一个
    fun deleteImessage(imMessage: ImMessage) {
        // No try block here, so a delete failure propagates to the caller, unlike the bulk
        // deleteImessage below.
        if (mImMessageDao != null) {
            mImMessageDao!!.delete(imMessage)
        }
    }

    /**
     * Clears every IM message. Returns false only on SQLiteException, and true when the DAO is
     * unset.
     */
    fun deleteImessage(): Boolean {
        try {
            if (mImMessageDao != null) {
                mImMessageDao!!.deleteAll()
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Loads the whole message table. Any exception is printed and becomes null.
     */
    fun getAllMessage(): List<ImMessage>? {
        try {
            return if (mImMessageDao != null) mImMessageDao!!.loadAll() else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun saveOfflineMsg(offLineMsgCache: OffLineMsgCache) {
        try {
            if (mOffLineMsgCacheDao != null) {
                // save inserts or updates depending on whether the entity already carries a key.
                mOffLineMsgCacheDao!!.save(offLineMsgCache)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    /**
     * Rows are ordered by Autoid descending. Null means the DAO is unset or the query threw; an
     * empty list means no match.
     */
    fun findByGroupId(groupId: Int): List<OffLineMsgCache>? {
        try {
            if (mOffLineMsgCacheDao != null) {
                val qb = mOffLineMsgCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(OffLineMsgCacheDao.Properties.GroupId.eq(groupId))?.orderDesc(OffLineMsgCacheDao.Properties.Autoid)!!.list()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Runs the group query twice, once for the null check and once for iteration, then deletes
     * rows one by one with no transaction. An exception partway leaves the earlier rows deleted
     * and propagates, since no catch is present.
     */
    fun deleteByGroupId(groupId: Int) {
        if (findByGroupId(groupId) != null) {
            val iterator = findByGroupId(groupId)!!.iterator()
            while (iterator.hasNext()) {
                val cache = iterator.next()
                if (mOffLineMsgCacheDao != null) {
                    mOffLineMsgCacheDao!!.delete(cache)
                }
            }
        }
    }

    /**
     * unique() returns null when nothing matches and throws when more than one row matches. That
     * exception is caught here, so a user with two offline rows also yields null.
     */
    fun findByUserId(userId: Int): OffLineMsgCache? {
        try {
            if (mOffLineMsgCacheDao != null) {
                val qb = mOffLineMsgCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(OffLineMsgCacheDao.Properties.FromUserId.eq(userId))?.orderAsc(OffLineMsgCacheDao.Properties.Autoid)?.unique()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun deleteUser(user: UserCache): Boolean {
        try {
            if (mUserCacheDao != null) {
                // Nothing prints on failure; the caller sees only the false result. An unset DAO
                // still returns true.
                mUserCacheDao!!.delete(user)
            }
            return true
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Calls findByUserId twice. Because that method returns null when several rows match, a user
     * with more than one offline row has nothing deleted. The delete is not wrapped in a try, so
     * its exceptions propagate.
     */
    fun deleteByUserId(userId: Int) {
        if (findByUserId(userId) != null) {
            if (mOffLineMsgCacheDao != null) {
                mOffLineMsgCacheDao!!.delete(findByUserId(userId))
            }
        }
    }

    fun deletOflineMsg(): Boolean {
        try {
            if (mOffLineMsgCacheDao != null) {
                // Clears all offline messages. Returns false only for SQLiteException.
                mOffLineMsgCacheDao!!.deleteAll()
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * 保存@表
     */
    fun saveAltMsg(altMessageCache: AltMessageCache) {
        // Saves only when no row already has the same id and groupId pair, so repeated calls for
        // one pair keep a single row. Because findAltByGroupId returns null both for no match and
        // for a caught exception, a failed lookup still leads to a save.
        try {
            if (findAltByGroupId(altMessageCache.id, altMessageCache.groupId) == null) {
                if (mAltMessageCacheDao != null) {
                    mAltMessageCacheDao!!.save(altMessageCache)
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    /**
     * unique() requires at most one row for the id and groupId pair. With two or more, greenDAO
     * throws, which is caught and printed, and null is returned.
     */
    fun findAltByGroupId(id: Int, groupId: Int): AltMessageCache? {
        try {
            if (mAltMessageCacheDao != null) {
                val qb = mAltMessageCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(AltMessageCacheDao.Properties.Id.eq(id), AltMessageCacheDao.Properties.GroupId.eq(groupId))?.unique()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Looks the row up twice and deletes the second result. If the pair is absent, or duplicated
     * so that the lookup yields null, nothing is deleted. Exceptions from delete are not caught.
     */
    fun deleteAltByGroupId(altMessageCache: AltMessageCache) {
        if (findAltByGroupId(altMessageCache.id, altMessageCache.groupId) != null) {
            if (mAltMessageCacheDao != null) {
                mAltMessageCacheDao!!.delete(findAltByGroupId(altMessageCache.id, altMessageCache.groupId))
            }
        }
    }

    /**
     * 巡店待提交表
     */
    fun insertCruiseSubmit(cruiseSubmitCache: CruiseSubmitCache?) {
        try {
            // Plain insert, not save, so an entity that already has a stored key makes the insert
            // fail. An SQLiteException from that is printed and swallowed.
            mCruiseSubmitCacheDao?.insert(cruiseSubmitCache)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }

    /**
     * Expects at most one row per taskId. Zero rows gives null, and several rows makes unique()
     * throw, which is caught and also gives null.
     */
    fun findByTaskIdCruiseSubmit(taskId: String?): CruiseSubmitCache? {
        try {
            if (mCruiseSubmitCacheDao != null) {
                val qb = mCruiseSubmitCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(CruiseSubmitCacheDao.Properties.TaskId.eq(taskId))?.unique()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
    /**
     * date is a millisecond timestamp, and 259200000 is three days in milliseconds (3 × 24 × 3600
     * × 1000). Example: date = 1,000,000,000,000 gives a cutoff of 999,740,800,000, and rows with
     * CreateTime below that come back with the highest Autoid first. Null means the DAO is unset
     * or an exception was caught.
     */
    fun findOverdueCruiseSubmit(date : Long) : MutableList<CruiseSubmitCache>?{
        try {
            if (mCruiseSubmitCacheDao != null) {
                val qb = mCruiseSubmitCacheDao!!.queryBuilder()
                if (qb != null) {
                    // 创建时间早于三天前
                    return qb.where(CruiseSubmitCacheDao.Properties.CreateTime.lt(date - 259200000))?.orderDesc(CruiseSubmitCacheDao.Properties.Autoid)?.list()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun updateByTaskIdCruiseSubmit(mCruiseSubmitCache: CruiseSubmitCache?) {
        if (mCruiseSubmitCache != null) {
            try {
                // Matches the stored row by the entity's key, not by taskId, despite the method's
                // name.
                mCruiseSubmitCacheDao?.update(mCruiseSubmitCache)
            } catch (e: SQLiteException) {
                e.printStackTrace()

            }
        }
    }

    val allCruiseSubmit: List<CruiseSubmitCache>?
        get() {
            try {
                // Loads every pending patrol submission. Any exception becomes null after
                // printing.
                return if (mCruiseSubmitCacheDao != null) mCruiseSubmitCacheDao!!.loadAll() else null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

    /**
     * The lookup runs twice, once to test and once to fetch the row to delete. Only
     * SQLiteException is caught, so a DaoException from a duplicated taskId reaching delete is not
     * caught here, and the lookup itself already turns that case into null.
     */
    fun deleteCruiseSubmitByTaskId(taskId: String) {
        try {
            if (findByTaskIdCruiseSubmit(taskId) != null) {
                if (mCruiseSubmitCacheDao != null) {
                    mCruiseSubmitCacheDao!!.delete(findByTaskIdCruiseSubmit(taskId))
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    /**
     * Usually fed with the list from findOverdueCruiseSubmit. All the given rows are deleted in
     * one transaction, so either every row goes or none does.
     */
    fun deleteOverdueCruiseSubmit(cruiseSubmitCaches : List<CruiseSubmitCache>?){
        if (cruiseSubmitCaches != null) {
            try {
                mCruiseSubmitCacheDao?.deleteInTx(cruiseSubmitCaches)
            }catch (e : SQLiteException){
                e.printStackTrace()
            }
        }
    }

    /**
     * 审核机构列表
     */
    fun saveAuditOrg(auditOrgCache: AuditOrgCache) {
        try {
            // insert always adds a new row. Updating an existing org goes through
            // updateByUserIdAuditOrg instead.
            mAuditOrgCacheDao?.insert(auditOrgCache)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }

    /**
     * One row is expected per userId. Both no match and a duplicate, which makes unique() throw,
     * end as null.
     */
    fun findAuditOrgByUseId(userId: Int): AuditOrgCache? {
        try {
            if (mAuditOrgCacheDao != null) {
                val qb = mAuditOrgCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(AuditOrgCacheDao.Properties.UserId.eq(userId))?.unique()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun updateByUserIdAuditOrg(mAuditOrgCache: AuditOrgCache?) {
        if (mAuditOrgCache != null) {
            try {
                // update finds the row by the entity's key; userId is not used for the match.
                mAuditOrgCacheDao?.update(mAuditOrgCache)
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
        }
    }

    val allAuditOrg: List<AuditOrgCache>?
        get() {
            try {
                // Returns every audit org row, or null when the DAO is unset or an exception was
                // caught.
                return if (mAuditOrgCacheDao != null) mAuditOrgCacheDao!!.loadAll() else null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }


    /**
     * LoginDate is matched with LIKE on currentDay + "%", so any row whose LoginDate string begins
     * with currentDay counts. LoginSuccess must equal 1 and UserCode must match exactly.
     * Exceptions are dropped without printing and return null.
     */
    fun getSuccessLoginLogByUser(userCode: String, currentDay: String): MutableList<LoginInfoCache>? {
        try {
            if (mLoginLogCacheDao != null) {
                val qb = mLoginLogCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(LoginInfoCacheDao.Properties.UserCode.eq(userCode),
                            LoginInfoCacheDao.Properties.LoginDate.like(currentDay + "%"),
                            LoginInfoCacheDao.Properties.LoginSuccess.eq(1))
                            .list()
                }
            }

        } catch (e: Exception) {
        }

        return null
    }

    /**
     * All of one user's login rows, with the largest LoginDate first. For LoginDate text that is a
     * string comparison. Errors are swallowed silently.
     */
    fun getLoginLogByUser(userCode: String): MutableList<LoginInfoCache>? {
        try {
            if (mLoginLogCacheDao != null) {
                val qb = mLoginLogCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(LoginInfoCacheDao.Properties.UserCode.eq(userCode))
                            ?.orderDesc(LoginInfoCacheDao.Properties.LoginDate)
                            ?.list()
                }
            }

        } catch (e: Exception) {
        }

        return null
    }

    /**
     * No try block here, so a query failure reaches the caller instead of becoming null.
     */
    fun loadAllLoginLog(): List<LoginInfoCache>? {
        if (mLoginLogCacheDao != null) {
            val qb = mLoginLogCacheDao!!.queryBuilder()
            if (qb != null) {
                return qb.orderDesc(LoginInfoCacheDao.Properties.LoginDate).list()
            }
        }

        return null
    }

    /**
     * A new row is always inserted. Failures are printed and swallowed.
     */
    fun insertLoginLog(loginInfoCache: LoginInfoCache) {
        try {
            if (mLoginLogCacheDao != null) {
                mLoginLogCacheDao!!.insert(loginInfoCache)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not wrapped in a try; a failed delete propagates.
     */
    fun delLoginLog(loginInfoCache: LoginInfoCache) {
        if (mLoginLogCacheDao != null) {
            mLoginLogCacheDao!!.delete(loginInfoCache)
        }
    }

    /**
     * Matches the stored row by the entity's key. Exceptions propagate to the caller.
     */
    fun updateLoginLogDate(loginInfoCache: LoginInfoCache) {
        if (mLoginLogCacheDao != null) {
            mLoginLogCacheDao!!.update(loginInfoCache)
        }
    }

    /**
     * Changes only the first credential row whose User equals userCode. With no such row, list[0]
     * throws IndexOutOfBoundsException, which is caught and printed, so nothing is written. The
     * new date is stored by update, which matches on the entity's key.
     */
    fun setWeakPromptDate(userCode: String?, promptDate: String) {
        try {
            var cached: UserPassWordCache? = null
            val list = mUserPassWordCacheDao?.queryBuilder()
                    ?.where(UserPassWordCacheDao.Properties.User.eq(userCode))
                    ?.list()
            if (list != null)
                cached = list[0]
            cached?.weakPWDPromptDate = promptDate
            if (mUserPassWordCacheDao != null)
                mUserPassWordCacheDao!!.update(cached)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Three outcomes: null when the DAO is unset, the first matching row's weakPWDPromptDate when
     * a row exists, and "" when an exception is caught, which includes get(0) on an empty result
     * for an unknown user.
     */
    fun getWeakPromptDate(userCode: String?): String? {
        try {
            if (mUserPassWordCacheDao != null) {
                val qb = mUserPassWordCacheDao!!.queryBuilder()
                if (qb != null) {
                    return qb.where(UserPassWordCacheDao.Properties.User.eq(userCode))
                            ?.list()?.get(0)?.weakPWDPromptDate
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * Holds the single shared instance. It is created lazily on the first getInstance call and
     * then reused for the life of the process.
     */
    companion object {
        private val TAG = "DbService"
        private var instance: DbService? = null
        /**
         * Same as getInstance(null). The context argument is never read, so both overloads behave
         * the same.
         */
        fun getInstance() = getInstance(null)
        /**
         * Builds the instance on the first call and returns the cached one afterwards. When the
         * DBApplication lookup throws, including the NullPointerException from !! when no session
         * exists, the exception is rethrown and no instance is kept.
         */
        @JvmStatic
        fun getInstance(context: Context?): DbService {
            if (instance == null) {
                // instance is assigned before the session lookup. If that lookup throws, instance
                // is cleared again so that a later call repeats the lookup.
                instance = DbService()
                if (instance != null) {
                    try {
                        instance!!.mDaoSession = DBApplication.getDBApplication()?.daoSession!!
                    } catch (e: Exception) {
                        instance = null
                        throw e
                    }
                }
                if (instance != null) {
                    // From here, each block copies one generated DAO getter from the session into
                    // its field. Every instance != null check passes once the session lookup has
                    // succeeded, so every field is set in this single pass.
                    instance!!.mDataCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.dataCacheDao else null
                }
                if (instance != null) {
                    instance!!.mVideoInfoCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.videoInfoCacheDao else null
                }
                if (instance != null) {
                    instance!!.mShopReportCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.shopReportCacheDao else null
                }
                if (instance != null) {
                    instance!!.mUserCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.userCacheDao else null
                }
                if (instance != null) {
                    instance!!.mFavorShopCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.favorShopCacheDao else null
                }
                if (instance != null) {
                    instance!!.mShopListCache = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.shopListDbCacheDao else null
                }
                if (instance != null) {
                    instance!!.mUserPassWordCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.userPassWordCacheDao else null
                }
                if (instance != null) {
                    instance!!.mImMessageDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.imMessageDao else null
                }
                if (instance != null) {
                    instance!!.mOffLineMsgCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.offLineMsgCacheDao else null
                }
                if (instance != null) {
                    instance!!.mAltMessageCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.altMessageCacheDao else null
                }
                if (instance != null) {
                    instance!!.mAbnormalInfoCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.abnormalInfoCacheDao else null
                }
                if (instance != null){
                    instance!!.recordCacheDao = if (instance!!.mDaoSession != null) instance!!.mDaoSession!!.recordCacheDao else null
                }
                if (instance !=null){
                    instance!!.mCruiseSubmitCacheDao = if(instance!!.mDaoSession !=null)instance!!.mDaoSession!!.cruiseSubmitCacheDao else null
                }
                if (instance !=null){
                    instance!!.mAuditOrgCacheDao = if(instance!!.mDaoSession !=null) instance!!.mDaoSession!!.auditOrgCacheDao else null
                }
                if (instance!=null){
                    // The safe-call chain gives the same result as the explicit checks in the
                    // blocks above: the DAO, or null if the session were null.
                    instance!!.mLoginLogCacheDao = instance?.mDaoSession?.loginInfoCacheDao
                }
            }
            // The cast cannot fail on this path, because either instance was set above or an
            // exception has already left the method.
            return instance as DbService
        }
    }

}
