package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.AbnormalInfoCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AbnormalInfoCache rows to and from the ABNORMAL_INFO_CACHE table (greenDAO's generated form).
 */
public class AbnormalInfoCacheDao extends AbstractDao<AbnormalInfoCache, Long> {

    public static final String TABLENAME = "ABNORMAL_INFO_CACHE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property VideoPath = new Property(2, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CashierName = new Property(3, String.class, "cashierName", false, "CASHIER_NAME");
        public final static Property AuditerName = new Property(4, String.class, "auditerName", false, "AUDITER_NAME");
        public final static Property GuidePrice = new Property(5, double.class, "guidePrice", false, "GUIDE_PRICE");
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property Received = new Property(7, double.class, "received", false, "RECEIVED");
        public final static Property RecordUrl = new Property(8, String.class, "recordUrl", false, "RECORD_URL");
        public final static Property Returned = new Property(9, String.class, "returned", false, "RETURNED");
        public final static Property ShopName = new Property(10, String.class, "shopName", false, "SHOP_NAME");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property TicketId = new Property(12, String.class, "ticketId", false, "TICKET_ID");
        public final static Property TicketTime = new Property(13, String.class, "ticketTime", false, "TICKET_TIME");
        public final static Property VipCard = new Property(14, String.class, "vipCard", false, "VIP_CARD");
        public final static Property TotalQuantity = new Property(15, double.class, "totalQuantity", false, "TOTAL_QUANTITY");
        public final static Property Goods = new Property(16, String.class, "goods", false, "GOODS");
        public final static Property TicketWarnings = new Property(17, String.class, "ticketWarnings", false, "TICKET_WARNINGS");
    }

    public AbnormalInfoCacheDao(DaoConfig config) {
        super(config);
    }

    public AbnormalInfoCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ABNORMAL_INFO_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"VIDEO_PATH\" TEXT," + // 2: videoPath
                "\"CASHIER_NAME\" TEXT," + // 3: cashierName
                "\"AUDITER_NAME\" TEXT," + // 4: auditerName
                "\"GUIDE_PRICE\" REAL NOT NULL ," + // 5: guidePrice
                "\"PRICE\" REAL NOT NULL ," + // 6: price
                "\"RECEIVED\" REAL NOT NULL ," + // 7: received
                "\"RECORD_URL\" TEXT," + // 8: recordUrl
                "\"RETURNED\" TEXT," + // 9: returned
                "\"SHOP_NAME\" TEXT," + // 10: shopName
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"TICKET_ID\" TEXT," + // 12: ticketId
                "\"TICKET_TIME\" TEXT," + // 13: ticketTime
                "\"VIP_CARD\" TEXT," + // 14: vipCard
                "\"TOTAL_QUANTITY\" REAL NOT NULL ," + // 15: totalQuantity
                "\"GOODS\" TEXT," + // 16: goods
                "\"TICKET_WARNINGS\" TEXT);"); // 17: ticketWarnings
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABNORMAL_INFO_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AbnormalInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(3, videoPath);
        }

        String cashierName = entity.getCashierName();
        if (cashierName != null) {
            stmt.bindString(4, cashierName);
        }

        String auditerName = entity.getAuditerName();
        if (auditerName != null) {
            stmt.bindString(5, auditerName);
        }
        stmt.bindDouble(6, entity.getGuidePrice());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindDouble(8, entity.getReceived());

        String recordUrl = entity.getRecordUrl();
        if (recordUrl != null) {
            stmt.bindString(9, recordUrl);
        }

        String returned = entity.getReturned();
        if (returned != null) {
            stmt.bindString(10, returned);
        }

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(11, shopName);
        }
        stmt.bindLong(12, entity.getStatus());

        String ticketId = entity.getTicketId();
        if (ticketId != null) {
            stmt.bindString(13, ticketId);
        }

        String ticketTime = entity.getTicketTime();
        if (ticketTime != null) {
            stmt.bindString(14, ticketTime);
        }

        String vipCard = entity.getVipCard();
        if (vipCard != null) {
            stmt.bindString(15, vipCard);
        }
        stmt.bindDouble(16, entity.getTotalQuantity());

        String goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(17, goods);
        }

        String ticketWarnings = entity.getTicketWarnings();
        if (ticketWarnings != null) {
            stmt.bindString(18, ticketWarnings);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AbnormalInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(3, videoPath);
        }

        String cashierName = entity.getCashierName();
        if (cashierName != null) {
            stmt.bindString(4, cashierName);
        }

        String auditerName = entity.getAuditerName();
        if (auditerName != null) {
            stmt.bindString(5, auditerName);
        }
        stmt.bindDouble(6, entity.getGuidePrice());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindDouble(8, entity.getReceived());

        String recordUrl = entity.getRecordUrl();
        if (recordUrl != null) {
            stmt.bindString(9, recordUrl);
        }

        String returned = entity.getReturned();
        if (returned != null) {
            stmt.bindString(10, returned);
        }

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(11, shopName);
        }
        stmt.bindLong(12, entity.getStatus());

        String ticketId = entity.getTicketId();
        if (ticketId != null) {
            stmt.bindString(13, ticketId);
        }

        String ticketTime = entity.getTicketTime();
        if (ticketTime != null) {
            stmt.bindString(14, ticketTime);
        }

        String vipCard = entity.getVipCard();
        if (vipCard != null) {
            stmt.bindString(15, vipCard);
        }
        stmt.bindDouble(16, entity.getTotalQuantity());

        String goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(17, goods);
        }

        String ticketWarnings = entity.getTicketWarnings();
        if (ticketWarnings != null) {
            stmt.bindString(18, ticketWarnings);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AbnormalInfoCache readEntity(Cursor cursor, int offset) {
        AbnormalInfoCache entity = new AbnormalInfoCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cashierName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // auditerName
            cursor.getDouble(offset + 5), // guidePrice
            cursor.getDouble(offset + 6), // price
            cursor.getDouble(offset + 7), // received
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // recordUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // returned
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shopName
            cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ticketId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ticketTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // vipCard
            cursor.getDouble(offset + 15), // totalQuantity
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // goods
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // ticketWarnings
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AbnormalInfoCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCashierName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuditerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGuidePrice(cursor.getDouble(offset + 5));
        entity.setPrice(cursor.getDouble(offset + 6));
        entity.setReceived(cursor.getDouble(offset + 7));
        entity.setRecordUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReturned(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShopName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setTicketId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTicketTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVipCard(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotalQuantity(cursor.getDouble(offset + 15));
        entity.setGoods(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTicketWarnings(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(AbnormalInfoCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AbnormalInfoCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AbnormalInfoCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
