/*
 * A menu entry with fixed text and icon id, plus one mutable flag: showBadge starts false and
 * changes only through setShowBadge.
 */
package com.drarotor.bean;

/**
 * 菜单项：文字和图标
 */
public class MenuBean {
    private String text;
    private int img;//图标资源
    private boolean showBadge;//是否显示角标

    public MenuBean(String text, int img) {
        this.text = text;
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public int getImg() {
        return img;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
