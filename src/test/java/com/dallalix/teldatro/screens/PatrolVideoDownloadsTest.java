package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.teldatro.roomdb.AppDatabase;
import com.teldatro.roomdb.dao.RecordVideoDao;
import com.teldatro.roomdb.model.RecordVideo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store patrol: the patrol video downloads the quick-shot fragment keeps in the app database (RecordVideo
 * in AppDatabase).
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolVideoDownloadsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** A download is kept under its request until it finishes; another request finds nothing. */
  @Test
  public void aVideoDownloadIsFoundByItsRequest() throws Exception {
    ExecutorService io = Executors.newSingleThreadExecutor(); // Room refuses the main thread
    try {
      RecordVideoDao dao = AppDatabase.Companion.getDatabase(app).recordVideoDao();
      RecordVideo video = new RecordVideo("rec-7", "https://example.invalid/v.mp4", "1700000000", "1700000060");
      video.setInspectionItemName("Shelf front");
      video.setDownloadReq("req-1");
      video.setFinish("0");
      io.submit(() -> dao.insert(video)).get();

      RecordVideo kept = io.submit(() -> dao.queryDownloadReq("req-1")).get();
      assertEquals("rec-7", kept.getId());
      assertEquals("0", kept.getFinish());
      kept.setFinish("1");
      io.submit(() -> dao.update(kept)).get();
      assertEquals("1", io.submit(() -> dao.queryDownloadReq("req-1")).get().getFinish());
      assertNull(io.submit(() -> dao.queryDownloadReq("req-2")).get());
    } finally {
      io.shutdownNow();
    }
  }
}
