/*
 * Wraps a user whose username is lower-cased before the parent constructor receives it.
 */
package com.hyphenate.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    /**
     * 屏蔽 username 中的大小写
     */
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
