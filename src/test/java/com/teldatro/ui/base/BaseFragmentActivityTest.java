package com.teldatro.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Message;
import android.view.View;

import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

  /** A screen on the base builds itself through the hooks in order; its layout's common header is found. */
  @Test
  public void theScreenIsBuiltThroughItsHooksAndFindsTheCommonHeader() {
    HeaderScreen screen = Robolectric.buildActivity(HeaderScreen.class).setup().get();

    assertEquals(Arrays.asList("layout", "header", "events", "views"), screen.steps);
    assertNotNull(screen.header);
  }

  public static class HeaderScreen extends BaseFragmentActivity {
    final List<String> steps = new ArrayList<>();
    Object header;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindLayoutResource() {
      steps.add("layout");
      setContentView(R.layout.header);
    }

    @Override
    protected void initHeaderLayout() {
      steps.add("header");
      header = mHeaderLayout;
    }

    @Override
    protected void addEvents() {
      steps.add("events");
    }

    @Override
    protected void initViews() {
      steps.add("views");
    }

    @Override
    protected void handlerMessage(Message msg) {
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }

    @Override
    public void onClick(View v) {
    }
  }
}
