package com.oblaria.cameraview.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureTwoLayoutTest {

  @Test
  public void aRecordedVideoOffersEditingOnlyWhenEditIsWanted() {
    CaptureTwoLayout layout = new CaptureTwoLayout(RuntimeEnvironment.getApplication());
    assertTrue(layout.isPreview());

    layout.startTypeBtnAnimator(true);
    assertFalse(layout.isPreview());

    layout.resetCaptureLayout();
    layout.setNeedEdit(false);
    layout.startTypeBtnAnimator(true);
    assertTrue(layout.isPreview());
  }

  @Test
  public void aTakenPictureIsNeverEdited() {
    CaptureTwoLayout layout = new CaptureTwoLayout(RuntimeEnvironment.getApplication());

    layout.startTypeBtnAnimator(false);

    assertTrue(layout.isPreview());
  }
}
