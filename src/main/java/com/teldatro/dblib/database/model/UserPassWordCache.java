package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An account remembered on the login screen.
 */
@Entity
public class UserPassWordCache {
    @Id(autoincrement = true)
    private Long id;
    private String user;
    private String passWord;
    private String weakPWDPromptDate;

    public UserPassWordCache() {
    }

    public UserPassWordCache(Long id, String user, String passWord, String weakPWDPromptDate) {
        this.id = id;
        this.user = user;
        this.passWord = passWord;
        this.weakPWDPromptDate = weakPWDPromptDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getWeakPWDPromptDate() {
        return weakPWDPromptDate;
    }

    public void setWeakPWDPromptDate(String weakPWDPromptDate) {
        this.weakPWDPromptDate = weakPWDPromptDate;
    }
}
