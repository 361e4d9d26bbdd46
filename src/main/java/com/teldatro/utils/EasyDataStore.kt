/*
 * Wraps one Preferences DataStore in a process-wide object that offers blocking reads and
 * fire-and-forget writes. A write first goes into the in-memory pendingCache, then runs on
 * writeDispatcher, a view of Dispatchers.IO that runs one task at a time, so DataStore edits never
 * run in parallel. A finished edit stores its returned snapshot in cachedPreferences and then
 * drops its pending entry. A read checks pendingCache, then cachedPreferences (also fed by the
 * background collector that ensureObserver starts), and only then blocks on a disk read. The
 * stored type comes from the runtime type of the value or the default: Int, Long, String, Boolean,
 * Float or Double.
 */
package com.teldatro.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import com.teldatro.api.data.AppDataAttach
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.MutablePreferences

/**
 * All fields live in this singleton, so every caller in the process shares the same cache,
 * observer flag and write queue.
 */
@SuppressLint("StaticFieldLeak")
object EasyDataStore {

    // Latest preferences seen by the observer
    @Volatile
    private var cachedPreferences: Preferences? = null
    /**
     * The flag goes back to false when collection throws, so the next get or put call starts a new
     * collector.
     */
    private val isObserving = AtomicBoolean(false) // Ensures single observer

    /**
     * Observes DataStore changes and caches the latest preferences.
     */
    private fun ensureObserver(context: Context) {
        // compareAndSet lets only the first caller through, so concurrent first calls launch a
        // single collector.
        if (!isObserving.compareAndSet(false, true)) return
        scope.launch {
        try {
            // collect suspends for as long as the scope lives and replaces the cached snapshot on
            // every DataStore emission.
            context.dataStore.data.collect { preferences ->
                cachedPreferences = preferences
            }
        } catch (e: Exception) {
            logError(context,"Error observing DataStore", e)
            isObserving.set(false) // Reset observer state
        }
        }
    }

