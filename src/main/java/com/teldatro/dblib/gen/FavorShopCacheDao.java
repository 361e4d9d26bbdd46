package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.FavorShopCache;
import com.teldatro.dblib.database.model.FavorShopCache.DeviceListConverter;
import com.teldatro.model.ungroup.Device;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FavorShopCache rows to and from the FAVOR_SHOP_CACHE table (greenDAO's generated form).
 */
public class FavorShopCacheDao extends AbstractDao<FavorShopCache, Long> {

    public static final String TABLENAME = "FAVOR_SHOP_CACHE";

    public static class Properties {
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Location = new Property(5, String.class, "location", false, "LOCATION");
        public final static Property Longitude = new Property(6, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(7, String.class, "latitude", false, "LATITUDE");
        public final static Property Logo = new Property(8, String.class, "logo", false, "LOGO");
        public final static Property PyName = new Property(9, String.class, "pyName", false, "PY_NAME");
        public final static Property SortLetter = new Property(10, String.class, "sortLetter", false, "SORT_LETTER");
        public final static Property IsFavored = new Property(11, boolean.class, "isFavored", false, "IS_FAVORED");
        public final static Property Counter = new Property(12, int.class, "counter", false, "COUNTER");
        public final static Property ViewTime = new Property(13, int.class, "viewTime", false, "VIEW_TIME");
        public final static Property Num = new Property(14, int.class, "num", false, "NUM");
        public final static Property ShopStayTime = new Property(15, String.class, "shopStayTime", false, "SHOP_STAY_TIME");
        public final static Property TodayActiveTime = new Property(16, String.class, "todayActiveTime", false, "TODAY_ACTIVE_TIME");
        public final static Property Devices = new Property(17, String.class, "devices", false, "DEVICES");
    }

    private final DeviceListConverter devicesConverter = new DeviceListConverter();

    public FavorShopCacheDao(DaoConfig config) {
        super(config);
    }

    public FavorShopCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVOR_SHOP_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"ADDRESS\" TEXT," + // 4: address
                "\"LOCATION\" TEXT," + // 5: location
                "\"LONGITUDE\" TEXT," + // 6: longitude
                "\"LATITUDE\" TEXT," + // 7: latitude
                "\"LOGO\" TEXT," + // 8: logo
                "\"PY_NAME\" TEXT," + // 9: pyName
                "\"SORT_LETTER\" TEXT," + // 10: sortLetter
                "\"IS_FAVORED\" INTEGER NOT NULL ," + // 11: isFavored
                "\"COUNTER\" INTEGER NOT NULL ," + // 12: counter
                "\"VIEW_TIME\" INTEGER NOT NULL ," + // 13: viewTime
                "\"NUM\" INTEGER NOT NULL ," + // 14: num
                "\"SHOP_STAY_TIME\" TEXT," + // 15: shopStayTime
                "\"TODAY_ACTIVE_TIME\" TEXT," + // 16: todayActiveTime
                "\"DEVICES\" TEXT);"); // 17: devices
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVOR_SHOP_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavorShopCache entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(6, location);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(7, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(9, logo);
        }

        String pyName = entity.getPyName();
        if (pyName != null) {
            stmt.bindString(10, pyName);
        }

        String sortLetter = entity.getSortLetter();
        if (sortLetter != null) {
            stmt.bindString(11, sortLetter);
        }
        stmt.bindLong(12, entity.getIsFavored() ? 1L: 0L);
        stmt.bindLong(13, entity.getCounter());
        stmt.bindLong(14, entity.getViewTime());
        stmt.bindLong(15, entity.getNum());

        String shopStayTime = entity.getShopStayTime();
        if (shopStayTime != null) {
            stmt.bindString(16, shopStayTime);
        }

        String todayActiveTime = entity.getTodayActiveTime();
        if (todayActiveTime != null) {
            stmt.bindString(17, todayActiveTime);
        }

        List<Device> devices = entity.getDevices();
        if (devices != null) {
            stmt.bindString(18, devicesConverter.convertToDatabaseValue(devices));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavorShopCache entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(6, location);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(7, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(9, logo);
        }

        String pyName = entity.getPyName();
        if (pyName != null) {
            stmt.bindString(10, pyName);
        }

        String sortLetter = entity.getSortLetter();
        if (sortLetter != null) {
            stmt.bindString(11, sortLetter);
        }
        stmt.bindLong(12, entity.getIsFavored() ? 1L: 0L);
        stmt.bindLong(13, entity.getCounter());
        stmt.bindLong(14, entity.getViewTime());
        stmt.bindLong(15, entity.getNum());

        String shopStayTime = entity.getShopStayTime();
        if (shopStayTime != null) {
            stmt.bindString(16, shopStayTime);
        }

        String todayActiveTime = entity.getTodayActiveTime();
        if (todayActiveTime != null) {
            stmt.bindString(17, todayActiveTime);
        }

        List<Device> devices = entity.getDevices();
        if (devices != null) {
            stmt.bindString(18, devicesConverter.convertToDatabaseValue(devices));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FavorShopCache readEntity(Cursor cursor, int offset) {
        FavorShopCache entity = new FavorShopCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // location
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // longitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pyName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sortLetter
            cursor.getShort(offset + 11) != 0 // isFavored
        );
        entity.setCounter(cursor.getInt(offset + 12));
        entity.setViewTime(cursor.getInt(offset + 13));
        entity.setNum(cursor.getInt(offset + 14));
        entity.setShopStayTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTodayActiveTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDevices(cursor.isNull(offset + 17) ? null : devicesConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FavorShopCache entity, int offset) {
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSortLetter(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsFavored(cursor.getShort(offset + 11) != 0);
        entity.setCounter(cursor.getInt(offset + 12));
        entity.setViewTime(cursor.getInt(offset + 13));
        entity.setNum(cursor.getInt(offset + 14));
        entity.setShopStayTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTodayActiveTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDevices(cursor.isNull(offset + 17) ? null : devicesConverter.convertToEntityProperty(cursor.getString(offset + 17)));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavorShopCache entity, long rowId) {
        entity.setAutoid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavorShopCache entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavorShopCache entity) {
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
