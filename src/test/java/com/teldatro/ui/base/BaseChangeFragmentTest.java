package com.teldatro.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.teldatro.lib_common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseChangeFragmentTest {

  /** The base fragment inflates its layout, then runs addEvents and initViews with the views in place. */
  @Test
  public void theFragmentInflatesItsLayoutThenAddsEventsAndInitsViews() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    DeviceListScreen fragment = new DeviceListScreen();

    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Arrays.asList("events: list found", "views: list found"), fragment.steps);
  }

  public static class DeviceListScreen extends BaseChangeFragment {
    final List<String> steps = new ArrayList<>();

    @Override
    protected int getLayoutId() {
      return R.layout.fragment_list_device;
    }

    @Override
    protected void addEvents() {
      steps.add("events: " + (rootView.findViewById(R.id.recycle_view) != null ? "list found" : "no list"));
    }

    @Override
    protected void initViews() {
      steps.add("views: " + (rootView.findViewById(R.id.recycle_view) != null ? "list found" : "no list"));
    }

    @Override
    protected void handlerMessage(Message msg) {
    }

    @Override
    protected void onRealResume() {
    }

    @Override
    protected void onRealPause() {
    }
  }
}