    /**
     * Retrieves a `Boolean` value from the DataStore.
     */
    fun getBooleanData(context: Context, key: String, defaultValue: Boolean): Boolean {
        // runBlocking holds the calling thread until DataStore emits its current snapshot, which
        // may mean reading the file on first use.
        return runBlocking { context.dataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(key)] ?: defaultValue
        }.first() }
    }

    /**
     * Retrieves a `Float` value from the DataStore.
     */
    fun getFloatData(context: Context, key: String, defaultValue: Float): Float {
        return runBlocking { context.dataStore.data.map { preferences ->
            preferences[floatPreferencesKey(key)] ?: defaultValue
        }.first() }
    }

    /**
     * Retrieves a `Double` value from the DataStore.
     */
    fun getDoubleData(context: Context, key: String, defaultValue: Double): Double {
        return runBlocking { context.dataStore.data.map { preferences ->
            preferences[doublePreferencesKey(key)] ?: defaultValue
        }.first() }
    }

    /**
     * Clears all data from the DataStore.
     */
    suspend fun clearData() {
        // The pending entries are dropped synchronously, before the disk clear is queued, so later
        // reads stop seeing values that were put but not yet written.
        pendingCache.clear()
        // Running on writeDispatcher keeps the clear from overlapping any queued put, and the
        // caller suspends until the clear is done.
        withContext(writeDispatcher) {
            AppDataAttach.getApplicationContext().dataStore.edit { preferences ->
                preferences.clear()
            }
        }
    }

  // 后台协程作用域，子协程失败互不影响
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  // 手动创建一个串行调度器，充当相当于 Mutex 的功能 (IO 默认线程池最大 64，故并发为 64，此处限制为 1 串行)
  private val writeDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

  // 内存缓存：确保刚写入后立刻读能读到
  internal val pendingCache = ConcurrentHashMap<String, Any?>()

  private fun logError(context: Context, msg: String, throwable: Throwable? = null) {
    try {
      Log.e("EasyDataStore", msg, throwable)
      // A failure while saving the log is caught here, so logging can never throw back into a read
      // or observer path.
      LogSaveUtils.saveLogFile(context, "EasyDataStore", if (throwable == null) msg else "$msg, error=${throwable.message}, stackTrace=${throwable.stackTraceToString()}")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 将值写入DataStore中
   *
   *   - @param context 上下文
   *   - @param key 键值对key
   *   - @param value 保存的对应的value，类型只能为Int、Float、Long、Double、String、Boolean
   */
  fun <T : Any> putData(context: Context, key: String, value: T?) {
    // 采用全局的Context进行读写
    val applicationContext = AppDataAttach.getApplicationContext()
    ensureObserver(applicationContext)

    // 写入队列前，先把内存的 Map 更新，确保后续 getData 能立刻读到
    if (value != null) {
      // A null value is never cached or written, so putData(ctx, "k", null) leaves both the stored
      // value and the cache unchanged.
      pendingCache[key] = value
    }

    // 使用包含有 limitedParallelism(1) 的 writeDispatcher 串行派发协程
    scope.launch(writeDispatcher) {
      // A value of any other type gives null here, so nothing is persisted and the entry cached
      // above disappears once this task ends.
      val updated: Preferences? = when (value) {
        is Int -> putIntData(applicationContext, key, value)
        is Long -> putLongData(applicationContext, key, value)
        is String -> putStringData(applicationContext, key, value)
        is Boolean -> putBooleanData(applicationContext, key, value)
        is Float -> putFloatData(applicationContext, key, value)
        is Double -> putDoubleData(applicationContext, key, value)
        else -> null
      }
      // The snapshot after this write is cached before the pending entry goes away.
      if (updated != null) cachedPreferences = updated
      if (value != null) {
        // The two-argument remove deletes the entry only if it still holds this value. For
        // example, put("a", 1) then put("a", 2): when the first write ends, remove("a", 1) finds 2
        // and does nothing, and the second write later clears it.
        pendingCache.remove(key, value)
      }
    }
  }

  /**
   * 根据key从DataStore中取值
   * 读值时，第一步：内存队列取新数据。第二步：从内存缓存 (cachedPreferences) 取值, 绕开底层 I/O
   *
   * @param context 上下文
   * @param key 键值对key
   * @param defaultValue 需要返回的默认值，并且通过defaultValue 进行类型判定
   * @return 与defaultValue同类型的值
   */
  fun <T> getData(context: Context, key: String, defaultValue: T): T {
    val applicationContext = AppDataAttach.getApplicationContext()
    // Reading also starts the observer, so a later call can be served from cachedPreferences
    // without disk I/O.
    ensureObserver(applicationContext)

    // 1.尝试在内存队列中拿最新值（拯救刚 put 还没写进硬盘的数据）
    val pendingValue = pendingCache[key]
    // Null means a miss, because putData and batchPut never store null values.
    if (pendingValue != null) {
      // The pending value is returned as it is, without checking it against the type of
      // defaultValue.
      @Suppress("UNCHECKED_CAST")
      return pendingValue as T
    }

    // 2. 尝试在内存缓存 (Preferences) 中读取
    val cachedPrefs = cachedPreferences
    // This stays null until the observer's first emission or a completed write sets it, and in
    // that case the code falls through to the disk read.
    if (cachedPrefs != null) {
      try {
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
          is Int -> cachedPrefs[intPreferencesKey(key)] ?: defaultValue
          is Long -> cachedPrefs[longPreferencesKey(key)] ?: defaultValue
          is String -> cachedPrefs[stringPreferencesKey(key)] ?: defaultValue
          is Boolean -> cachedPrefs[booleanPreferencesKey(key)] ?: defaultValue
          is Float -> cachedPrefs[floatPreferencesKey(key)] ?: defaultValue
          is Double -> cachedPrefs[doublePreferencesKey(key)] ?: defaultValue
          else -> defaultValue
        } as T
      } catch (e: Exception) {
        // The exception is logged, and the lookup continues with the blocking disk read below.
        logError(context, "Error reading from memory cache", e)
        Log.w("EasyDataStore", "Error reading from memory cache=$e")
      }
    }

    // 3. 内存没命中时，进行一次阻塞 I/O 读取
    var value: Any? = defaultValue
    try {
      // For example, getData(ctx, "count", 0) with no pending or cached value takes the Int branch
      // and returns the stored Int or 0.
      when (value) {
        is Int -> value = getIntData(applicationContext, key, value)
        is Long -> value = getLongData(applicationContext, key, value)
        is String -> value = getStringData(applicationContext, key, value)
        is Boolean -> value = getBooleanData(applicationContext, key, value)
        is Float -> value = getFloatData(applicationContext, key, value)
        is Double -> value = getDoubleData(applicationContext, key, value)
        else -> throw JSONException("This type cannot be saved to the Data Store")
      }
    } catch (e: Exception) {
      // When the read or the type check throws, value still holds defaultValue, because no
      // assignment ran.
      Log.i("EasyDataStore", "Failed to read data for key: $key, returning default value: $value, error=$e")
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
  }

  /**
   * 清空全部的DataStore中的内容的方法。
   * @param context 上下文
   */
  fun clearData(context: Context) {
    pendingCache.clear() // 清空
    // 派发清空任务到 writeDispatcher 队列
    scope.launch(writeDispatcher) {
      // The application context is fetched inside the task, so the context argument plays no part
      // in the clear.
      AppDataAttach.getApplicationContext().dataStore.edit { preferences ->
        preferences.clear()
      }
    }
  }

  internal suspend fun awaitPendingWrites() {
    // Callers such as tests can suspend on this to wait for queued putData tasks before reading
    // the disk.
    withContext(writeDispatcher) {
      // 这里面什么都不用干，只要能拿到执行块，就代表之前所有排队的写入任务已经完成
    }
  }

  /**
   * Unlike putData, this suspends until the single combined edit has been written.
   */
  suspend fun batchPut(pairs: Array<out Pair<String, Any?>>) {
    val applicationContext = AppDataAttach.getApplicationContext()
    ensureObserver(applicationContext)

    // 1. 同步写入内存
    for ((k, v) in pairs) {
      if (v != null) {
        // Null values are skipped here, and the when below has no branch for them, so those keys
        // keep their stored values.
        pendingCache[k] = v
      }
    }

    // 2. 单次批量写入（只触发一次 DataStore edit）
    withContext(writeDispatcher) {
      // edit returns the snapshot after the whole batch is applied, so the cache holds all of
      // these pairs before their pending entries are removed below.
      cachedPreferences = applicationContext.dataStore.edit { p ->
        for ((k, v) in pairs) {
          when (v) {
            is String -> p[stringPreferencesKey(k)] = v
            is Boolean -> p[booleanPreferencesKey(k)] = v
            is Int -> p[intPreferencesKey(k)] = v
            is Long -> p[longPreferencesKey(k)] = v
            is Float -> p[floatPreferencesKey(k)] = v
            is Double -> p[doublePreferencesKey(k)] = v
          }
        }
      }
    }

    // 3. 批量写完后清理内存（只跑一次循环，但不会触发额外IO）
    pairs.forEach { (k, v) ->
      if (v != null) {
        // As in putData, an entry that a newer write has since replaced is left in place.
        pendingCache.remove(k, v)
      }
    }
  }

  /**
   * 向DataStore中写入Int数据
   * @param context
   * @param key
   * @param value
   */
  internal suspend fun putIntData(context: Context, key: String, value: Int): Preferences {
    // edit returns the Preferences snapshot after the write.
    return context.dataStore.edit { mutablePreferences ->
      mutablePreferences[intPreferencesKey(key)] = value
    }
  }

  /**
   * 向DataStore中写入Long数据
   * @param context
   * @param key
   * @param value
   */
  internal suspend fun putLongData(context: Context, key: String, value: Long): Preferences {
    return context.dataStore.edit { mutablePreferences ->
      mutablePreferences[longPreferencesKey(key)] = value
    }
  }

  /**
   * 向DataStore中写入String数据
   * @param context
   * @param key
   * @param value
   */
  internal suspend fun putStringData(context: Context, key: String, value: String): Preferences {
    return context.dataStore.edit { mutablePreferences ->
      mutablePreferences[stringPreferencesKey(key)] = value
    }
  }

  /**
   * 向DataStore中写入Boolean数据
   * @param context
   * @param key
   * @param value
   */
  internal suspend fun putBooleanData(context: Context, key: String, value: Boolean): Preferences {
    return context.dataStore.edit { mutablePreferences ->
      mutablePreferences[booleanPreferencesKey(key)] = value
    }
  }

  /**
   * 向DataStore中写入Float数据
   * @param context
   * @param key
   * @param value
   */
  internal suspend fun putFloatData(context: Context, key: String, value: Float): Preferences {
    return context.dataStore.edit { mutablePreferences ->
      mutablePreferences[floatPreferencesKey(key)] = value
    }
  }

  /**
   * 向DataStore中写入Double数据
   * @param context
   * @param key
   * @param value
   */
  internal suspend fun putDoubleData(context: Context, key: String, value: Double): Preferences {
    return context
      .dataStore
      .edit { mutablePreferences ->
        mutablePreferences[doublePreferencesKey(key)] = value
      }
  }

  /**
   * 从Context中取出Int数据
   * @param context
   * @param key
   * @param defaultValue
   */
  private fun getIntData(context: Context, key: String, defaultValue: Int = 0): Int {
    // getData always passes its own default, so this default of 0 applies only to other callers.
    return runBlocking {
      context.dataStore.data.first()[intPreferencesKey(key)] ?: defaultValue
    }
  }

  /**
   * 从Context中取出Long数据
   * @param context
   * @param key
   * @param defaultValue
   */
  private fun getLongData(context: Context, key: String, defaultValue: Long = 0L): Long {
    return runBlocking {
      context.dataStore.data.first()[longPreferencesKey(key)] ?: defaultValue
    }
  }

  /**
   * 从Context中取出String数据
   * @param context
   * @param key
   * @param defaultValue
   */
  private fun getStringData(context: Context, key: String, defaultValue: String? = null): String? {
    // The nullable result is fine because getData stores it in an Any? variable before the cast.
    return runBlocking {
      context.dataStore.data.first()[stringPreferencesKey(key)] ?: defaultValue
    }
  }

  /**
   * The cache is updated synchronously, so reads see the reset values at once, while the edit is
   * queued behind any earlier writes.
   */
  fun loginOut(context: Context) {
    val applicationContext = AppDataAttach.getApplicationContext()

    // 1. 同步清理内存，确保后续读取立即生效
    pendingCache["PUSH_INFO_USER_ID"] = ""
    // PUSH_INFO_UPLOAD resets to a Boolean and the other keys to empty strings, matching the key
    // types written in the edit below.
    pendingCache["PUSH_INFO_UPLOAD"] = false
    pendingCache["ds.organization.ower"] = ""
    pendingCache["ds.organization.all"] = ""
    pendingCache["ds.organization.group"] = ""
    pendingCache["MANAGER_RECENTLY_LIST"] = ""

    // 2. 将多次写入合并为一次 edit 事务
    scope.launch(writeDispatcher) {
      // Writing all six keys in one edit means the reset lands on disk as a single transaction.
      applicationContext.dataStore.edit { preferences ->
        preferences[stringPreferencesKey("PUSH_INFO_USER_ID")] = ""
        preferences[booleanPreferencesKey("PUSH_INFO_UPLOAD")] = false
        preferences[stringPreferencesKey("ds.organization.ower")] = ""
        preferences[stringPreferencesKey("ds.organization.all")] = ""
        preferences[stringPreferencesKey("ds.organization.group")] = ""
        preferences[stringPreferencesKey("MANAGER_RECENTLY_LIST")] = ""
      }
    }
  }
}

/**
 * Declared at top level because the corruption handler below sits outside the object.
 */
private const val TAG = "EasyDataStore"

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file name, so every
 * Context receiver shares the same store.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "dataStore_data",
    corruptionHandler = ReplaceFileCorruptionHandler { exception ->
        Log.e(TAG, "CRITICAL: DataStore corruption detected! Reverting to empty preferences.", exception)
        //DataStore本地配置文件损坏，打印出错误日志并保存
        try {
            // The message and stack trace are saved, and a failure while saving is caught, so the
            // handler still returns empty preferences.
            val errorMsg = "CRITICAL: DataStore corruption detected! error=${exception.message}, stackTrace=${exception.stackTraceToString()}"
            LogSaveUtils.saveLogFile(AppDataAttach.getApplicationContext(), TAG, errorMsg)
        }catch (e : Exception){
            e.printStackTrace()
        }
        // 当 protobuf 解析失败时，返回空的 Preferences 实例
        emptyPreferences()
    }
)

