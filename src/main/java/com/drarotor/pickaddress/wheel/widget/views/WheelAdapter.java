package com.drarotor.pickaddress.wheel.widget.views;

/**
 * 抽象的Wheel Adapter
 */

public interface WheelAdapter {
   /**
    * 获取一共的元素
    * 获取给出的数据量。
    * @return the wheel items count
    */
   public int getItemsCount();


   /**
    * 获取给出元素的文本描述
    * @param index the item index
    * @return the wheel item text or null
    */
   public String getItem(int index);


   /**
    *获取给定数据的文本描述的最大长度
    * @return the maximum length of text items
    */
   public int getMaximumLength();


}
