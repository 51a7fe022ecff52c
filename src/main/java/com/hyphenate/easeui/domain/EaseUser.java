package com.hyphenate.easeui.domain;

/**
 * A chat contact, known by its chat user name.
 */
public class EaseUser {

    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }
}
