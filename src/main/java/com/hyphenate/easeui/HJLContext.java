package com.hyphenate.easeui;

/**
 * Values the chat parts share with the mall side: the server url (kept in step by
 * HttpClient.setUrl and HttpClientSettled.setUrl) and the member's id and token.
 */
public class HJLContext {

    private static final HJLContext instance = new HJLContext();

    private String url;
    private String memberId;
    private String token;

    private HJLContext() {
    }

    public static HJLContext getInstance() {
        return instance;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }
}
