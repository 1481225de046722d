/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name, sex, city, hospital,
 * department and sub-department, professional title and a short bio. initView reads the province
 * list from assets and then starts three requests whose results go to subscriber objects built
 * with this activity. Each edit is kept in one of the activity's string fields and shown in its
 * view. Save sends all fields together through editProfile. The avatar path runs from permissions
 * to the photo dialog, then the picture selector, then resultListener, then the upload in
 * commonImg.
 */
package com.white.med.ui.activity.mine_info

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityMineInfoBinding
import com.white.med.net.RxUtil
import com.white.med.ui.activity.certification.CTitleBean
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.ui.activity.search_hospital.SearchHospitalActivity
import com.white.med.ui.activity.synopsis.SynopsisActivity
import com.white.med.ui.bean.JsonBean
import com.white.med.util.GetJsonDataUtil
import com.white.med.util.SPUtils
import com.white.med.util.UploadHelper
import com.white.med.util.UsedUtil
import com.white.med.util.t
import com.white.med.widget.GlideEngine
import com.white.med.widget.dialog.InputDialog
import com.white.med.widget.dialog.OCDialog
import com.white.med.widget.dialog.PhotoDialog
import java.io.File
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_mine_info.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.json.JSONArray

/**
 * Screen built on BaseActivity, which supplies the layout id, the generated binding, retrofitApi
 * and toast used below.
 */
class MineInfoActivity : BaseActivity<ActivityMineInfoBinding>() {
    /**
     * The city picker is rebuilt on every showPickerView call and kept here so the layout's
     * buttons can reach the current instance.
     */
    private var pvOptions: OptionsPickerView<JsonBean>? = null
    /**
     * Province entries. Position i lines up with options2Items[i].
     */
    private var options1Items: MutableList<JsonBean> = mutableListOf()
    /**
     * City names for each province, built in the same order as options1Items, so
     * options2Items[p][c] is city c of province p.
     */
    private val options2Items: MutableList<MutableList<String>> = mutableListOf<MutableList<String>>()

    companion object {
        // A null context starts nothing.
        fun start(context: Context?) {
            context?.startActivity<MineInfoActivity>()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_info

    override fun getScreenMode(): Int = 0

    /**
     * initJsonData runs first and synchronously, so the city data is ready before any picker can
     * open. The three network calls that follow finish later, in any order.
     */
    override fun initView() {
        tv_title.t("个人资料")
        tv_right.t("保存", 0, R.color.blue_4b9cfa)
        initJsonData()
        usersCenter()
        getData()
        professionalIndex()
    }

    /**
     * Nothing in this class assigns urlId. editProfile sends whatever value it holds.
     */
    var urlId = ""
    var nickname = ""
    var name = ""
    /**
     * "0" until the user picks a sex. initOCDialog then sets "1" for male and "2" for female.
     */
    var sex = "0"
    var address = ""
    var desc = ""
    var hospital = ""
    var departmentId = ""
    var subDepartmentId = ""
    var professionalId = ""
    /**
     * The label and the value of each row open the same action. Request codes 10020 and 10010 must
     * match the checks in onActivityResult.
     */
    override fun events() {
        iv_back.onClick { finish() }
        tv_right.onClick { editProfile() }
        tv_head.onClick {
            rxPermissions()
        }
        iv_head.onClick {
            rxPermissions()
        }
        tv_nick_head.onClick {
            initInput("修改昵称", 0)
        }
        tv_nick.onClick {
            initInput("修改昵称", 0)
        }
        tv_name_head.onClick {
            initInput("真实姓名", 1)
        }
        tv_name.onClick {
            initInput("真实姓名", 1)
        }
        tv_sex_head.onClick {
            initOCDialog()
        }
        tv_sex.onClick {
            initOCDialog()
        }
        binding.tvHospitalName.onClick {
            SearchHospitalActivity.start(this@MineInfoActivity, 10020)
        }

        tv_department_name.onClick {
            UsedUtil.InputMethodManager(this@MineInfoActivity, it, 1)
            showDpPickerView()
        }
        tv_title_name.onClick {
            UsedUtil.InputMethodManager(this@MineInfoActivity, it, 1)
            showTvPickerView()
        }
        tv_city_head.onClick {
            showPickerView()
        }
        tv_city.onClick {
            showPickerView()
        }
        tv_info_head.onClick {
            SynopsisActivity.start(this@MineInfoActivity, 10010)
        }
        tv_info.onClick {
            SynopsisActivity.start(this@MineInfoActivity, 10010)
        }
    }

    private var photoDialog: PhotoDialog? = null
    /**
     * Receives the image chosen by either the album or the camera flow built in initPhoto.
     */
    private val resultListener: OnResultCallbackListener<LocalMedia> =
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Both flows use single selection, so only the first item is read.
                    val media = result[0]
                    // Prefers the compressed file, then androidQToPath, then the raw path. Each
                    // candidate is taken only if it is non-null and stringIsEmpty rejects it. For
                    // example, a null compressPath with androidQToPath "/a.jpg" uploads "/a.jpg".
                    val s: String = when {
                        !stringIsEmpty(media.compressPath) && (media.compressPath != null) -> {
                            media.compressPath
                        }
                        !stringIsEmpty(media.androidQToPath) && (media.androidQToPath != null) -> {
                            media.androidQToPath
                        }
                        else -> {
                            media.path
                        }
                    }
                    // Starts the upload before closing the dialog.
                    commonImg(s)
                    photoDialog?.dismiss()
                }

                override fun onCancel() {
                    photoDialog!!.dismiss()
                }
            }

