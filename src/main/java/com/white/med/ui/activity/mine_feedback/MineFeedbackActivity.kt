/*
 * Runs a feedback screen where the user types a message, optionally picks up to six images from
 * the gallery or camera, and submits them. The grid adapter holds the current image selection, and
 * each picker result replaces that selection in full. On submit the selection is copied into
 * listImg and the images are uploaded one at a time, with each returned id appended to imagesId.
 * The text, the phone number from the launching intent and the comma-joined ids are then saved. A
 * wait dialog opens on submit and closes on any upload or save failure, or on final success.
 */
package com.white.med.ui.activity.mine_feedback

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.ScreenUtils
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityMineFeedbackBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.post.UploadBean
import com.white.med.util.SPUtils
import com.white.med.util.UploadHelper
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.setImg
import com.white.med.util.t
import com.white.med.widget.FullyGridLayoutManager
import com.white.med.widget.GlideEngine
import com.white.med.widget.GridImageAdapter
import com.white.med.widget.dialog.PhotoDialog
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_mine_feedback.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.startActivity
import java.io.File

class MineFeedbackActivity : BaseActivity<ActivityMineFeedbackBinding>() {
    private var adapter: GridImageAdapter? = null
    private var photoDialog: PhotoDialog? = null
    /**
     * Filled from the "phone" intent extra in initView and sent with the saved feedback.
     */
    var phone = ""
    /**
     * Server ids in upload order. Each submit clears it first, so ids from an earlier failed
     * attempt are not sent again.
     */
    var imagesId = mutableListOf<String>()
    /**
     * Snapshot of the adapter's images, taken at submit time and handed to the upload chain.
     */
    var listImg = mutableListOf<LocalMedia>()

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_feedback
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        // The !! makes a launch without this extra throw, so start() is the way to open this
        // screen.
        phone = intent.getStringExtra("phone")!!
        tv_title.t("建议反馈")
        iv_right.setImg(R.drawable.mine_feedback)
        initAdapter()
    }

    override fun events() {
        iv_back.onClick {
            finish()
        }
        iv_right.onClick {
            FeedbackListActivity.start(this)
        }
        // On each edit the first two callbacks set the button grey, and afterTextChanged runs last
        // and decides the final colour. For example, typing "ab" ends blue with the counter at 2,
        // and clearing the text ends grey with the counter at 0.
        ed_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                btn_submit.setBackgroundResource(R.drawable.bg_grey_9_corner10)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btn_submit.setBackgroundResource(R.drawable.bg_grey_9_corner10)
            }

            override fun afterTextChanged(s: Editable?) {
                btn_submit.backgroundResource = if (s!!.isNotEmpty()) R.drawable.bg_blue_corner10 else R.drawable.bg_grey_9_corner10
                tv_num.t(s.length.toString())
            }

        })
        // Tapping the add tile asks for permissions before the photo dialog can open.
        adapter!!.setAdd {
            rxPermissions()
        }
        adapter!!.setDel { list ->
            Log.d("photo_size", "${list.size}")
        }
        btn_submit.onClick {
            // When stringIsEmpty rejects the text, nothing is sent and no wait dialog is shown.
            if (stringIsEmpty(ed_content.text.toString())) return@onClick
            showWait("加载中")
            // With images, the upload chain runs first and calls feedbackSave itself. Without
            // images, the feedback is saved at once with no ids.
            if (adapter!!.data.size > 0) {
                imagesId.clear()
                listImg.clear()
                listImg.addAll(adapter!!.data)
                submit(listImg)
            } else {
                feedbackSave()
            }
        }
    }

    private fun initAdapter() {
        adapter = GridImageAdapter(this)
        // This cap of six matches maxSelectNum in both picker configurations.
        adapter?.setSelectMax(6)
        recyclerView.apply {
            // The decoration's 3 columns must match the layout manager's span of 3. The 5dp gap is
            // converted to pixels for this screen.
            addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(this@MineFeedbackActivity, 5f), false))
            layoutManager = FullyGridLayoutManager(this@MineFeedbackActivity, 3)
            adapter = this@MineFeedbackActivity.adapter
        }
    }

    private fun rxPermissions() {
        // Storage and camera are requested together. The photo dialog opens only from onGranted;
        // otherwise only a toast is shown.
        PermissionUtils.permission(PermissionConstants.STORAGE, PermissionConstants.CAMERA)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    initPhoto()
                }

                override fun onDenied() {
                    toast("部分权限不足")
                }
            })
            .request()
    }

    private fun initPhoto() {
        // The dialog is built once and then reused on later taps.
        if (photoDialog == null) {
            photoDialog = PhotoDialog(this)
                .photo(object : PhotoDialog.Listener {
                    override fun onPhotoAlbumListener(dialog: Dialog?) {
                        // selectionData passes the current images, so the picker opens with them
                        // preselected and returns the whole new selection.
                        PictureSelector.create(this@MineFeedbackActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .setPictureStyle(UsedUtil.getPictureParameterStyle(this@MineFeedbackActivity))
                            .setPictureCropStyle(UsedUtil.getCropParameterStyle(this@MineFeedbackActivity, UsedUtil.getPictureParameterStyle(this@MineFeedbackActivity)))
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(6)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .isReturnEmpty(false)
                            .selectionData(adapter!!.data)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isCompress(true)
                            .forResult(resultListener)
                    }

                    // Uses the same settings as the gallery branch but opens the camera, and sends
                    // its result to the same listener.
                    override fun onCameraListener(dialog: Dialog?) {
                        PictureSelector.create(this@MineFeedbackActivity)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .setPictureStyle(UsedUtil.getPictureParameterStyle(this@MineFeedbackActivity))
                            .setPictureCropStyle(UsedUtil.getCropParameterStyle(this@MineFeedbackActivity, UsedUtil.getPictureParameterStyle(this@MineFeedbackActivity)))
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(6)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .isReturnEmpty(false)
                            .selectionData(adapter!!.data)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isCompress(true)
                            .forResult(resultListener)
                    }
                })
        }
        photoDialog?.show()
    }

    private val resultListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>) {
            // Replaces the adapter's images instead of appending to them. The full redraw keeps
            // the grid in step with the new list.
            adapter!!.setList(result)
            adapter!!.notifyDataSetChanged()
            photoDialog?.dismiss()
        }

        override fun onCancel() {
            // The picker is opened only from this dialog, so the dialog already exists when a
            // cancel arrives here.
            photoDialog!!.dismiss()
        }
    }

    // Uploads the images one by one, then saves the feedback once all are uploaded
    fun submit(listImg: List<LocalMedia>) {
        // This empty check ends the recursion: once every image has been uploaded, the feedback is
        // saved.
        if (listImg.isEmpty()) {
            feedbackSave()
        } else {
            commonImg(listImg)
        }
    }

    private fun commonImg(listImg: List<LocalMedia>) {
        // Uses the compressed file if compressPath is set, else androidQToPath, else the plain
        // path. For example, an image with no compressPath but an androidQToPath uploads the
        // androidQToPath file.
        val url = if (!stringIsEmpty(listImg[0].compressPath) && listImg[0].compressPath != null) listImg[0].compressPath else if (!stringIsEmpty(listImg[0].androidQToPath) && listImg[0].androidQToPath != null) listImg[0].androidQToPath else listImg[0].path
        // The head is dropped from a copy, so the caller's list is untouched. With three images
        // [A, B, C], A uploads, then submit([B, C]), then B, then C, then submit([]), which saves
        // "idA,idB,idC".
        val list = mutableListOf<LocalMedia>()
        list.addAll(listImg)
        list.removeAt(0)
        val uploadHelper = UploadHelper.getInstance()
        // The helper is a shared instance, so it is cleared here so that only this one file is
        // attached.
        uploadHelper.clear()
        uploadHelper.addParameter("file", File(url))
        retrofitApi.commonImg(SPUtils.getToken(this), uploadHelper.builder())
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<UploadBean>(this) {
                override fun onSuccess(t: UploadBean?) {
                    // The !! needs the response to carry an id. The next upload starts only after
                    // this one succeeds, which keeps the ids in image order.
                    imagesId.add(t?.data?.id!!)
                    submit(list)
                }

                override fun onFailed(err: String?) {
                    // A failure stops the chain. The remaining images are not uploaded and
                    // feedback is not saved until the user submits again.
                    super.onFailed(err)
                    dismissWait()
                }
            })
    }

    private fun feedbackSave() {
        Log.d("image", TextUtils.join(",", imagesId))
        // Sends the ids joined with commas, in the order they were uploaded.
        retrofitApi.feedbackSave(SPUtils.getToken(this), phone, ed_content.text.toString(), TextUtils.join(",", imagesId))
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onFailed(err: String?) {
                    super.onFailed(err)
                    dismissWait()
                }

                override fun onSuccess(t: BaseData?) {
                    // On success the server message is shown and the screen closes.
                    dismissWait()
                    toast(t?.msg)
                    finish()
                }
            })
    }

    companion object {
        /**
         * Supplies the "phone" extra that initView requires. A null context opens nothing.
         */
        fun start(context: Context?, phone: String) {
            context?.startActivity<MineFeedbackActivity>("phone" to phone)
        }
    }
}
