/*
 * Maps UserCache objects to rows of the SQLite table USER_CACHE through greenDAO's AbstractDao,
 * with the Long autoid as the row key. Properties gives each column an ordinal, and that ordinal
 * ties everything together. The column order in createTable, the cursor offsets in readEntity and
 * the statement indexes in both bindValues methods (ordinal + 1) must all agree. Writes go entity
 * → bindValues → statement. Reads go cursor → readEntity. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity, so later updates and deletes can find the row.
 */
package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.UserCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_CACHE".
*/
public class UserCacheDao extends AbstractDao<UserCache, Long> {

    /**
     * createTable and dropTable write this same name as a literal in their SQL, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "USER_CACHE";

    /**
     * Properties of entity UserCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoid is the only property whose primary-key flag is true. It maps to the "_id" column
         * at ordinal 0, which is the column readKey reads.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * The first argument is the column ordinal. readEntity reads a property at offset +
         * ordinal, and bindValues binds it at ordinal + 1. For example, Dbid has ordinal 1 and is
         * bound at index 2.
         */
        public final static Property Dbid = new Property(1, int.class, "dbid", false, "DBID");
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        /**
         * String properties map to TEXT columns without NOT NULL, so a null value is written as
         * SQL NULL and read back as null.
         */
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property ShowName = new Property(4, String.class, "showName", false, "SHOW_NAME");
        public final static Property ThumbUrl = new Property(5, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property SortLetter = new Property(6, String.class, "sortLetter", false, "SORT_LETTER");
        public final static Property ShortName = new Property(7, String.class, "shortName", false, "SHORT_NAME");
        public final static Property IdLast = new Property(8, int.class, "idLast", false, "ID_LAST");
        public final static Property HeaderId = new Property(9, int.class, "headerId", false, "HEADER_ID");
        public final static Property HasThumb = new Property(10, int.class, "hasThumb", false, "HAS_THUMB");
        public final static Property UserType = new Property(11, int.class, "userType", false, "USER_TYPE");
        public final static Property IsActivated = new Property(12, int.class, "isActivated", false, "IS_ACTIVATED");
        public final static Property IsSetProfile = new Property(13, int.class, "isSetProfile", false, "IS_SET_PROFILE");
        public final static Property CheckType = new Property(14, int.class, "checkType", false, "CHECK_TYPE");
        public final static Property Email = new Property(15, String.class, "email", false, "EMAIL");
        public final static Property Token = new Property(16, String.class, "token", false, "TOKEN");
        public final static Property PyName = new Property(17, String.class, "pyName", false, "PY_NAME");
        public final static Property Phone = new Property(18, String.class, "phone", false, "PHONE");
        public final static Property BaiduChannelId = new Property(19, String.class, "baiduChannelId", false, "BAIDU_CHANNEL_ID");
        public final static Property BaiduUserId = new Property(20, String.class, "baiduUserId", false, "BAIDU_USER_ID");
        public final static Property Address = new Property(21, String.class, "address", false, "ADDRESS");
        public final static Property Description = new Property(22, String.class, "description", false, "DESCRIPTION");
        public final static Property Fans = new Property(23, int.class, "fans", false, "FANS");
        public final static Property Shares = new Property(24, int.class, "shares", false, "SHARES");
        public final static Property Follows = new Property(25, int.class, "follows", false, "FOLLOWS");
        public final static Property Shops = new Property(26, int.class, "shops", false, "SHOPS");
        public final static Property FavorShops = new Property(27, int.class, "favorShops", false, "FAVOR_SHOPS");
        public final static Property FavorDevices = new Property(28, int.class, "favorDevices", false, "FAVOR_DEVICES");
        public final static Property Tel = new Property(29, String.class, "tel", false, "TEL");
        public final static Property GroupName = new Property(30, String.class, "groupName", false, "GROUP_NAME");
        public final static Property EnterpriseId = new Property(31, int.class, "enterpriseId", false, "ENTERPRISE_ID");
        public final static Property GroupId = new Property(32, String.class, "groupId", false, "GROUP_ID");
        /**
         * GradeId uses the boxed Integer type rather than int, so GRADE_ID has no NOT NULL and a
         * null value survives a round trip.
         */
        public final static Property GradeId = new Property(33, Integer.class, "gradeId", false, "GRADE_ID");
        public final static Property TlsName = new Property(34, String.class, "tlsName", false, "TLS_NAME");
        /**
         * CreatTime is a long and is read with getLong, so values outside the int range are kept
         * whole.
         */
        public final static Property CreatTime = new Property(35, long.class, "creatTime", false, "CREAT_TIME");
        public final static Property EmployeeNumber = new Property(36, String.class, "employeeNumber", false, "EMPLOYEE_NUMBER");
        /**
         * Edit is a Boolean stored in an INTEGER column as 1, 0 or NULL. bindValues and readEntity
         * convert in both directions.
         */
        public final static Property Edit = new Property(37, Boolean.class, "edit", false, "EDIT");
        public final static Property FranchiseeType = new Property(38, int.class, "franchiseeType", false, "FRANCHISEE_TYPE");
        public final static Property NationalCode = new Property(39, String.class, "nationalCode", false, "NATIONAL_CODE");
        /**
         * Ordinal 40 is the last one. The table therefore has 41 columns, and statement indexes
         * run from 1 to 41.
         */
        public final static Property RoleNames = new Property(40, String.class, "roleNames", false, "ROLE_NAMES");
    }


