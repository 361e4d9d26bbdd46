package com.dallalix.teldatro.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemLoginBrowserBindingTest {

  @Test
  public void inflatesTheLayoutWithEveryBoundView() {
    ItemLoginBrowserBinding binding =
        ItemLoginBrowserBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    assertTrue(binding.getRoot() instanceof ConstraintLayout);
    assertTrue(binding.ivDeviceLogo instanceof ImageView);
    assertNotNull(binding.tvWebOut);
    assertTrue(binding.tvLoginIp instanceof TextView);
  }
}
