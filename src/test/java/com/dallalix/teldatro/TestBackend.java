package com.dallalix.teldatro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.teldatro.common.Constants;
import com.teldatro.utils.LoginUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in (stubs/backend/BackendStub.java) for the start's tests: one process for the
 * test run, reached through the app's address setting (Constants.Prefs.BASE_URL_KEY).
 */
public final class TestBackend {

    private static String url;
    /** The stand-in's log: a line "METHOD /path -> resource" for each request it answered. */
    private static final java.util.List<String> log = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private TestBackend() {
    }

    /** Starts the stand-in once and stores its address in the app's setting. */
    public static synchronized String pointAt(Context context) throws Exception {
        if (url == null) {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process backend = new ProcessBuilder(java, "stubs/backend/BackendStub.java", "0", "src/main/java")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("backend stand-in on ")) { }
            url = line.substring("backend stand-in on ".length()).split(" ")[0];
            Thread drain = new Thread(() -> { try { for (String l; (l = out.readLine()) != null; ) log.add(l); } catch (Exception ignored) { } });
            drain.setDaemon(true);
            drain.start();
        }
        LoginUtils.setSPContentForKey(context, Constants.Prefs.BASE_URL_KEY, url);
        return url;
    }

    /** How many requests the stand-in has logged so far (a mark for {@link #requestedSince}). */
    public static int requests() {
        return log.size();
    }

    /** Whether a request to the path reached the stand-in after the mark. */
    public static boolean requestedSince(int mark, String path) {
        synchronized (log) {
            return log.subList(Math.min(mark, log.size()), log.size()).stream().anyMatch(l -> l.matches("\\w+ /+" + java.util.regex.Pattern.quote(path) + "(?: .*)?"));
        }
    }

    /** Runs the main looper (where answers are delivered) until the condition holds, at most 60 s (a loaded two-core machine is slow). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached in 60 s", done.getAsBoolean());
    }
}
