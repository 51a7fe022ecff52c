/*
 * Wraps one label string, fixed at construction, for a settings list row.
 */
package com.drarotor.bean;

/**
 * 个人设置列表项
 */
public class PersonalSetBean {
    private String text;

    public PersonalSetBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
