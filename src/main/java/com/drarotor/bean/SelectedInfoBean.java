/*
 * Holds one option of a cart item as a name and value pair, set through either constructor or the
 * setters.
 */
package com.drarotor.bean;

/**
 * 描    述：购物车中的选项信息属性
 */
public class SelectedInfoBean {

    /**
     * 选项名称
     */
    private String selectName;

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    /**
     * 选项内容
     */
    private String selectValue;

    public String getSelectValue() {
        return selectValue;
    }

    public String getSelectName() {
        return selectName;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public SelectedInfoBean() {
    }

    public SelectedInfoBean(String selectName, String selectValue) {
        this.selectName = selectName;
        this.selectValue = selectValue;
    }
}
