/*
 * Sets up a live stream for the anchor. It shows a local camera preview through MLVBLiveRoom, lets
 * the user pick or shoot one cover image and checks the room title. When the start button passes
 * every check, commonImg uploads the cover and create registers the room with the uploaded URL.
 * startPublish then opens TCCameraAnchorActivity with the push URL and stream name and closes this
 * screen. The img field links the picker to the upload, and the wait dialog opened before the
 * upload is closed either by a failure in one of the two requests or by startPublish.
 */
package com.white.med.ui.activity.live

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.rtmp.ui.TXCloudVideoView
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityLiveBinding
import com.white.med.live_room.MLVBLiveRoom
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.live.bean.CreateRoom
import com.white.med.ui.activity.post.UploadBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UploadHelper
import com.white.med.util.UsedUtil
import com.white.med.util.live.TCUserMgr
import com.white.med.util.live.TCUtils
import com.white.med.util.onClick
import com.white.med.widget.GlideEngine
import com.white.med.widget.dialog.PhotoDialog

import java.io.File

import kotlinx.android.synthetic.main.activity_live.*
import org.jetbrains.anko.startActivity

class LiveActivity : BaseActivity<ActivityLiveBinding>() {

    private var photoDialog: PhotoDialog? = null
    /**
     * Local file path of the chosen cover, not its server URL. It is null until resultListener
     * sets it, and the start button refuses to go on while it is empty.
     */
    private var img: String? = null

    private var mLiveRoom: MLVBLiveRoom? = null

    private var mTXCloudVideoView: TXCloudVideoView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_live
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        // The same shared room instance drives the preview here, the camera switch and the stop in
        // onPause.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this)