    /**
     * Each result is accepted only when both its request code and the screen's reply code match.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hospital search replies with 10021. The name is both shown and stored for editProfile.
        if (requestCode == 10020 && resultCode == 10021) {
            binding.tvHospitalName.setText(data?.getStringExtra("hospital").toString())
            hospital = data?.getStringExtra("hospital").toString()
        }

        // The bio screen replies with 10011 and its text in the "str" extra.
        if (requestCode == 10010 && resultCode == 10011) {
            val str = data?.getStringExtra("str")
            desc = str.toString()
            tv_info.t(str!!)
        }
    }

    /**
     * The dialog is created once and reused on later taps, so its listener stays bound to this
     * activity.
     */
    private fun initPhoto() {
        if (photoDialog == null) {
            photoDialog = PhotoDialog(this).photo(object : PhotoDialog.Listener {
                override fun onPhotoAlbumListener(dialog: Dialog?) {
                    // Album picking of exactly one image, with compression enabled. That is why
                    // resultListener checks compressPath first.
                    PictureSelector.create(this@MineInfoActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .setPictureStyle(UsedUtil.getPictureParameterStyle(this@MineInfoActivity))
                            .setPictureCropStyle(UsedUtil.getCropParameterStyle(
                                    this@MineInfoActivity,
                                    UsedUtil.getPictureParameterStyle(this@MineInfoActivity)
                            ))
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(1)//可选择等到最大数
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .isReturnEmpty(false)
                            .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 相册为多选
                            .isPreviewImage(true)//是否可预览图

                            .isCompress(true)//是否压缩
                            .forResult(resultListener)
                }

                // The camera flow uses the same style and compression and returns through the same
                // resultListener.
                override fun onCameraListener(dialog: Dialog?) {
                    PictureSelector.create(this@MineInfoActivity)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .setPictureStyle(UsedUtil.getPictureParameterStyle(this@MineInfoActivity))
                            .setPictureCropStyle(UsedUtil.getCropParameterStyle(
                                    this@MineInfoActivity,
                                    UsedUtil.getPictureParameterStyle(this@MineInfoActivity)
                            ))
                            .isMaxSelectEnabledMask(true)
                            .imageSpanCount(3)
                            .isReturnEmpty(false)
                            .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 相册为多选
                            .isPreviewImage(true)//是否可预览图

                            .isCompress(true)//是否压缩
                            .forResult(resultListener)
                }

            })
        }
        photoDialog?.show()
    }

    /**
     * Asks for storage and camera together. The photo dialog opens only if both are granted.
     * Otherwise a toast says some permission is missing.
     */
    private fun rxPermissions() {
        PermissionUtils.permission(PermissionConstants.STORAGE, PermissionConstants.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        initPhoto()
                    }

                    override fun onDenied() {
                        toast("部分权限不足")
                    }

                }).request()

    }

    /**
     * i == 0 edits the nickname. Any other value edits the real name. The value is kept in the
     * field and shown in the matching view.
     */
    private fun initInput(title: String, i: Int) {
        InputDialog.Builder().setContext(this).setContent(title)
                .setTvRight("确定")
                .setSureListener { dialog, content ->
                    if (i == 0) {
                        nickname = content
                        tv_nick.t(content)
                    } else {
                        name = content
                        tv_name.t(content)
                    }
                    dialog.dismiss()
                }.build().show()
    }


    /**
     * Cached sex dialog, created on first use.
     */
    private var ocDialog: OCDialog? = null

    /**
     * The list order fixes the meaning of the index: 0 is male ("男") and 1 is female ("女").
     */
    private fun initOCDialog() {
        if (ocDialog == null) {
            val ocList = mutableListOf<String>()
            ocList.add("男")
            ocList.add("女")
            ocDialog = OCDialog(this).oc(ocList, object : OCDialog.Listener {
                override fun onListener(dialog: Dialog?, oc: Int?) {
                    // Any index other than 0, including null, is treated as female.
                    if (oc == 0) {
                        tv_sex.t("男")

                    } else {
                        tv_sex.t("女")
                    }
                    // Maps the chosen index to the code sent on save: 0 gives "1", anything else
                    // gives "2".
                    sex = if (oc == 0) {
                        "1"
                    } else {
                        "2"
                    }

                    dialog?.dismiss()
                }
            })
        }
        ocDialog?.show()
    }

    /**
     * 城市选择器
     */
    private fun showPickerView() {
        //条件选择器
        pvOptions = OptionsPickerBuilder(this@MineInfoActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx = (options1Items[options1].pickerViewText
                    + " "
                    + options2Items[options1][option2])
            // The address is saved as display text, for example a province name, a space and a
            // city name. No id is stored.
            address = tx
            // With options1 = 2 and option2 = 0, the shown text is options1Items[2].pickerViewText
            // + " " + options2Items[2][0].
            tv_city.t(tx)
        })
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    //自定义布局中的控件初始化及事件处理
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    val tvTitle = v.findViewById<TextView>(R.id.title)
                    tvTitle.text = "选择地址"
                    // returnData passes the current wheel positions to the select listener above.
                    // After that the picker is closed.
                    tvSubmit.setOnClickListener {
                        //返回数据
                        pvOptions?.returnData()
                        pvOptions?.dismiss()
                    }

                    // Outside taps are disabled below, so this button and submit are the only ways
                    // to close the picker.
                    ivCancel.setOnClickListener { pvOptions?.dismiss() }
                }
                .setTextColorCenter(
                        ContextCompat.getColor(
                                this@MineInfoActivity,
                                R.color.blue_4b9cfa
                        )
                )
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
        // This cast only satisfies the picker's type parameters. Generics are erased at runtime,
        // so the second level is still the same string lists built in initJsonData().
        pvOptions?.setPicker(options1Items, options2Items as MutableList<MutableList<JsonBean>>)
        // Two levels only: province, then city.
        pvOptions?.show()
    }

    /**
     * Fills the city picker data from the bundled province.json.
     */
    private fun initJsonData() {
        val jsonData = GetJsonDataUtil().getJson(this, "province.json")//获取assets目录下的json文件数据
        val jsonBean = parseData(jsonData) //用Gson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean
        /**
         * 添加城市数据
         */
        for (i in jsonBean.indices) {
            // One list of city names per province, appended to options2Items in the same order as
            // the provinces.
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            // The per-city area lists are built, but setPicker receives only provinces and cities.
            val province_AreaList = ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）

            for (c in jsonBean[i].cityList.indices) {//遍历该省份的所有城市
                val cityName = jsonBean[i].cityList[c].name
                cityList.add(cityName)//添加城市
                val city_AreaList = ArrayList<String>() //该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean[i].cityList[c].area == null || jsonBean[i].cityList[c].area.size == 0) {
                    // An empty string stands in for a city with no areas, so its list is never
                    // empty.
                    city_AreaList.add("")
                } else {
                    city_AreaList.addAll(jsonBean[i].cityList[c].area)
                }
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

        }
    }

    /**
     * Parses the JSON array one object at a time with Gson.
     */
    private fun parseData(result: String): ArrayList<JsonBean> { //Gson 解析
        val detail = ArrayList<JsonBean>()
        // Any exception stops parsing. The entries read so far are returned, and malformed input
        // yields an empty list, which leaves the city picker empty.
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity: JsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    private fun usersCenter() {
        // Loads the current profile with the stored token. UsersCenterSubscriber receives the
        // response.
        retrofitApi.usersCenter(SPUtils.getToken(this))
                .compose(RxUtil.compose())
                .subscribe(UsersCenterSubscriber(this@MineInfoActivity))
    }

    /**
     * Uploads the chosen image as the multipart part "file".
     */
    private fun commonImg(img: String) {
        val uploadHelper = UploadHelper.getInstance()
        // The helper is a shared instance, so it is cleared first. Without this, parameters from
        // an earlier upload would be sent again.
        uploadHelper.clear()
        uploadHelper.addParameter("file", File(img))
        retrofitApi.commonImg(SPUtils.getToken(this@MineInfoActivity), uploadHelper.builder())
                .compose(RxUtil.compose())
                .subscribe(CommonImgSubscriber(this@MineInfoActivity))
    }

    /**
     * Sends every field at once, in this argument order. Fields the user never touched go out with
     * their current values. The phone number is read from the view at save time, not from a field.
     */
    private fun editProfile() {
        retrofitApi.editProfile(
                SPUtils.getToken(this),
                urlId,
                nickname,
                name,
                sex,
                hospital,
                departmentId,
                subDepartmentId,
                professionalId,
                tv_phone.text.toString(),
                address,
                desc
        ).compose(RxUtil.compose())
                .subscribe(EditProfileSubscriber(this@MineInfoActivity))
    }


    private fun getData() {
        // Loads the department tree. GetDataSubscriber handles the result.
        retrofitApi.departIndex()
                .compose(RxUtil.compose())
                .subscribe(GetDataSubscriber(this@MineInfoActivity))
    }

    private var dpOptions: OptionsPickerView<String>? = null
    /**
     * Department names for the first picker level.
     */
    private val dpOptions1Items: MutableList<String> = mutableListOf()
    /**
     * Sub-department names for each department, in the same order as dpOptions1Items.
     */
    private val dpOptions2Items: MutableList<MutableList<String>> = mutableListOf()
    /**
     * Must line up index by index with dpOptions1Items and each son list. The picker positions are
     * reused to read ids from it.
     */
    var idList = mutableListOf<ColumnBean.Data>()
    private fun showDpPickerView() {
        dpOptions = OptionsPickerBuilder(this@MineInfoActivity, OnOptionsSelectListener { options1, option2, _, _ ->
            // Nothing to choose while the departments have not loaded or the department has no sub-departments.
            if (dpOptions2Items.getOrNull(options1).isNullOrEmpty()) return@OnOptionsSelectListener
            //返回的分别是三个级别的选中位置
            val tx = (dpOptions1Items[options1]
                    + " "
                    + dpOptions2Items[options1][option2])

            // With options1 = 1 and option2 = 3, departmentId becomes idList[1].id and
            // subDepartmentId becomes idList[1].son[3].id.
            departmentId = idList[options1].id
            subDepartmentId = idList[options1].son[option2].id

            // Only the combined name is shown. The ids are kept for editProfile.
            tv_department_name.t(tx)
        })
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    //自定义布局中的控件初始化及事件处理
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    val tvTitle = v.findViewById<TextView>(R.id.title)
                    tvTitle.text = "选择科室"
                    tvSubmit.setOnClickListener {
                        //返回数据
                        dpOptions?.returnData()
                        dpOptions?.dismiss()
                    }

                    ivCancel.setOnClickListener { dpOptions?.dismiss() }
                }
                .setTextColorCenter(
                        ContextCompat.getColor(
                                this@MineInfoActivity,
                                R.color.blue_4b9cfa
                        )
                )
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
        // Passes the department lists as they are now. If they are still empty, the select guard
        // above returns early.
        dpOptions?.setPicker(dpOptions1Items, dpOptions2Items)
        dpOptions?.show()
    }



    /**
     * Overload that fills the department picker from a loaded tree. It appends without clearing,
     * so a second call duplicates every entry.
     */
    fun initJsonData(data: List<ColumnBean.Data>) {
        for (i in data.indices) {
            dpOptions1Items.add(data[i].name);
            //该 data列表
            val options2Items: MutableList<String> = mutableListOf()
            // A department with an empty son list adds an empty second level, which the select
            // guard skips.
            for (j in 0 until data[i].son.size) { //循环主数据源内容
                options2Items.add(data[i].son[j].name)
            }
            dpOptions2Items.add(options2Items)
        }
    }
    private var tvOptions: OptionsPickerView<String>? = null
    /**
     * Title names for the single-level title picker.
     */
    private val optionsItems:MutableList<String> = mutableListOf()
    /**
     * Must line up index by index with optionsItems, because the selected index also picks the id.
     */
    var cTitleList = mutableListOf<CTitleBean.Data>()
    /**
     * Loads the professional titles. ProfessionalIndexSubscriber handles the result.
     */
    private fun professionalIndex() {
        retrofitApi.professionalIndex()
                .compose(RxUtil.compose())
                .subscribe(ProfessionalIndexSubscriber(this@MineInfoActivity))
    }

    /**
     * 职称选择器
     */
    private fun showTvPickerView() {
        //条件选择器
        tvOptions = OptionsPickerBuilder(this@MineInfoActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx = optionsItems[options1]
            // The id is taken from cTitleList at the same position as the shown name.
            professionalId = cTitleList[options1].id
            tv_title_name.t(tx)
        })
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    //自定义布局中的控件初始化及事件处理
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    val tvTitle = v.findViewById<TextView>(R.id.title)
                    tvTitle.text = "选择职称"
                    tvSubmit.setOnClickListener {
                        //返回数据
                        tvOptions?.returnData()
                        tvOptions?.dismiss()
                    }

                    ivCancel.setOnClickListener {
                        tvOptions?.dismiss()
                    }
                }
                .setTextColorCenter(
                        ContextCompat.getColor(
                                this@MineInfoActivity,
                                R.color.blue_4b9cfa
                        )
                )
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
        // Single level: only the title name is chosen.
        tvOptions?.setPicker(optionsItems)
        tvOptions?.show()
    }

    /**
     * Appends title names without clearing, so each call adds to what is already there.
     */
    fun initTvData(data: MutableList<CTitleBean.Data>) {
        for (i in data.indices) {
            optionsItems.add(data[i].name);
        }
    }
}
