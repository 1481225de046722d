/*
 * Serializable model for the splash ad response. data holds the image address in start_img and the
 * link opened on tap in start_url.
 */
package com.white.med.ui.activity.start;

import com.white.med.net.BaseData;

import java.io.Serializable;

/**
 * Function: 首页广告
 */
public class StartPageBean extends BaseData implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String start_img;
        public String start_url;

    }
}
