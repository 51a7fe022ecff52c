// Stand-in for the WeChat SDK's response base class (com.tencent.mm.sdk.modelbase.BaseResp).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 成功，-1 错误，-2 用户取消 */
    public int errCode;

    public abstract int getType();
}
