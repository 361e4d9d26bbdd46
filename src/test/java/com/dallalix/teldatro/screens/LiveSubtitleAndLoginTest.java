package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.PLVPlaybackLoginResult;
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO;
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleSettingVO;
import com.teldatro.train.databinding.PlvLoginStreamerConfirmWindowLayoutBinding;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Train's streamer confirm window and the live SDK's subtitle and playback-login rules. */
@RunWith(RobolectricTestRunner.class)
public class LiveSubtitleAndLoginTest {

  @Test
  public void streamerConfirmWindowInflatesItsLayout() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    PlvLoginStreamerConfirmWindowLayoutBinding window =
        PlvLoginStreamerConfirmWindowLayoutBinding.inflate(LayoutInflater.from(host));
    assertTrue(window.getRoot() instanceof PLVRoundRectLayout);
    window.plvConfirmTitle.setText("Start streaming?");
    assertEquals("Start streaming?", window.plvConfirmTitle.getText().toString());
  }

  @Test
  public void subtitleLimitCountsOnlyWhenItsSwitchIsOn() {
    PLVLiveSubtitleSettingVO off = PLVLiveSubtitleSettingVO.Companion.fromLiveDetail(detail("N"));
    assertTrue(off.getEnable());
    assertFalse(off.getTranslationEnable());
    assertNull(off.getDisplayLimit());
    assertEquals(Collections.emptyList(), off.getAvailableTranslationLanguages());
    assertEquals(0, off.getDisplayDelay());
    assertEquals(Integer.valueOf(3), PLVLiveSubtitleSettingVO.Companion.fromLiveDetail(detail("Y")).getDisplayLimit());
  }

  @Test
  public void playbackLoginDefaultsAndVodList() {
    PLVPlaybackLoginResult plain = new PLVPlaybackLoginResult(PLVLiveChannelType.PPT);
    assertFalse(plain.isMaterialLibraryEnabled());
    assertEquals("follow_browser", plain.getLangType());
    assertFalse(plain.isVodAndListType());
    assertTrue(new PLVPlaybackLoginResult(PLVLiveChannelType.PPT, "vod", "list", "zh_CN", "Y").isVodAndListType());
  }

  private static PLVLiveClassDetailVO detail(String limitSwitch) {
    return PLVGsonUtil.fromJson(PLVLiveClassDetailVO.class, "{\"data\":{\"realTimeSubtitleEnabled\":\"Y\","
        + "\"subtitleTranslationEnabled\":\"N\",\"realTimeSubtitleDisplayNumberLimitEnabled\":\"" + limitSwitch
        + "\",\"realTimeSubtitleDisplayNumber\":3}}");
  }
}