    /**
     * This constructor takes only a DaoConfig and passes no session to AbstractDao.
     */
    public UserCacheDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also passes the DaoSession to AbstractDao along with the config.
     */
    public UserCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on a database that already has the table succeeds
        // without error. When it is false, SQLite rejects the second CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. Columns backed by Java primitives get NOT NULL,
        // while String, Integer and Boolean columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"DBID\" INTEGER NOT NULL ," + // 1: dbid
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"SHOW_NAME\" TEXT," + // 4: showName
                "\"THUMB_URL\" TEXT," + // 5: thumbUrl
                "\"SORT_LETTER\" TEXT," + // 6: sortLetter
                "\"SHORT_NAME\" TEXT," + // 7: shortName
                "\"ID_LAST\" INTEGER NOT NULL ," + // 8: idLast
                "\"HEADER_ID\" INTEGER NOT NULL ," + // 9: headerId
                "\"HAS_THUMB\" INTEGER NOT NULL ," + // 10: hasThumb
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 11: userType
                "\"IS_ACTIVATED\" INTEGER NOT NULL ," + // 12: isActivated
                "\"IS_SET_PROFILE\" INTEGER NOT NULL ," + // 13: isSetProfile
                "\"CHECK_TYPE\" INTEGER NOT NULL ," + // 14: checkType
                "\"EMAIL\" TEXT," + // 15: email
                "\"TOKEN\" TEXT," + // 16: token
                "\"PY_NAME\" TEXT," + // 17: pyName
                "\"PHONE\" TEXT," + // 18: phone
                "\"BAIDU_CHANNEL_ID\" TEXT," + // 19: baiduChannelId
                "\"BAIDU_USER_ID\" TEXT," + // 20: baiduUserId
                "\"ADDRESS\" TEXT," + // 21: address
                "\"DESCRIPTION\" TEXT," + // 22: description
                "\"FANS\" INTEGER NOT NULL ," + // 23: fans
                "\"SHARES\" INTEGER NOT NULL ," + // 24: shares
                "\"FOLLOWS\" INTEGER NOT NULL ," + // 25: follows
                "\"SHOPS\" INTEGER NOT NULL ," + // 26: shops
                "\"FAVOR_SHOPS\" INTEGER NOT NULL ," + // 27: favorShops
                "\"FAVOR_DEVICES\" INTEGER NOT NULL ," + // 28: favorDevices
                "\"TEL\" TEXT," + // 29: tel
                "\"GROUP_NAME\" TEXT," + // 30: groupName
                "\"ENTERPRISE_ID\" INTEGER NOT NULL ," + // 31: enterpriseId
                "\"GROUP_ID\" TEXT," + // 32: groupId
                "\"GRADE_ID\" INTEGER," + // 33: gradeId
                "\"TLS_NAME\" TEXT," + // 34: tlsName
                "\"CREAT_TIME\" INTEGER NOT NULL ," + // 35: creatTime
                "\"EMPLOYEE_NUMBER\" TEXT," + // 36: employeeNumber
                "\"EDIT\" INTEGER," + // 37: edit
                "\"FRANCHISEE_TYPE\" INTEGER NOT NULL ," + // 38: franchiseeType
                "\"NATIONAL_CODE\" TEXT," + // 39: nationalCode
                "\"ROLE_NAMES\" TEXT);"); // 40: roleNames
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, SQLite rejects the statement and
        // execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCache entity) {
        // The statement may be reused for many entities, so old bindings are cleared first. Any
        // index skipped below for a null value then binds as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null autoid leaves index 1 unbound. The insert then stores NULL into "_id", and
        // SQLite, because of INTEGER PRIMARY KEY AUTOINCREMENT, picks a new row id.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // Primitive getters cannot return null, so these values are bound every time, which keeps
        // the NOT NULL columns satisfied.
        stmt.bindLong(2, entity.getDbid());
        stmt.bindLong(3, entity.getId());
 
        // From here on, each nullable String is bound only when present. userName has ordinal 3,
        // so it goes to index 4.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(6, thumbUrl);
        }
 
        String sortLetter = entity.getSortLetter();
        if (sortLetter != null) {
            stmt.bindString(7, sortLetter);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(8, shortName);
        }
        // Indexes 9 through 15 hold seven int fields that are always bound, matching the NOT NULL
        // INTEGER columns of ordinals 8 to 14.
        stmt.bindLong(9, entity.getIdLast());
        stmt.bindLong(10, entity.getHeaderId());
        stmt.bindLong(11, entity.getHasThumb());
        stmt.bindLong(12, entity.getUserType());
        stmt.bindLong(13, entity.getIsActivated());
        stmt.bindLong(14, entity.getIsSetProfile());
        stmt.bindLong(15, entity.getCheckType());
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(17, token);
        }
 
        String pyName = entity.getPyName();
        if (pyName != null) {
            stmt.bindString(18, pyName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(19, phone);
        }
 
        String baiduChannelId = entity.getBaiduChannelId();
        if (baiduChannelId != null) {
            stmt.bindString(20, baiduChannelId);
        }
 
        String baiduUserId = entity.getBaiduUserId();
        if (baiduUserId != null) {
            stmt.bindString(21, baiduUserId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(22, address);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(23, description);
        }
        // Ordinals 23 to 28 are counters stored as NOT NULL INTEGER and are bound without a null
        // check.
        stmt.bindLong(24, entity.getFans());
        stmt.bindLong(25, entity.getShares());
        stmt.bindLong(26, entity.getFollows());
        stmt.bindLong(27, entity.getShops());
        stmt.bindLong(28, entity.getFavorShops());
        stmt.bindLong(29, entity.getFavorDevices());
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(30, tel);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(31, groupName);
        }
        stmt.bindLong(32, entity.getEnterpriseId());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(33, groupId);
        }
 
        // gradeId is unboxed only after the null check. Without the check, a null Integer would
        // throw during unboxing.
        Integer gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(34, gradeId);
        }
 
        String tlsName = entity.getTlsName();
        if (tlsName != null) {
            stmt.bindString(35, tlsName);
        }
        // creatTime is a long, so bindLong stores it with no narrowing.
        stmt.bindLong(36, entity.getCreatTime());
 
        String employeeNumber = entity.getEmployeeNumber();
        if (employeeNumber != null) {
            stmt.bindString(37, employeeNumber);
        }
 
        // edit is converted to 1 for true and 0 for false. readEntity maps any non-zero stored
        // value back to true.
        Boolean edit = entity.getEdit();
        if (edit != null) {
            stmt.bindLong(38, edit ? 1L: 0L);
        }
        stmt.bindLong(39, entity.getFranchiseeType());
 
        String nationalCode = entity.getNationalCode();
        if (nationalCode != null) {
            stmt.bindString(40, nationalCode);
        }
 
        // roleNames has ordinal 40 and is the last column, so it binds at index 41.
        String roleNames = entity.getRoleNames();
        if (roleNames != null) {
            stmt.bindString(41, roleNames);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCache entity) {
        // This overload does the same job for Android's own SQLiteStatement. A change to a
        // column's index or null handling must be made here and in the DatabaseStatement version
        // alike, or rows will differ depending on which statement type is used.
        stmt.clearBindings();
 
        // A null autoid leaves "_id" to be assigned by SQLite, just as in the overload above.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getDbid());
        stmt.bindLong(3, entity.getId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(6, thumbUrl);
        }
 
        String sortLetter = entity.getSortLetter();
        if (sortLetter != null) {
            stmt.bindString(7, sortLetter);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(8, shortName);
        }
        // Ordinals 8 to 14 come from int getters and are always bound to the NOT NULL columns.
        stmt.bindLong(9, entity.getIdLast());
        stmt.bindLong(10, entity.getHeaderId());
        stmt.bindLong(11, entity.getHasThumb());
        stmt.bindLong(12, entity.getUserType());
        stmt.bindLong(13, entity.getIsActivated());
        stmt.bindLong(14, entity.getIsSetProfile());
        stmt.bindLong(15, entity.getCheckType());
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(17, token);
        }
 
        String pyName = entity.getPyName();
        if (pyName != null) {
            stmt.bindString(18, pyName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(19, phone);
        }
 
        String baiduChannelId = entity.getBaiduChannelId();
        if (baiduChannelId != null) {
            stmt.bindString(20, baiduChannelId);
        }
 
        String baiduUserId = entity.getBaiduUserId();
        if (baiduUserId != null) {
            stmt.bindString(21, baiduUserId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(22, address);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(23, description);
        }
        stmt.bindLong(24, entity.getFans());
        stmt.bindLong(25, entity.getShares());
        stmt.bindLong(26, entity.getFollows());
        stmt.bindLong(27, entity.getShops());
        stmt.bindLong(28, entity.getFavorShops());
        stmt.bindLong(29, entity.getFavorDevices());
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(30, tel);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(31, groupName);
        }
        stmt.bindLong(32, entity.getEnterpriseId());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(33, groupId);
        }
 
        // A null gradeId stays unbound, and therefore NULL, after clearBindings.
        Integer gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(34, gradeId);
        }
 
        String tlsName = entity.getTlsName();
        if (tlsName != null) {
            stmt.bindString(35, tlsName);
        }
        stmt.bindLong(36, entity.getCreatTime());
 
        String employeeNumber = entity.getEmployeeNumber();
        if (employeeNumber != null) {
            stmt.bindString(37, employeeNumber);
        }
 
        // Boolean edit is stored as 1 or 0, or left NULL when absent.
        Boolean edit = entity.getEdit();
        if (edit != null) {
            stmt.bindLong(38, edit ? 1L: 0L);
        }
        stmt.bindLong(39, entity.getFranchiseeType());
 
        String nationalCode = entity.getNationalCode();
        if (nationalCode != null) {
            stmt.bindString(40, nationalCode);
        }
 
        String roleNames = entity.getRoleNames();
        if (roleNames != null) {
            stmt.bindString(41, roleNames);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this DAO read its columns from a cursor where they do not start at column 0.
        // A NULL "_id" gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserCache readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals, with the cursor read at offset + ordinal. Nullable
        // columns check isNull first, so NULL becomes null instead of 0 or an empty value.
        // Primitive columns are read directly, relying on NOT NULL. gradeId uses getInt only when
        // non-null. edit reads a short and turns it into true when non-zero, so a stored 1 gives
        // true and 0 gives false.
        UserCache entity = new UserCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // dbid
            cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sortLetter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shortName
            cursor.getInt(offset + 8), // idLast
            cursor.getInt(offset + 9), // headerId
            cursor.getInt(offset + 10), // hasThumb
            cursor.getInt(offset + 11), // userType
            cursor.getInt(offset + 12), // isActivated
            cursor.getInt(offset + 13), // isSetProfile
            cursor.getInt(offset + 14), // checkType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // email
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // token
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pyName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // phone
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // baiduChannelId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // baiduUserId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // address
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // description
            cursor.getInt(offset + 23), // fans
            cursor.getInt(offset + 24), // shares
            cursor.getInt(offset + 25), // follows
            cursor.getInt(offset + 26), // shops
            cursor.getInt(offset + 27), // favorShops
            cursor.getInt(offset + 28), // favorDevices
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // tel
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // groupName
            cursor.getInt(offset + 31), // enterpriseId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // groupId
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // gradeId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // tlsName
            cursor.getLong(offset + 35), // creatTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // employeeNumber
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // edit
            cursor.getInt(offset + 38), // franchiseeType
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // nationalCode
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // roleNames
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserCache entity, int offset) {
        // Overwrites every field of an existing entity from the row, including autoid. A field
        // whose column is NULL becomes null, not left as it was.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDbid(cursor.getInt(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortLetter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShortName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // These int fields come from NOT NULL columns, so getInt is used without an isNull check.
        entity.setIdLast(cursor.getInt(offset + 8));
        entity.setHeaderId(cursor.getInt(offset + 9));
        entity.setHasThumb(cursor.getInt(offset + 10));
        entity.setUserType(cursor.getInt(offset + 11));
        entity.setIsActivated(cursor.getInt(offset + 12));
        entity.setIsSetProfile(cursor.getInt(offset + 13));
        entity.setCheckType(cursor.getInt(offset + 14));
        entity.setEmail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setToken(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPyName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPhone(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBaiduChannelId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBaiduUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAddress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDescription(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFans(cursor.getInt(offset + 23));
        entity.setShares(cursor.getInt(offset + 24));
        entity.setFollows(cursor.getInt(offset + 25));
        entity.setShops(cursor.getInt(offset + 26));
        entity.setFavorShops(cursor.getInt(offset + 27));
        entity.setFavorDevices(cursor.getInt(offset + 28));
        entity.setTel(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setGroupName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setEnterpriseId(cursor.getInt(offset + 31));
        entity.setGroupId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // gradeId takes the isNull check, unlike the int fields, because its column allows NULL.
        entity.setGradeId(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setTlsName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // creatTime is read as a long to match the long it was bound from.
        entity.setCreatTime(cursor.getLong(offset + 35));
        entity.setEmployeeNumber(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // A NULL EDIT column gives a null Boolean. A stored 0 gives false and any other value
        // gives true.
        entity.setEdit(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setFranchiseeType(cursor.getInt(offset + 38));
        entity.setNationalCode(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // Ordinal 40 is the last column this DAO reads, so the cursor must hold at least offset +
        // 41 columns.
        entity.setRoleNames(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserCache entity, long rowId) {
        // After an insert, the row id chosen by SQLite is stored as the entity's autoid. For
        // example, rowId 7 makes getAutoid() return 7, and later updates bind it as the key.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserCache entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserCache entity) {
        // An entity counts as having a key once autoid is set, either by the caller or by
        // updateKeyAfterInsert. The entity must be non-null here, since getAutoid is called on it
        // directly.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that UserCache rows may be updated and that entities
        // may be refreshed in place through the three-argument readEntity.
        return true;
    }
    
}
