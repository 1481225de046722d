/*
 * Collects a doctor's registration and certification details: real name, sex, hospital, a
 * department with a sub-department, a professional title, one badge photo and up to two
 * qualification photos. At startup it requests the department tree and the title list, and two
 * option pickers read these through index-aligned lists. Photos go through a storage-and-camera
 * permission request, then a PhotoDialog, then PictureSelector, whose result replaces the matching
 * grid adapter's list. Each network call hands its result to an observer object built with this
 * activity, so the internal fields and functions are the surface those observers can read and
 * call. The submit button only checks the name before calling registerTwo, and loginLive ends the
 * flow by saving the session and opening MainActivity.
 */
package com.white.med.ui.activity.certification

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.ScreenUtils
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityCertificationBinding
import com.white.med.net.RxUtil
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.ui.activity.login.LoginBean
import com.white.med.ui.activity.login.UserInfo
import com.white.med.ui.activity.main.MainActivity
import com.white.med.util.SPUtils
import com.white.med.util.UploadHelper
import com.white.med.util.UsedUtil
import com.white.med.util.live.TCHTTPMgr
import com.white.med.util.live.TCUserMgr
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.FullyGridLayoutManager
import com.white.med.widget.GlideEngine
import com.white.med.widget.GridImageAdapter
import com.white.med.widget.dialog.PhotoDialog
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import java.io.File

/**
 * 认证信息录入
 */
class CertificationActivity : BaseActivity<ActivityCertificationBinding>() {
    /**
     * Both overloads put a phone extra, which initView reads with !!; only the second supplies
     * pass, and pass decides the endpoint path.
     */
    companion object {
        fun start(context: Context?, phone: String) {
            context?.startActivity<CertificationActivity>("phone" to phone)
        }

        fun start(context: Context?, phone: String, pass: String) {
            context?.startActivity<CertificationActivity>("phone" to phone, "pass" to pass)
        }
    }

    /**
     * Internal so the observer classes, which get this activity, can read the phone and password.
     */
    internal var phone: String? = null
    internal var pass: String? = null
    /**
     * Chosen once in initView and sent unchanged by both registerTwo and auto.
     */
    private var pathUrl: String? = null
    /**
     * These three ids stay empty strings until the matching picker confirms a choice.
     */
    private var departmentId = ""
    private var subDepartmentId = ""
    private var professionalId = ""
    private var breastplate: GridImageAdapter? = null//胸牌
    private var certificate: GridImageAdapter? = null//资质认证
    /**
     * Filled in from outside this class's shown methods and sent as they stand by auto;
     * certificateIds is a single string even though up to two certificate images exist.
     */
    internal var breastplateId = ""
    internal var certificateIds = ""

    override fun initView() {
        binding.titleLayout.tvTitle.t("注册信息")
        phone = intent.getStringExtra("phone")
        pass = intent.getStringExtra("pass")
        // A non-empty pass, from the two-argument start, selects the registerTwo path; otherwise
        // the authDoctor path is used.
        pathUrl = if (!stringIsEmpty(pass)) "users/api/registerTwo" else "users/api/authDoctor"
        findViewById<TextView>(R.id.tv_phone).t(phone!!)
        // initAdapter has to run before events, because events dereferences breastplate and
        // certificate with !!.
        initAdapter()
        // Both lookup requests start here, so the pickers stay empty if they are opened before the
        // responses arrive.
        getData()
        professionalIndex()
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_certification
    }

