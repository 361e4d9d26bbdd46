package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.VideoInfoCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps VideoInfoCache rows to and from the VIDEO_INFO_CACHE table (greenDAO's generated form).
 */
public class VideoInfoCacheDao extends AbstractDao<VideoInfoCache, Long> {

    public static final String TABLENAME = "VIDEO_INFO_CACHE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property CachePath = new Property(4, String.class, "cachePath", false, "CACHE_PATH");
        public final static Property PicUrl = new Property(5, String.class, "picUrl", false, "PIC_URL");
        public final static Property StartTime = new Property(6, String.class, "startTime", false, "START_TIME");
        public final static Property AlongTime = new Property(7, int.class, "alongTime", false, "ALONG_TIME");
        public final static Property DepId = new Property(8, String.class, "depId", false, "DEP_ID");
        public final static Property DepName = new Property(9, String.class, "depName", false, "DEP_NAME");
        public final static Property DeviceId = new Property(10, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceName = new Property(11, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property Date = new Property(12, long.class, "date", false, "DATE");
        public final static Property Args1 = new Property(13, String.class, "args1", false, "ARGS1");
        public final static Property DownloadTime = new Property(14, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property VideoId = new Property(15, int.class, "videoId", false, "VIDEO_ID");
        public final static Property Resolution = new Property(16, String.class, "resolution", false, "RESOLUTION");
        public final static Property Size = new Property(17, long.class, "size", false, "SIZE");
        public final static Property Duration = new Property(18, long.class, "duration", false, "DURATION");
    }

    public VideoInfoCacheDao(DaoConfig config) {
        super(config);
    }

    public VideoInfoCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"PATH\" TEXT," + // 3: path
                "\"CACHE_PATH\" TEXT," + // 4: cachePath
                "\"PIC_URL\" TEXT," + // 5: picUrl
                "\"START_TIME\" TEXT," + // 6: startTime
                "\"ALONG_TIME\" INTEGER NOT NULL ," + // 7: alongTime
                "\"DEP_ID\" TEXT," + // 8: depId
                "\"DEP_NAME\" TEXT," + // 9: depName
                "\"DEVICE_ID\" TEXT," + // 10: deviceId
                "\"DEVICE_NAME\" TEXT," + // 11: deviceName
                "\"DATE\" INTEGER NOT NULL ," + // 12: date
                "\"ARGS1\" TEXT," + // 13: args1
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 14: downloadTime
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 15: videoId
                "\"RESOLUTION\" TEXT," + // 16: resolution
                "\"SIZE\" INTEGER NOT NULL ," + // 17: size
                "\"DURATION\" INTEGER NOT NULL );"); // 18: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String cachePath = entity.getCachePath();
        if (cachePath != null) {
            stmt.bindString(5, cachePath);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(7, startTime);
        }
        stmt.bindLong(8, entity.getAlongTime());

        String depId = entity.getDepId();
        if (depId != null) {
            stmt.bindString(9, depId);
        }

        String depName = entity.getDepName();
        if (depName != null) {
            stmt.bindString(10, depName);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(11, deviceId);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(12, deviceName);
        }
        stmt.bindLong(13, entity.getDate());

        String args1 = entity.getArgs1();
        if (args1 != null) {
            stmt.bindString(14, args1);
        }
        stmt.bindLong(15, entity.getDownloadTime());
        stmt.bindLong(16, entity.getVideoId());

        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(17, resolution);
        }
        stmt.bindLong(18, entity.getSize());
        stmt.bindLong(19, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String cachePath = entity.getCachePath();
        if (cachePath != null) {
            stmt.bindString(5, cachePath);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(7, startTime);
        }
        stmt.bindLong(8, entity.getAlongTime());

        String depId = entity.getDepId();
        if (depId != null) {
            stmt.bindString(9, depId);
        }

        String depName = entity.getDepName();
        if (depName != null) {
            stmt.bindString(10, depName);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(11, deviceId);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(12, deviceName);
        }
        stmt.bindLong(13, entity.getDate());

        String args1 = entity.getArgs1();
        if (args1 != null) {
            stmt.bindString(14, args1);
        }
        stmt.bindLong(15, entity.getDownloadTime());
        stmt.bindLong(16, entity.getVideoId());

        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(17, resolution);
        }
        stmt.bindLong(18, entity.getSize());
        stmt.bindLong(19, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoInfoCache readEntity(Cursor cursor, int offset) {
        VideoInfoCache entity = new VideoInfoCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cachePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startTime
            cursor.getInt(offset + 7), // alongTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // depId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // depName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deviceId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deviceName
            cursor.getLong(offset + 12), // date
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // args1
            cursor.getLong(offset + 14), // downloadTime
            cursor.getInt(offset + 15), // videoId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // resolution
            cursor.getLong(offset + 17), // size
            cursor.getLong(offset + 18) // duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoInfoCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCachePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlongTime(cursor.getInt(offset + 7));
        entity.setDepId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeviceId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeviceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate(cursor.getLong(offset + 12));
        entity.setArgs1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDownloadTime(cursor.getLong(offset + 14));
        entity.setVideoId(cursor.getInt(offset + 15));
        entity.setResolution(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSize(cursor.getLong(offset + 17));
        entity.setDuration(cursor.getLong(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoInfoCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoInfoCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfoCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
