package com.teldatro.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

  @Test
  public void scoresShowOneDecimalOnlyWhenTheyHaveAFraction() {
    assertEquals("4", StringUtils.Companion.formatStupidScoreString("4.0"));
    assertEquals("4.6", StringUtils.Companion.formatStupidScoreString("4.56"));
    assertEquals("0", StringUtils.Companion.formatStupidScoreString(""));
  }

  @Test
  public void trailingZerosOfADecimalAreDropped() {
    assertEquals("5.6", StringUtils.deleteRedundancyZero("5.6000"));
    assertEquals("5", StringUtils.deleteRedundancyZero("5.000"));
    assertEquals("500", StringUtils.deleteRedundancyZero("500"));
  }

  @Test
  public void aMobileNumberIsShownWithItsMiddleDigitsHidden() {
    assertEquals("138****5678", StringUtils.Companion.getMoblie("13812345678"));
  }
}
