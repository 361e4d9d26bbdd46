// Stand-in for com.shuyu.textutillib (RichEditText / textutillib), not served by any registry: only the members this project calls.
package com.shuyu.textutillib.listener;

/** Told when the user types "@" (to pick a user) or "#" (to pick a topic). */
public interface OnEditTextUtilJumpListener {
    void notifyAt();

    void notifyTopic();
}
