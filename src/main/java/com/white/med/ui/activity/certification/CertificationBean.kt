package com.white.med.ui.activity.certification

/**
 * Every field is a string that defaults to empty, so an unset field is "" rather than null, even
 * for ids.
 */
class CertificationBean {
    /**医生手机号*/
    var mobile: String = ""
    /**登陆密码*/
    var password: String = ""
    /**姓名*/
    var realname: String = ""
    /**性别*/
    var sex: String = ""
    /**医院*/
    var hospital: String = ""
    /**一级科室*/
    var department_id: String = ""
    /**二级科室*/
    var sub_department_id: String = ""
    /**职称*/
    var professional_id: String = ""
    /**胸牌*/
    var breastplate_id: String = ""
    /**职称证书*/
    var certificate_ids: String = ""
}
