/*
 * Gives the shape of the login reply, where data carries the session token, the chat user
 * signature and the user profile. LoginActivity reads token, userSig, user.id, user.nickname and
 * user.avatar_url. It also stores the whole user object as JSON in preferences.
 */
package com.white.med.ui.activity.login;

import com.white.med.net.BaseData;

import java.io.Serializable;
import java.util.List;

public class LoginBean extends BaseData implements Serializable {

    public DataBean data;

    /**
     * Holds the payload beneath the base reply fields; LoginActivity saves token and userSig from
     * here under the keys token and user_sig.
     */
    public static class DataBean {

        public String token;
        public String userSig;
        public UserBean user;

        /**
         * Gson writes this whole object to preferences under user_info, so renaming a field
         * changes the keys in that stored JSON. All fields are strings, even ones holding numbers
         * or flags.
         */
        public static class UserBean {

            public String id;
            public String name;
            public String realname;
            public String nickname;
            public String sex;
            public String mobile;
            public String password;
            public String created_at;
            public String updated_at;
            public String email;
            public String avatar;
            public ExtendInfoBean extend_info;
            /**
             * LoginActivity uses this field, not avatar, as the avatar for the chat and live
             * logins.
             */
            public String avatar_url;
            public String is_doctor;
            public String status;
            public String list_order;
            public String is_recommend;
            public String fans;
            public String concern;
            public String desc;

            public static class ExtendInfoBean {

                public String id;
                public String user_id;
                public String breastplate_id;
                public String breastplate_url;
                public String hospital;
                public String professional_id;
                public String professional_name;
                public String department_id;
                public String department_name;
                public String sub_department_id;
                public String sub_department_name;
                public String is_alias;
                public String reasons;
                public String certificate_ids;
                public String id_card;
                public String check_status;
                /**
                 * Element types are left open, so values parsed into these lists keep whatever
                 * generic form the parser chooses.
                 */
                public List<?> certificate_urls;
                public List<?> certificates;

            }
        }
    }
}
