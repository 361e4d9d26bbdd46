package com.teldatro.dblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.teldatro.dblib.database.model.CruiseSubmitCache;
import com.teldatro.dblib.database.model.DataCache;
import com.teldatro.dblib.database.model.UserPassWordCache;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbServiceTest {

  private static final long DAY = 24L * 3600 * 1000;

  private DbService db;

  @Before
  public void openDatabaseOfThisApplication() throws Exception {
    // DbService keeps its first instance for the process; each test has a new application and
    // database, so the instance is dropped first.
    Field instance = DbService.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    db = DbService.getInstance(RuntimeEnvironment.getApplication());
  }

  @Test
  public void insertOrReplaceDataCacheRewritesTheRowOfTheSameName() {
    DataCache first = new DataCache();
    first.setName("service/groupIsApplys.action");
    first.setValue("{\"old\":1}");
    db.insertDataCache(first);

    DataCache second = new DataCache();
    second.setName("service/groupIsApplys.action");
    second.setValue("{\"new\":2}");
    db.insertOrReplaceDataCache(second);

    List<DataCache> rows = db.findDataCacheByName("service/groupIsApplys.action");
    assertEquals(1, rows.size());
    assertEquals("{\"new\":2}", rows.get(0).getValue());
  }

  @Test
  public void cachedUserInfoIsTheLastSavedAccount() {
    assertNull(db.getCachedUserInfo());
    UserPassWordCache first = new UserPassWordCache();
    first.setUser("13800000001");
    db.insertOrUpdateUserPassWordCache(first, false);
    UserPassWordCache second = new UserPassWordCache();
    second.setUser("13800000002");
    db.insertOrUpdateUserPassWordCache(second, false);

    assertEquals("13800000002", db.getCachedUserInfo().getUser());
  }

  @Test
  public void overdueCruiseSubmitsAreThoseCreatedMoreThanThreeDaysBefore() {
    long now = 1_700_000_000_000L;
    CruiseSubmitCache old = new CruiseSubmitCache();
    old.setTaskId("old");
    old.setCreateTime(now - 4 * DAY);
    db.insertCruiseSubmit(old);
    CruiseSubmitCache recent = new CruiseSubmitCache();
    recent.setTaskId("recent");
    recent.setCreateTime(now - DAY);
    db.insertCruiseSubmit(recent);

    List<CruiseSubmitCache> overdue = db.findOverdueCruiseSubmit(now);
    assertEquals(1, overdue.size());
    assertEquals("old", overdue.get(0).getTaskId());
  }

  @Test
  public void weakPasswordPromptDateIsKeptPerAccountAndEmptyForAnUnknownOne() {
    UserPassWordCache account = new UserPassWordCache();
    account.setUser("manager01");
    db.insertOrUpdateUserPassWordCache(account, false);

    db.setWeakPromptDate("manager01", "2026-12-01");

    assertEquals("2026-12-01", db.getWeakPromptDate("manager01"));
    assertEquals("", db.getWeakPromptDate("nobody"));
  }
}
