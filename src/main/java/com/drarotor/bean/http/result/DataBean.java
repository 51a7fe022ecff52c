/*
 * Declares no fields or methods and, unlike the other types in this package, does not extend
 * BasicHttpResult.
 */
package com.drarotor.bean.http.result;

public class DataBean {
}
