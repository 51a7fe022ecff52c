package com.hyphenate;

/**
 * Result of a chat-service call such as login.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
