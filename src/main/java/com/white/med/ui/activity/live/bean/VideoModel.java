/*
 * Holds one playable video's metadata: a main address, optional per-resolution addresses with a
 * default index into them, plus title, placeholder image, duration and ids.
 */
package com.white.med.ui.activity.live.bean;

import java.util.List;

/**
 * 视频信息
 */
public class VideoModel {
    public String videoURL;    //视频地址
    public List<VideoPlayerURL> multiVideoURLs;  //切换分辨多分辨URL
    public int playDefaultIndex; //默认播放地址
    public String title;
    public String placeholderImage;
    public int duration;
    public String fileid;
    public int appid;

    /**
     * Pairs a resolution label with its playback address; multiVideoURLs holds a list of these.
     */
    public static class VideoPlayerURL {
        /**
         * 视频分辨标识
         */
        public String title;
        /**
         * 视频播放地址
         */
        public String url;

        @Override
        public String toString() {
            // Prints both fields for logging, under the prefix SuperPlayerUrl rather than the
            // class name.
            return "SuperPlayerUrl{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public VideoPlayerURL() {
        }

        public VideoPlayerURL(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }
}
