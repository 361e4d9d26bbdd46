/*
 * Hosts a FlutterBoost page that must show what lies beneath it. Reading the background mode
 * throws an AssertionError unless the launch intent asked for transparent mode.
 */
package com.dallalix.teldatro.flutter

import com.idlefish.flutterboost.containers.FlutterBoostActivity

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class TransparencyPageActivity : FlutterBoostActivity() {
    override fun getBackgroundMode(): FlutterActivityLaunchConfigs.BackgroundMode {
        // This page requires a transparent background mode.
       if (super.getBackgroundMode() !== FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
          throw AssertionError("You *MUST* set FlutterActivity#backgroundMode correctly.")
       }
        return super.getBackgroundMode()
    }
}
