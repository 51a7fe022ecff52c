/*
 * Four constants naming intent sources, with NONE meaning no source.
 */
package com.drarotor.saomiao.zxing.android;

public enum IntentSource {

  NATIVE_APP_INTENT,

  PRODUCT_SEARCH_LINK,

  ZXING_LINK,

  NONE

}
