// Stand-in for com.geetest.onelogin (Geetest OneLogin carrier sign-in SDK), not served by any registry: only the members this project calls.
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    public void onAuthActivityCreate(Activity activity) { }

    public void onPrivacyClick(String name, String url) { }

    public void onSwitchButtonClick() { }

    public void actionAfterStartActivityCalled() { }
}
