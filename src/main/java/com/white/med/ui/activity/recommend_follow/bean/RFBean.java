/*
 * Serializable response model for a list of departments, each carrying nested child entries in
 * son. The child SonBean repeats the parent's fields but stores id as a String instead of an int,
 * and adds a boolean isCheck.
 */
package com.white.med.ui.activity.recommend_follow.bean;

import com.white.med.net.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RFBean extends BaseData implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String department_desc;
        public int id;
        public String img_url;
        public String name;
        public int pid;
        public int status;
        public ArrayList<SonBean> son;

        public static class SonBean implements Serializable {

            public String department_desc;
            public String id;
            public String img_url;
            public String name;
            public int pid;
            public int status;
            /**
             * This is the only field with no counterpart in the server-side DataBean fields, and
             * it defaults to false when an entry is created.
             */
            public boolean isCheck;
        }
    }
}
