/*
 * Latest-version reply; MainActivity parses data.id as an integer and compares it with the
 * installed version code.
 */
package com.white.med.ui.activity.main;

import com.white.med.net.BaseData;

public class VersionBean extends BaseData {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String version_id;
        public String desc;
        public int created_at;
        public int updated_at;
    }
}
