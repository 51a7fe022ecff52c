/*
 * Base class that Gson fills for every reply; it sets the private fields by reflection, and they
 * are exposed read-only.
 */
package com.calvilor.bean.http.result;

/**
 * 服务器返回的公共部分：code（200 为成功）和提示信息 prompt；datas 由各子类自己声明
 */
public class BasicHttpResult {
    private int code;
    private String prompt;

    public int getCode() {
        return code;
    }

    public String getPrompt() {
        return prompt;
    }
}
