package com.drarotor.util;

/**
 * 广告
 */
public class Ad {
}
