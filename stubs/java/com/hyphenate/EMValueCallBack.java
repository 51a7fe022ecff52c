// Stand-in for the chat SDK's value callback (com.hyphenate.EMValueCallBack).
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);
}
