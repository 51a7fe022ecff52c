package com.hyphenate.domain;

/**
 * Plain holder with public mutable fields and no validation.
 */
public class VideoEntity {
    public String  title;           //视频标题
    public int     duration;       //视频持续时间
    public int     size;           //视频大小
    public int     ID;             //视频ID
    public String  filePath;       //视频路径
}
