package com.dallalix.teldatro;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Host glue: what a phone's process start gives the app before Application.onCreate, and Robolectric does not.
 * The manifest's content providers are created as ActivityThread.installContentProviders creates them: highest
 * initOrder first, each attached to the Application (its onCreate runs) and registered under its authorities.
 * A shared storage volume is mounted, as a phone always has one.
 */
@Implements(Instrumentation.class)
public class ShadowAppStart extends ShadowInstrumentation {

  @Implementation
  protected void callApplicationOnCreate(Application app) throws Exception {
    ShadowEnvironment.addExternalDir("sdcard");
    // Native graphics look their java.nio buffer classes up once, on the first call handed a buffer; made first on
    // an animated picture's decoder thread (FrameDecoderExecutor) that lookup fails and aborts the JVM. The main
    // thread makes that first call here, as a phone's runtime has those classes before the app starts.
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers));
    providers.sort(Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
    // Each test is a new process to the app, but the library classes stay loaded from the test before: TheRouter's
    // provider keeps only the first Application it is given, so the one kept from an earlier test is dropped.
    Field kept = Class.forName("com.therouter.InnerTheRouterContentProviderKt").getDeclaredField("applicationContext");
    kept.setAccessible(true);
    kept.set(null, null);
    for (ProviderInfo info : providers) {
      ContentProvider provider = (ContentProvider) app.getClassLoader().loadClass(info.name).getConstructor().newInstance();
      provider.attachInfo(app, info);
      for (String authority : info.authority.split(";")) {
        ShadowContentResolver.registerProviderInternal(authority, provider);
      }
    }
    app.onCreate();
  }
}