    /**
     * Encodes the sex selection as "1" for the man button and "2" for any other checked id,
     * starting at "1".
     */
    private var sex: String = "1"
    override fun events() {
        binding.titleLayout.ivBack.setOnClickListener { finish() }
        // The checked option is drawn in black_3 and the other in g_a6, so the text colour mirrors
        // the value in sex.
        findViewById<RadioGroup>(R.id.sex_group).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_man) {
                sex = "1"
                val rbMan = findViewById<RadioButton>(R.id.rb_man)
                rbMan.setTextColor(ContextCompat.getColor(group.context, R.color.black_3))
                val rbWoman = findViewById<RadioButton>(R.id.rb_woman)
                rbWoman.setTextColor(ContextCompat.getColor(group.context, R.color.g_a6))
            } else {
                sex = "2"
                val rbMan = findViewById<RadioButton>(R.id.rb_man)
                rbMan.setTextColor(ContextCompat.getColor(group.context, R.color.g_a6))
                val rbWoman = findViewById<RadioButton>(R.id.rb_woman)
                rbWoman.setTextColor(ContextCompat.getColor(group.context, R.color.black_3))
            }
        }
        // Both picker fields call UsedUtil.InputMethodManager with the tapped view before building
        // and showing a new picker.
        findViewById<TextView>(R.id.tv_department_name).onClick {
            UsedUtil.InputMethodManager(this@CertificationActivity, it, 1)
            showPickerView()
        }
        findViewById<TextView>(R.id.tv_title_name).onClick {
            UsedUtil.InputMethodManager(this@CertificationActivity, it, 1)
            showTvPickerView()
        }
        // The number passed on is the slot type: 1 for the badge grid, 2 for the certificate grid.
        // initPhoto uses it to pick the selection limit, the preselected data and the result
        // listener.
        breastplate!!.setAdd { rxPermissions(1) }
        // Deleting an image only logs; the adapter's own list is what later upload code reads.
        breastplate!!.setDel {
            Log.d("photo_size", it.toString() + ".size")
        }
        certificate!!.setAdd { rxPermissions(2) }
        certificate!!.setDel {
            Log.d("photo_size", it.toString() + ".size")
        }
        // Only the real-name field is checked here. Every other field, and both photo grids, may
        // still be empty when registerTwo is called.
        findViewById<Button>(R.id.btn_submit).onClick {
            if (stringIsEmpty(findViewById<EditText>(R.id.edt_real_name).text.toString())) return@onClick toast("请输入昵称")
            showWait("加载中")
            registerTwo()
        }
    }

    //图片选择回调结果
    private val breastplateResultListener: OnResultCallbackListener<*> = object : OnResultCallbackListener<LocalMedia> {
        // Replaces the whole badge list rather than appending. This works because the selector was
        // opened with the current list as selectionData, so the result is the complete new
        // selection.
        override fun onResult(result: List<LocalMedia>) {
            breastplate!!.setList(result)
            breastplate!!.notifyDataSetChanged()
            photoDialog?.dismiss()
        }

        // Cancelling keeps the previous list and only closes the chooser dialog.
        override fun onCancel() {
            photoDialog!!.dismiss()
        }
    }
    private val certificateResultListener: OnResultCallbackListener<*> = object : OnResultCallbackListener<LocalMedia> {
        // Same replacement rule as the badge listener, applied to the certificate grid.
        override fun onResult(result: List<LocalMedia>) {
            certificate!!.setList(result)
            certificate!!.notifyDataSetChanged()
            photoDialog?.dismiss()
        }

        override fun onCancel() {
            photoDialog!!.dismiss()
        }
    }

    /**
     * Both grids use three columns with 5dp spacing; only their selection caps differ.
     */
    private fun initAdapter() {
        breastplate = GridImageAdapter(this)
        // The badge grid holds at most one image, matching maxSelectNum 1 for type 1 in the album
        // branch of initPhoto.
        breastplate?.setSelectMax(1)
        val bpRv = findViewById<RecyclerView>(R.id.rv_bp)
        bpRv.addItemDecoration(
            GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5f), false)
        )
        bpRv.layoutManager = FullyGridLayoutManager(this, 3)
        bpRv.adapter = breastplate

        certificate = GridImageAdapter(this)
        // The certificate grid holds at most two images, which is why submit can address
        // certificate index 0 (type 2) and index 1 (type 3).
        certificate!!.setSelectMax(2)
        val qcRv = findViewById<RecyclerView>(R.id.rv_qc)
        qcRv.addItemDecoration(
            GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5f), false)
        )
        qcRv.layoutManager = FullyGridLayoutManager(this, 3)
        qcRv.adapter = certificate
    }

    //权限申请
    @SuppressLint("CheckResult")
    private fun rxPermissions(type: Int) {
        // Storage and camera permissions are requested together; the chooser dialog opens only
        // when both are granted, and any denial just shows a toast.
        PermissionUtils.permission(
            PermissionConstants.STORAGE, PermissionConstants.CAMERA
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                initPhoto(type)
            }

            override fun onDenied() {
                toast("部分权限不足")
            }
        }).request()
    }

    // 对话框
    private var photoDialog: PhotoDialog? = null
    /**
     * Each call builds a new PhotoDialog and overwrites photoDialog, so the result listeners
     * dismiss whichever dialog was created most recently.
     */
    private fun initPhoto(type: Int) {
        photoDialog = PhotoDialog(this@CertificationActivity).photo(object : PhotoDialog.Listener {
            // The album branch limits picks to 1 for type 1 and 2 for any other type, and requires
            // at least one.
            override fun onPhotoAlbumListener(dialog: Dialog?) {
                PictureSelector.create(this@CertificationActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).isWeChatStyle(true)
                        .setPictureStyle(UsedUtil.getPictureParameterStyle(this@CertificationActivity))
                        .setPictureCropStyle(
                                UsedUtil.getCropParameterStyle(
                                        this@CertificationActivity, UsedUtil.getPictureParameterStyle(
                                        this@CertificationActivity
                                )
                                )
                        )
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(if (type == 1) 1 else 2)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .isReturnEmpty(false)
                        .selectionData(
                                when (type) {
                                    // Passing the adapter's current data preselects the existing
                                    // images, so reopening the album edits the set rather than
                                    // adding to it.
                                    1 -> breastplate!!.data
                                    else -> certificate!!.data
                                })
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .forResult(if (type == 1) breastplateResultListener else certificateResultListener)
            }

            // The camera branch returns to the same listener as the album branch, so a captured
            // photo also replaces the slot's list.
            override fun onCameraListener(dialog: Dialog?) {
                PictureSelector.create(this@CertificationActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).isWeChatStyle(true)
                        .setPictureStyle(UsedUtil.getPictureParameterStyle(this@CertificationActivity))
                        .setPictureCropStyle(
                                UsedUtil.getCropParameterStyle(
                                        this@CertificationActivity, UsedUtil.getPictureParameterStyle(
                                        this@CertificationActivity
                                )
                                )
                        )
                        .isMaxSelectEnabledMask(true)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .isReturnEmpty(false)
                        .selectionData(
                                when (type) {
                                    1 -> breastplate!!.data
                                    else -> certificate!!.data
                                })
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .forResult(if (type == 1) breastplateResultListener else certificateResultListener)
            }
        })
        photoDialog?.show()
    }

    /**
     * Fetches the department tree; the picker later reads options1Items, options2Items and idList,
     * which all start empty.
     */
    private fun getData() {
        retrofitApi.departIndex().compose(RxUtil.compose()).subscribe(GetDataObserver(this@CertificationActivity))
    }

    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * Must hold the departments in the same order as options1Items, because showPickerView looks
     * up ids in idList using the indices of the displayed names.
     */
    internal var idList: MutableList<ColumnBean.Data> = java.util.ArrayList()
    private var options1Items: MutableList<String> = java.util.ArrayList()
    /**
     * One inner list per top-level department, and the picker treats it as the second level for
     * that department's index.
     */
    private val options2Items: MutableList<MutableList<String>> = java.util.ArrayList()

    //科室选择框
    private fun showPickerView() {
        // Example: options1 = 2 and option2 = 0 show the third department's name joined directly
        // to its first sub-department's name. They also set departmentId to idList[2].id and
        // subDepartmentId to idList[2].son[0].id.
        pvOptions = OptionsPickerBuilder(this@CertificationActivity
        ) { options1, option2, options3, v ->   //返回的分别是三个级别的选中位置
            val tx = options1Items[options1] + options2Items[options1][option2]
            departmentId = idList[options1].id
            subDepartmentId = idList[options1].son[option2].id
            findViewById<TextView>(R.id.tv_department_name).t(tx)
        }
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    val title = v.findViewById<TextView>(R.id.title)
                    title.text = "选择科室"
                    tvSubmit.setOnClickListener {
                        // The custom layout supplies its own buttons, so confirming must call
                        // returnData explicitly to run the selection callback above.
                        pvOptions?.returnData()
                        pvOptions?.dismiss()
                    }
                    ivCancel.setOnClickListener {
                        pvOptions?.dismiss()
                    }
                }
                .setTextColorCenter(ContextCompat.getColor(this@CertificationActivity, R.color.blue_4b9cfa))
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
        // The two-level setPicker links the second wheel to the first, so option2 indexes the
        // inner list of the chosen department.
        pvOptions?.setPicker(options1Items, options2Items)
        pvOptions?.show()
    }

    //获取科室列表
    internal fun initJsonData(data: List<ColumnBean.Data>) {
        // For each department, its name goes to the first level and its sons' names, in the same
        // order, form one inner list for the second level.
        for (i in data.indices) {
            options1Items.add(data[i].name)
            val options2Items01 = java.util.ArrayList<String>()
            for (j in data[i].son.indices) {
                options2Items01.add(data[i].son[j].name)
            }
            options2Items.add(options2Items01)
        }
    }

    /**
     * Fetches the professional titles that showTvPickerView displays.
     */
    private fun professionalIndex() {
        retrofitApi.professionalIndex().compose(RxUtil.compose())
                .subscribe(ProfessionalIndexObserver(this@CertificationActivity))
    }

    private var tvOptions: OptionsPickerView<String>? = null
    private var optionsItems: MutableList<String> = java.util.ArrayList()
    /**
     * Must stay in the same order as optionsItems; the title picker maps the chosen index straight
     * into this list for the id.
     */
    internal val cTitleList: MutableList<CTitleBean.Data> = java.util.ArrayList()

    /**
     * A single-level picker: the chosen row sets professionalId and the displayed title text.
     */
    private fun showTvPickerView() {
        tvOptions = OptionsPickerBuilder(this@CertificationActivity
        ) { options1, option2, options3, v ->   //返回的分别是三个级别的选中位置
            val tx = optionsItems[options1]
            professionalId = cTitleList[options1].id
            findViewById<TextView>(R.id.tv_title_name).t(tx)
        }
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    val title = v.findViewById<TextView>(R.id.title)
                    title.text = "选择职称"
                    tvSubmit.setOnClickListener {
                        tvOptions?.returnData()
                        tvOptions?.dismiss()
                    }
                    ivCancel.setOnClickListener {
                        tvOptions?.dismiss()
                    }
                }
                .setTextColorCenter(ContextCompat.getColor(this@CertificationActivity, R.color.blue_4b9cfa))
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
        tvOptions?.setPicker(optionsItems)
        tvOptions?.show()
    }

    //获取职称列表
    internal fun initTvData(data: List<CTitleBean.Data>) {
        for (i in data.indices) {
            optionsItems.add(data[i].name)
        }
    }

    //上传三张图片中的当前一张
    internal fun submit(type: Int) {
        val path = when (type) {
            1 -> {
                // Path preference: compressPath if non-empty, then androidQToPath, then the plain
                // path.
                if (!stringIsEmpty(breastplate?.data!![0].compressPath) && breastplate?.data!![0].compressPath != null)
                    breastplate?.data!![0].compressPath
                else if (!stringIsEmpty(breastplate?.data!![0].androidQToPath) && breastplate?.data!![0].androidQToPath != null)
                    breastplate?.data!![0].androidQToPath
                else breastplate?.data!![0].path
            }
            2 -> {
                if (!stringIsEmpty(certificate?.data!![0].compressPath) && certificate?.data!![0].compressPath != null)
                    certificate?.data!![0].compressPath
                else if (!stringIsEmpty(certificate?.data!![0].androidQToPath) && certificate?.data!![0].androidQToPath != null)
                    certificate?.data!![0].androidQToPath
                else certificate?.data!![0].path
            }
            3 -> {
                if (!stringIsEmpty(certificate?.data!![1].compressPath) && certificate?.data!![1].compressPath != null)
                    certificate?.data!![1].compressPath
                else if (!stringIsEmpty(certificate?.data!![1].androidQToPath) && certificate?.data!![1].androidQToPath != null)
                    certificate?.data!![1].androidQToPath
                else certificate?.data!![1].path
            }
            else -> return
        }
        commonImg(path, type)
    }

    /**
     * The UploadHelper instance is cleared before the file is added, so earlier parameters are not
     * sent with this upload; the type is passed to the observer to tell which slot the result
     * belongs to.
     */
    private fun commonImg(img: String, type: Int) {
        val helper = UploadHelper.getInstance()
        helper.clear()
        // The multipart field name is "file".
        helper.addParameter("file", File(img))
        retrofitApi.commonImg(SPUtils.getToken(this@CertificationActivity), helper.builder())
                .compose(RxUtil.compose()).subscribe(CommonImgObserver(this@CertificationActivity, type))
    }

    /**
     * Sends the endpoint path, phone, password, real name and sex code; name and sex are read at
     * call time.
     */
    internal fun registerTwo() {
        retrofitApi.registerTwo(
                pathUrl, phone, pass, findViewById<EditText>(R.id.edt_real_name).text.toString(), sex
        ).compose(RxUtil.compose()).subscribe(RegisterTwoObserver(this@CertificationActivity))
    }

    /**
     * Department, sub-department and title ids stay empty strings unless a picker choice was made.
     * breastplateId and certificateIds are sent as they currently stand, empty until assigned.
     */
    internal fun auto() {
        // The name and hospital text are read from the EditTexts when this runs, not when the
        // submit button was pressed, and the token comes from SPUtils.
        retrofitApi.auto(
                SPUtils.getToken(this@CertificationActivity), pathUrl, phone,
                findViewById<EditText>(R.id.edt_real_name).text.toString(),
                sex, findViewById<EditText>(R.id.edit_hospital_name).text.toString(),
                departmentId, subDepartmentId, professionalId, breastplateId, certificateIds
        ).compose(RxUtil.compose()).subscribe(AutoObserver(this@CertificationActivity))
    }

    internal fun getTabData() {
        retrofitApi.department_rec_detail().compose(RxUtil.compose()).subscribe(GetTabDataObserver(this@CertificationActivity))
    }

    internal fun login() {
        // Logs in with the phone and password given to start; with the one-argument start, pass is
        // null here.
        retrofitApi.login(phone, pass).compose(RxUtil.compose()).subscribe(LoginObserver(this@CertificationActivity))
    }

    //腾讯云直播用户登录
    internal fun loginLive(bean: LoginBean.DataBean) {
        // pass is also handed to the live login as its password argument.
        TCUserMgr.getInstance().login(
                bean.user.id, bean.user.nickname, bean.user.avatar_url, pass,
                object : TCHTTPMgr.Callback {
                    // Only after the live login succeeds are the token, user signature and user
                    // JSON stored, auto login enabled, and MainActivity opened in place of this
                    // screen.
                    override fun onSuccess(data: JSONObject?) {
                        Log.d("tLive", "腾讯云直播登录成功")
                        UserInfo.getInstance().isAutoLogin = true
                        SPUtils.put(this@CertificationActivity, "token", bean.token)
                        SPUtils.put(this@CertificationActivity, "user_sig", bean.userSig)
                        SPUtils.put(this@CertificationActivity, "user_info", Gson().toJson(bean.user))
                        Log.d("userInfo", Gson().toJson(bean.user))
                        dismissWait()
                        MainActivity.start(this@CertificationActivity)
                        finish()
                    }

                    // A failure only logs and removes the wait dialog, leaving the user on this
                    // screen with nothing saved by this method.
                    override fun onFailure(code: Int, msg: String) {
                        Log.d("tLive", "liveLogin errorCode = $code, errorInfo = $msg")
                        dismissWait()
                    }
                })
    }
}
