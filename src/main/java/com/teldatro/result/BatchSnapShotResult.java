package com.teldatro.result;

/**
 * Named as the extra class of VideoSettingApi.getSnapShotNew's parse (the reply itself is a
 * NewSnapShotResult); no caller reads a field of it.
 */
public class BatchSnapShotResult {
}
