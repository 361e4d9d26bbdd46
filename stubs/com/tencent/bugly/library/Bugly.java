// Stand-in for com.tencent.bugly.library (Bugly Pro SDK), not served by any registry: only the members this project calls.
package com.tencent.bugly.library;

/** Crash-report scenes: remembered, nothing is reported. */
public final class Bugly {
    private static String scene;

    private Bugly() { }

    public static void enterScene(String name) { scene = name; }

    public static void exitScene(String name) {
        if (name != null && name.equals(scene)) scene = null;
    }
}
