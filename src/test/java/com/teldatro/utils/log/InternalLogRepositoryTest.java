package com.teldatro.utils.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternalLogRepositoryTest {

  private static Map<String, String> unzip(File zip) throws Exception {
    Map<String, String> entries = new HashMap<>();
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
      ZipEntry entry;
      while ((entry = in.getNextEntry()) != null) {
        entries.put(entry.getName(), read(in));
      }
    }
    return entries;
  }

  private static String read(InputStream in) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int len;
    while ((len = in.read(buffer)) > 0) {
      out.write(buffer, 0, len);
    }
    return out.toString(StandardCharsets.UTF_8.name());
  }

  @Test
  public void linesGoToTodaysFileOfTheirTypeAndAllAreZipped() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    InternalLogRepository repository = new InternalLogRepository(app);
    repository.write(LogLevel.INFO, "sign in accepted", LogType.SIGN, null);
    repository.writeCrash(new IllegalStateException("camera closed twice"), null);

    File zip = repository.compressAllAsync(null, file -> Unit.INSTANCE, error -> Unit.INSTANCE)
        .get(10, TimeUnit.SECONDS);

    String today = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE).format(new Date());
    Map<String, String> entries = unzip(zip);
    assertTrue(entries.get("Sign/" + today + ".txt").contains("sign in accepted"));
    assertTrue(entries.get("Crash/" + today + ".txt").contains("IllegalStateException: camera closed twice"));
  }

  @Test
  public void uploadedLogsAreDeletedAndOthersKept() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    InternalLogRepository repository = new InternalLogRepository(app);
    repository.write(LogLevel.ERROR, "upload me", LogType.GENERAL, null);
    File logDir = new File(app.getFilesDir(), "Log");

    boolean[] results = new boolean[2];
    CountDownLatch done = new CountDownLatch(2);
    repository.cleanupIfUploaded(false, ok -> { results[0] = ok; done.countDown(); return Unit.INSTANCE; });
    repository.cleanupIfUploaded(true, ok -> { results[1] = ok; done.countDown(); return Unit.INSTANCE; });
    assertTrue(done.await(10, TimeUnit.SECONDS));

    assertFalse(results[0]);
    assertTrue(results[1]);
    assertFalse(logDir.exists());
  }
}