/**
 * Because it implements a suspend function type taking a CoroutineScope, an instance can be passed
 * wherever such a block is expected.
 */
internal class LoginOutCoroutine(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = appContext.dataStore
        // The edit runs before the pending entries are removed, so a read in between sees the
        // reset values in either layer.
        store.edit(LoginOutPreferencesEdit())

        // Drop pending writes that still hold the reset values
        EasyDataStore.pendingCache.remove("PUSH_INFO_USER_ID", "")
        // Each remove matches the reset value, so a newer put such as "42" for PUSH_INFO_USER_ID
        // stays in the cache.
        EasyDataStore.pendingCache.remove("PUSH_INFO_UPLOAD", false)
        EasyDataStore.pendingCache.remove("ds.organization.ower", "")
        EasyDataStore.pendingCache.remove("ds.organization.all", "")
        EasyDataStore.pendingCache.remove("ds.organization.group", "")
        EasyDataStore.pendingCache.remove("MANAGER_RECENTLY_LIST", "")
    }
}

/**
 * Writes the same six keys and values as loginOut's inline edit, which LoginOutCoroutine's
 * conditional removes depend on.
 */
internal class LoginOutPreferencesEdit : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("PUSH_INFO_USER_ID")] = ""
        preferences[booleanPreferencesKey("PUSH_INFO_UPLOAD")] = false
        preferences[stringPreferencesKey("ds.organization.ower")] = ""
        preferences[stringPreferencesKey("ds.organization.all")] = ""
        preferences[stringPreferencesKey("ds.organization.group")] = ""
        preferences[stringPreferencesKey("MANAGER_RECENTLY_LIST")] = ""
    }
}
