package com.drarotor.bean.http.result;

/**
 * 与 BasicHttpResult 相同的返回外壳（code、prompt）
 */
public class HttpResultSuper extends BasicHttpResult {
}
