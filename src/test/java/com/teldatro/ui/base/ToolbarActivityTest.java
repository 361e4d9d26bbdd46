package com.teldatro.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;

import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {

  /** The toolbar screen binds its app bar, shows the title in its centred title view and goes back from the toolbar. */
  @Test
  public void theTitleIsCentredAndTheNavigationIconGoesBack() {
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

    screen.setTitle("Shops");
    assertEquals("Shops", screen.mTitle.getText().toString());
    assertEquals(View.VISIBLE, screen.mTitleLayout.getVisibility());

    ImageButton navigation = null;
    for (int i = 0; i < screen.mToolbar.getChildCount(); i++) {
      if (screen.mToolbar.getChildAt(i) instanceof ImageButton) {
        navigation = (ImageButton) screen.mToolbar.getChildAt(i);
      }
    }
    assertFalse(screen.isFinishing());
    navigation.performClick();
    assertTrue(screen.isFinishing());
  }

  public static class Screen extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
      super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
      return R.layout.view_toolbar;
    }

    @Override
    protected void handlerLocalMessage(Message msg) {
    }

    @Override
    protected void addEvents() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onClick(View v) {
    }
  }
}
