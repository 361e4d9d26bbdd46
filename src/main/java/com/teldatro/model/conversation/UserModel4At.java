/*
 * Adds account and shown-name strings, empty by default, to the library UserModel.
 */
package com.teldatro.model.conversation;

import com.shuyu.textutillib.model.UserModel;

public class UserModel4At extends UserModel {

    public String userAcount = "";
    public String userShowname = "";

}
