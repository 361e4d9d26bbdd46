/*
 * Two-method callback through which a login attempt reports success or failure.
 */
package com.teldatro.train.presenters.viewinface;

public interface LoginView {
    public void loginSucc();
    public void loginFail();
}
