package com.drarotor.bean.http.result;

/**
 * 实体店分类
 */
public class PhystaticStoreClassResult extends BasicHttpResult {
}
