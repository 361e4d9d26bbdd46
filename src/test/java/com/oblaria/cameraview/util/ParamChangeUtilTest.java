package com.oblaria.cameraview.util;

import static org.junit.Assert.assertEquals;

import com.google.android.cameraview.Size;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamChangeUtilTest {

  private static Size pick(int minWidth, float rate, Size... sizes) {
    List<Size> list = new ArrayList<>(Arrays.asList(sizes));
    return ParamChangeUtil.getPreviewSize(list, minWidth, rate);
  }

  @Test
  public void theRecordingSizeIsTheOneNearest1280x720OfTheScreenRatioElseTheNearestRatio() {
    Size chosen = pick(600, 16f / 9, new Size(2560, 1440), new Size(640, 480), new Size(1920, 1080), new Size(1280, 960));
    assertEquals(1920, chosen.getWidth());
    assertEquals(1080, chosen.getHeight());

    Size fallback = pick(2000, 16f / 9, new Size(800, 600), new Size(1000, 600));
    assertEquals(1000, fallback.getWidth());
  }
}