        mLiveRoom?.startLocalPreview(true, anchor_video_view)
    }

    override fun onPause() {
        super.onPause()
        // Closing, going back or starting the live lets go of the camera here; the anchor screen
        // opens its own preview.
        if (isFinishing) mLiveRoom?.stopLocalPreview()
    }

    override fun events() {
        onClick(btn_close_live) {
            finish()
        }

        onClick(room_cover) {
            rxPermissions()
        }
        onClick(btn_switch_cover) {
            rxPermissions()
        }
        // Relies on mLiveRoom having been set in initView.
        onClick(btn_switch_cam){
            mLiveRoom!!.switchCamera()
        }

        //开始直播
        onClick(btn_start_room) {

            val inputTitle = et_live_room_name.text.toString()
            // The predicate strips every character up to and including space, so a title of only
            // spaces or control characters counts as empty.
            val trimmedTitle = inputTitle.trim { it <= ' ' }
            if (TextUtils.isEmpty(trimmedTitle)) {
                Toast.makeText(applicationContext, "请输入非空直播标题", Toast.LENGTH_SHORT).show()
                return@onClick
            } else if (TCUtils.getCharacterNum(et_live_room_name.text.toString()) > 30) {
                Toast.makeText(applicationContext, "直播标题过长 ,最大长度为15", Toast.LENGTH_SHORT).show()
                return@onClick
            } else if (img.stringIsEmpty()) {
                Toast.makeText(applicationContext, "请上传封面", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (!TCUtils.isNetworkAvailable(this)) {
                Toast.makeText(applicationContext, "当前网络环境不能发布直播", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Starts the chain commonImg, then create, then startPublish; each step runs only when
            // the one before it succeeds.
            commonImg()
        }
    }


    /**
     * Storage and camera are requested together, and the picker dialog opens only from onGranted.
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

    private fun initPhoto() {
        // The dialog and its listener are built on first use and then reused, so later taps only
        // show it again.
        if (photoDialog == null) {
            photoDialog = PhotoDialog(this).photo(object : PhotoDialog.Listener {
                override fun onPhotoAlbumListener(dialog: Dialog?) {
                    // Gallery picking is limited to exactly one compressed image in
                    // single-selection mode, and the result goes to resultListener.
                    PictureSelector.create(this@LiveActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .setPictureStyle(UsedUtil.getPictureParameterStyle(this@LiveActivity))
                        .setPictureCropStyle(
                            UsedUtil.getCropParameterStyle(
                                this@LiveActivity,
                                UsedUtil.getPictureParameterStyle(this@LiveActivity)
                            )
                        )
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .isReturnEmpty(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .forResult(resultListener)
                }

                // Uses the same styling, compression and single-selection mode as the gallery
                // path, with the result going to the same listener.
                override fun onCameraListener(dialog: Dialog?) {
                    PictureSelector.create(this@LiveActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .setPictureStyle(UsedUtil.getPictureParameterStyle(this@LiveActivity))
                        .setPictureCropStyle(
                            UsedUtil.getCropParameterStyle(
                                this@LiveActivity,
                                UsedUtil.getPictureParameterStyle(this@LiveActivity)
                            )
                        )
                        .isMaxSelectEnabledMask(true)
                        .imageSpanCount(3)
                        .isReturnEmpty(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .forResult(resultListener)
                }
            })
        }
        photoDialog?.show()
    }

    /**
     * One listener serves both the gallery and the camera paths.
     */
    private val resultListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>) {
            // Only the first item is read, which matches single-selection mode.
            val localMedia = result[0]
            var realPath: String?
            // Prefer the compressed file, then the Android Q copy, then the original path
            when {
                // For example, with an empty compressPath and a non-empty androidQToPath, the
                // second branch is taken and the original path is ignored.
                !TextUtils.isEmpty(localMedia.compressPath) && localMedia.compressPath != null -> {
                    realPath = localMedia.compressPath
                }
                !TextUtils.isEmpty(localMedia.androidQToPath) && localMedia.androidQToPath != null -> {
                    realPath = localMedia.androidQToPath
                }
                else -> {
                    realPath = localMedia.path
                }
            }
            img = realPath
            // The preview on room_cover comes from the local file; nothing is uploaded until
            // start.
            GlideUtil.getInstance().setPic(this@LiveActivity, img, room_cover)

            photoDialog?.dismiss()
        }

        override fun onCancel() {
            photoDialog?.dismiss()
        }
    }

    private fun commonImg() {

        // The wait dialog stays up across both network calls and is dismissed in startPublish or
        // in a failure callback.
        showWait("加载中")
        val uploadHelper = UploadHelper.getInstance()
        // getInstance returns a shared helper, so clear drops any parameters left from earlier use
        // before the cover is added under the part name "file".
        uploadHelper.clear()
        uploadHelper.addParameter("file", File(img))
        retrofitApi.commonImg(SPUtils.getToken(this), uploadHelper.builder())
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<UploadBean>(this){
                override fun onSuccess(data: UploadBean?) {

                    // The room is created with the URL the server returns for the upload, not with
                    // the local path.
                    create(data?.data?.url!!)
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    // Closing the wait dialog on failure lets the user tap start again.
                    dismissWait()
                }

            })
    }

    /**
     * Sends the raw title field together with the uploaded cover URL. The response supplies the
     * push URL and stream name.
     */
    fun create(img_url: String) {
        retrofitApi.createLive(SPUtils.getToken(this), et_live_room_name.text.toString(), img_url)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<CreateRoom>(this){
                override fun onSuccess(data: CreateRoom) {
                    // The stream name from the server becomes the room_id extra for the anchor
                    // screen.
                    startPublish(data.data.push_url, data.data.streamName, img_url)
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    dismissWait()
                }

            })
    }


    fun startPublish(push_url: String, room_id: String, cover: String) {
        //推流
        val intent = Intent(this, TCCameraAnchorActivity::class.java)
        //传入直播标题，Push RTMP流，本主播用户名
        intent.putExtra("room_title", if (TextUtils.isEmpty(et_live_room_name.text.toString())) TCUserMgr.getInstance().nickname else et_live_room_name.text.toString())
        intent.putExtra("user_id", TCUserMgr.getInstance().userId)
        intent.putExtra("user_nick", TCUserMgr.getInstance().nickname)
        intent.putExtra("user_headpic", TCUserMgr.getInstance().avatar)
        intent.putExtra("cover_pic", cover)
        // The location is always this fixed text, not a real position.
        intent.putExtra("user_location", "不显示地理位置")

        intent.putExtra("push_url", push_url)
        // The anchor screen reads these extras by name, so the keys must match there.
        intent.putExtra("room_id", room_id)

        startActivity(intent)
        dismissWait()
        // Finishing makes isFinishing true, so the coming onPause stops this screen's preview.
        finish()
    }


    companion object {
        /**
         * Entry point that starts this screen from any context.
         */
        fun start(context: Context) {
            context.startActivity<LiveActivity>()
        }
    }

}
