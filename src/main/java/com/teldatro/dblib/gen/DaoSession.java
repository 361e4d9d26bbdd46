package com.teldatro.dblib.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.teldatro.dblib.database.model.UserCache;
import com.teldatro.dblib.database.model.AuditOrgCache;
import com.teldatro.dblib.database.model.CruiseSubmitCache;
import com.teldatro.dblib.database.model.DataCache;
import com.teldatro.dblib.database.model.FavorShopCache;
import com.teldatro.dblib.database.model.ShopListDbCache;
import com.teldatro.dblib.database.model.ImMessage;
import com.teldatro.dblib.database.model.OffLineMsgCache;
import com.teldatro.dblib.database.model.AltMessageCache;
import com.teldatro.dblib.database.model.UserPassWordCache;
import com.teldatro.dblib.database.model.LoginInfoCache;
import com.teldatro.dblib.database.model.RecordCache;
import com.teldatro.dblib.database.model.ShopReportCache;
import com.teldatro.dblib.database.model.VideoInfoCache;
import com.teldatro.dblib.database.model.AbnormalInfoCache;

/**
 * Holds one DAO per entity of the cache database (greenDAO's generated form).
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userCacheDaoConfig;
    private final DaoConfig auditOrgCacheDaoConfig;
    private final DaoConfig cruiseSubmitCacheDaoConfig;
    private final DaoConfig dataCacheDaoConfig;
    private final DaoConfig favorShopCacheDaoConfig;
    private final DaoConfig shopListDbCacheDaoConfig;
    private final DaoConfig imMessageDaoConfig;
    private final DaoConfig offLineMsgCacheDaoConfig;
    private final DaoConfig altMessageCacheDaoConfig;
    private final DaoConfig userPassWordCacheDaoConfig;
    private final DaoConfig loginInfoCacheDaoConfig;
    private final DaoConfig recordCacheDaoConfig;
    private final DaoConfig shopReportCacheDaoConfig;
    private final DaoConfig videoInfoCacheDaoConfig;
    private final DaoConfig abnormalInfoCacheDaoConfig;

    private final UserCacheDao userCacheDao;
    private final AuditOrgCacheDao auditOrgCacheDao;
    private final CruiseSubmitCacheDao cruiseSubmitCacheDao;
    private final DataCacheDao dataCacheDao;
    private final FavorShopCacheDao favorShopCacheDao;
    private final ShopListDbCacheDao shopListDbCacheDao;
    private final ImMessageDao imMessageDao;
    private final OffLineMsgCacheDao offLineMsgCacheDao;
    private final AltMessageCacheDao altMessageCacheDao;
    private final UserPassWordCacheDao userPassWordCacheDao;
    private final LoginInfoCacheDao loginInfoCacheDao;
    private final RecordCacheDao recordCacheDao;
    private final ShopReportCacheDao shopReportCacheDao;
    private final VideoInfoCacheDao videoInfoCacheDao;
    private final AbnormalInfoCacheDao abnormalInfoCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userCacheDaoConfig = daoConfigMap.get(UserCacheDao.class).clone();
        userCacheDaoConfig.initIdentityScope(type);

        auditOrgCacheDaoConfig = daoConfigMap.get(AuditOrgCacheDao.class).clone();
        auditOrgCacheDaoConfig.initIdentityScope(type);

        cruiseSubmitCacheDaoConfig = daoConfigMap.get(CruiseSubmitCacheDao.class).clone();
        cruiseSubmitCacheDaoConfig.initIdentityScope(type);

        dataCacheDaoConfig = daoConfigMap.get(DataCacheDao.class).clone();
        dataCacheDaoConfig.initIdentityScope(type);

        favorShopCacheDaoConfig = daoConfigMap.get(FavorShopCacheDao.class).clone();
        favorShopCacheDaoConfig.initIdentityScope(type);

        shopListDbCacheDaoConfig = daoConfigMap.get(ShopListDbCacheDao.class).clone();
        shopListDbCacheDaoConfig.initIdentityScope(type);

        imMessageDaoConfig = daoConfigMap.get(ImMessageDao.class).clone();
        imMessageDaoConfig.initIdentityScope(type);

        offLineMsgCacheDaoConfig = daoConfigMap.get(OffLineMsgCacheDao.class).clone();
        offLineMsgCacheDaoConfig.initIdentityScope(type);

        altMessageCacheDaoConfig = daoConfigMap.get(AltMessageCacheDao.class).clone();
        altMessageCacheDaoConfig.initIdentityScope(type);

        userPassWordCacheDaoConfig = daoConfigMap.get(UserPassWordCacheDao.class).clone();
        userPassWordCacheDaoConfig.initIdentityScope(type);

        loginInfoCacheDaoConfig = daoConfigMap.get(LoginInfoCacheDao.class).clone();
        loginInfoCacheDaoConfig.initIdentityScope(type);

        recordCacheDaoConfig = daoConfigMap.get(RecordCacheDao.class).clone();
        recordCacheDaoConfig.initIdentityScope(type);

        shopReportCacheDaoConfig = daoConfigMap.get(ShopReportCacheDao.class).clone();
        shopReportCacheDaoConfig.initIdentityScope(type);

        videoInfoCacheDaoConfig = daoConfigMap.get(VideoInfoCacheDao.class).clone();
        videoInfoCacheDaoConfig.initIdentityScope(type);

        abnormalInfoCacheDaoConfig = daoConfigMap.get(AbnormalInfoCacheDao.class).clone();
        abnormalInfoCacheDaoConfig.initIdentityScope(type);

        userCacheDao = new UserCacheDao(userCacheDaoConfig, this);
        auditOrgCacheDao = new AuditOrgCacheDao(auditOrgCacheDaoConfig, this);
        cruiseSubmitCacheDao = new CruiseSubmitCacheDao(cruiseSubmitCacheDaoConfig, this);
        dataCacheDao = new DataCacheDao(dataCacheDaoConfig, this);
        favorShopCacheDao = new FavorShopCacheDao(favorShopCacheDaoConfig, this);
        shopListDbCacheDao = new ShopListDbCacheDao(shopListDbCacheDaoConfig, this);
        imMessageDao = new ImMessageDao(imMessageDaoConfig, this);
        offLineMsgCacheDao = new OffLineMsgCacheDao(offLineMsgCacheDaoConfig, this);
        altMessageCacheDao = new AltMessageCacheDao(altMessageCacheDaoConfig, this);
        userPassWordCacheDao = new UserPassWordCacheDao(userPassWordCacheDaoConfig, this);
        loginInfoCacheDao = new LoginInfoCacheDao(loginInfoCacheDaoConfig, this);
        recordCacheDao = new RecordCacheDao(recordCacheDaoConfig, this);
        shopReportCacheDao = new ShopReportCacheDao(shopReportCacheDaoConfig, this);
        videoInfoCacheDao = new VideoInfoCacheDao(videoInfoCacheDaoConfig, this);
        abnormalInfoCacheDao = new AbnormalInfoCacheDao(abnormalInfoCacheDaoConfig, this);

        registerDao(UserCache.class, userCacheDao);
        registerDao(AuditOrgCache.class, auditOrgCacheDao);
        registerDao(CruiseSubmitCache.class, cruiseSubmitCacheDao);
        registerDao(DataCache.class, dataCacheDao);
        registerDao(FavorShopCache.class, favorShopCacheDao);
        registerDao(ShopListDbCache.class, shopListDbCacheDao);
        registerDao(ImMessage.class, imMessageDao);
        registerDao(OffLineMsgCache.class, offLineMsgCacheDao);
        registerDao(AltMessageCache.class, altMessageCacheDao);
        registerDao(UserPassWordCache.class, userPassWordCacheDao);
        registerDao(LoginInfoCache.class, loginInfoCacheDao);
        registerDao(RecordCache.class, recordCacheDao);
        registerDao(ShopReportCache.class, shopReportCacheDao);
        registerDao(VideoInfoCache.class, videoInfoCacheDao);
        registerDao(AbnormalInfoCache.class, abnormalInfoCacheDao);
    }

    public void clear() {
        userCacheDaoConfig.clearIdentityScope();
        auditOrgCacheDaoConfig.clearIdentityScope();
        cruiseSubmitCacheDaoConfig.clearIdentityScope();
        dataCacheDaoConfig.clearIdentityScope();
        favorShopCacheDaoConfig.clearIdentityScope();
        shopListDbCacheDaoConfig.clearIdentityScope();
        imMessageDaoConfig.clearIdentityScope();
        offLineMsgCacheDaoConfig.clearIdentityScope();
        altMessageCacheDaoConfig.clearIdentityScope();
        userPassWordCacheDaoConfig.clearIdentityScope();
        loginInfoCacheDaoConfig.clearIdentityScope();
        recordCacheDaoConfig.clearIdentityScope();
        shopReportCacheDaoConfig.clearIdentityScope();
        videoInfoCacheDaoConfig.clearIdentityScope();
        abnormalInfoCacheDaoConfig.clearIdentityScope();
    }

    public UserCacheDao getUserCacheDao() {
        return userCacheDao;
    }

    public AuditOrgCacheDao getAuditOrgCacheDao() {
        return auditOrgCacheDao;
    }

    public CruiseSubmitCacheDao getCruiseSubmitCacheDao() {
        return cruiseSubmitCacheDao;
    }

    public DataCacheDao getDataCacheDao() {
        return dataCacheDao;
    }

    public FavorShopCacheDao getFavorShopCacheDao() {
        return favorShopCacheDao;
    }

    public ShopListDbCacheDao getShopListDbCacheDao() {
        return shopListDbCacheDao;
    }

    public ImMessageDao getImMessageDao() {
        return imMessageDao;
    }

    public OffLineMsgCacheDao getOffLineMsgCacheDao() {
        return offLineMsgCacheDao;
    }

    public AltMessageCacheDao getAltMessageCacheDao() {
        return altMessageCacheDao;
    }

    public UserPassWordCacheDao getUserPassWordCacheDao() {
        return userPassWordCacheDao;
    }

    public LoginInfoCacheDao getLoginInfoCacheDao() {
        return loginInfoCacheDao;
    }

    public RecordCacheDao getRecordCacheDao() {
        return recordCacheDao;
    }

    public ShopReportCacheDao getShopReportCacheDao() {
        return shopReportCacheDao;
    }

    public VideoInfoCacheDao getVideoInfoCacheDao() {
        return videoInfoCacheDao;
    }

    public AbnormalInfoCacheDao getAbnormalInfoCacheDao() {
        return abnormalInfoCacheDao;
    }
}
