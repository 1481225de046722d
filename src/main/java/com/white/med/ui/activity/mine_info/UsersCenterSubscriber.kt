/*
 * Fills MineInfoActivity from a user-center response: most profile fields are copied into activity
 * properties and shown in their TextViews. Text that stringIsEmpty reports empty is displayed as a
 * "not filled in" placeholder, while the property keeps the raw value.
 */
package com.white.med.ui.activity.mine_info

import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.white.med.R
import com.white.med.net.BaseSubscribe
import com.white.med.ui.fragment.mine.MineBean
import com.white.med.util.GlideUtil
import com.white.med.util.t

class UsersCenterSubscriber(private val activity: MineInfoActivity) : BaseSubscribe<MineBean>(activity) {
    override fun onSuccess(data: MineBean?) {
        // Throws if the response, its data or user is null.
        val user: MineBean.Data.User = data?.data?.user!!
        // urlId holds the avatar value, the same property CommonImgSubscriber sets from an upload
        // id.
        activity.urlId = user.avatar
        GlideUtil.getInstance()
                .setHeadPic(activity, user.avatar_url, activity.findViewById<RoundedImageView>(R.id.iv_head), null)

        activity.nickname = user.nickname
        val nick = if (activity.stringIsEmpty(user.nickname)) "未填写" else user.nickname
        activity.findViewById<TextView>(R.id.tv_nick).t(nick)

        activity.name = user.realname
        val name = if (activity.stringIsEmpty(user.realname)) "未填写" else user.realname
        activity.findViewById<TextView>(R.id.tv_name).t(name)

        // sex is stored as text; 0 shows "not selected", 1 shows male, and any other value, e.g.
        // 2, shows female.
        activity.sex = user.sex.toString()
        activity.findViewById<TextView>(R.id.tv_sex).t(
                if(user.sex == 0){ "未选择" }else{"${if(user.sex == 1){"男"}else{"女"}}"})

        activity.hospital = user.extend_info.hospital
        activity.binding.tvHospitalName.text = if (activity.stringIsEmpty(user.extend_info.hospital)) "未填写" else user.extend_info.hospital

        activity.departmentId = user.extend_info.department_id
        activity.subDepartmentId= user.extend_info.sub_department_id
        // Department and sub-department names are joined without a separator, and only
        // department_name is checked for the placeholder.
        val branchName = if (activity.stringIsEmpty(user.extend_info.department_name)) "未填写" else user.extend_info.department_name+user.extend_info.sub_department_name
        activity.findViewById<TextView>(R.id.tv_department_name).t(branchName)

        activity.professionalId = user.extend_info.professional_id
        val titleName = if (activity.stringIsEmpty(user.extend_info.professional_name)) "未填写" else user.extend_info.professional_name
        activity.findViewById<TextView>(R.id.tv_title_name).t(titleName)

        // The mobile number is shown but not stored on the activity.
        val phone = if (activity.stringIsEmpty(user.mobile)) "未填写" else user.mobile
        activity.findViewById<TextView>(R.id.tv_phone).t(phone)

        activity.address = user.address
        val address = if (!activity.stringIsEmpty(user.address)) user.address else "未填写"
        activity.findViewById<TextView>(R.id.tv_city).t(address)

        activity.desc = user.desc
        // The description has its own placeholder, roughly "too lazy to write one yet".
        val desc = if (activity.stringIsEmpty(user.desc)) "他比较懒还没有说明" else user.desc
        activity.findViewById<TextView>(R.id.tv_info).t(desc)
    }
}
