/*
 * Plain public-field holder for one video's name, file id, duration, cover, size and creation
 * time.
 */
package com.white.med.ui.activity.live.bean;

public class VideoInfo {
    public String name;
    public String fileId;
    public int duration;
    public String coverUrl;
    public int size;
    public long createTime;
}
