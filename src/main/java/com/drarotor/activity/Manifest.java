/*
 * Holds a custom permission name built from the package name plus a suffix.
 */
package com.drarotor.activity;

public final class Manifest {

    public static final class permission {
        /**
         * 自定义的权限名称
         */
        public static final String JPUSH_MESSAGE = "com.drarotor.activity" + ".permission.JPUSH_MESSAGE";
    }
}
