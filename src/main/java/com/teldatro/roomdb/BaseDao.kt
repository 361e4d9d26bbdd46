package com.teldatro.roomdb

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

/**
 * Common base of the DAOs: insert/delete/update of entities, and raw queries that each DAO's
 * implementation runs and maps to its entity. The table is named after the entity class.
 */
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg obj: T): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<T>): List<Long>

    @Delete
    abstract fun delete(obj: T)

    @Update
    abstract fun update(vararg obj: T?): Int

    /**
     * Deletes every row of the entity's table.
     */
    fun deleteAll(): Int {
        val query = SimpleSQLiteQuery("DELETE FROM $tableName")
        return doDeleteAll(query)
    }

    /**
     * Deletes the rows whose column [params] holds [value].
     */
    fun deleteByParams(params: String, value: String): Int {
        val query = SimpleSQLiteQuery("DELETE FROM $tableName WHERE $params = ?", arrayOf<Any?>(value))
        return doDeleteByParams(query)
    }

    @RawQuery
    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): MutableList<T>?

    @RawQuery
    protected abstract fun doQueryByOrder(query: SupportSQLiteQuery): MutableList<T>?

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): MutableList<T>?

    @RawQuery
    protected abstract fun doFind(query: SupportSQLiteQuery): T?

    @RawQuery
    protected abstract fun doFindCount(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doDeleteByParams(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doUpdate(query: SupportSQLiteQuery): Int

    /**
     * The entity class's simple name: the DAO's generated class extends the DAO, which extends
     * BaseDao<Entity>.
     */
    private val tableName: String
        get() {
            var type: Class<*>? = javaClass
            while (type != null) {
                val superType = type.genericSuperclass
                if (superType is ParameterizedType && superType.rawType == BaseDao::class.java) {
                    return (superType.actualTypeArguments[0] as Class<*>).simpleName
                }
                type = type.superclass
            }
            throw IllegalStateException("no entity type for ${javaClass.name}")
        }
}
