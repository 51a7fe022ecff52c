package com.drarotor.bean;

/**
 * 邮寄地址
 */
public class Address {
}
