/*
 * Lets the user write and publish a post made of a title, a department chosen from a two-level
 * list, and rich-text content with bold, italic and inline images. initView reads the status
 * extra, turns on keyboard tracking and requests the department list, which initJsonData turns
 * into the picker's parallel name lists. idList keeps the matching beans, so picker positions can
 * be mapped back to ids. Inserting an image runs a permission request, then gallery selection,
 * then upload, and only then puts the returned URL into the editor. Publishing checks the fields,
 * converts the editor text to HTML and sends it to a save path chosen by status.
 */
package com.white.med.ui.activity.post

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityPostBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.util.SPUtils
import com.white.med.util.UploadHelper
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.GlideEngine
import com.white.med.widget.SoftKeyBroadManager
import com.white.med.widget.view.FontStylePanel
import com.white.med.widget.view.RichEditText
import com.white.med.widget.view.bean.FontStyle
import com.white.med.widget.view.handle.CustomHtml

import java.io.File

import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_post.*

import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.startActivity

class PostActivity : BaseActivity<ActivityPostBinding>() {

    /**
     * The style panel flips its bold and italic flags before they are applied to the editor, so it
     * holds the current style state.
     */
    private var fontStyle: FontStyle? = null

    /**
     * Read from the "status" extra set by start; 0 saves through "article/api/save" and any other
     * value through "article/api/caseSave".
     */
    var status = 0
    /**
     * Parallel to idList: options1Items[i] is the name of idList[i], and options2Items[i] holds
     * the names of idList[i].son in the same order.
     */
    private val options1Items: MutableList<String> = mutableListOf()
    private val options2Items: MutableList<MutableList<String>> = mutableListOf()
    var idList = mutableListOf<ColumnBean.Data>()
    /**
     * Ids of the chosen department and sub-department; they stay empty until the picker returns a
     * selection and are sent as separate fields on save.
     */
    private var idFirst = ""
    private var idSecond = ""
    override fun getLayoutId() = R.layout.activity_post

    override fun initView() {
        status = intent.getIntExtra("status", 0)
        tv_title.t("发帖")
        tv_right.t("发布")
        tv_right.setTextColorResource(R.color.blue_4b9cfa)

        // ADJUST_RESIZE shrinks the layout when the keyboard appears, so the style panel that the
        // keyboard listener shows stays above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        SoftKeyBroadManager(root).addSoftKeyboardStateListener(softKeyboardStateListener)

        fontStyle = FontStyle()
        // getData is asynchronous, so the picker lists stay empty until its response arrives.
        getData()
    }

    override fun events() {
        iv_back.onClick {
            finish()
        }
        // The checks run in order and only the first failing one shows its toast; the HTML
        // conversion runs only after the department and title checks pass.
        tv_right.onClick {
            when {
                idFirst.stringIsEmpty() && idSecond.stringIsEmpty() -> {
                    toast("请选择科室")
                }
                ed_title.text.toString().stringIsEmpty() -> {
                    toast("请输入标题")
                }
                else -> {
                    // Converts the editor's spans to HTML with each paragraph line emitted
                    // separately; the result is wrapped in one p element before it is saved.
                    val s = CustomHtml.toHtml(ed_content.editableText, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                    if (s.stringIsEmpty()) {
                        toast("请输入内容")
                    } else {
                        articleSave("<p>$s</p>")
                        Log.d("post_html", "<p>$s</p>")
                    }
                }
            }
        }
        tv_depart.onClick {
            showPickerView()
        }
        ed_content.setOnSelectChangeListener(object : RichEditText.OnSelectChangeListener {
            override fun onSelect(start: Int, end: Int) {
            }

            override fun onFontStyleChange(fontStyle: FontStyle?) {
                //通知富文本编辑器字体状态发生改变
            }

        })
        style_panel.setOnFontPanelListener(object : FontStylePanel.OnFontPanelListener {
            override fun setBold() {
                //设置粗体（单击事件调用）
                if (fontStyle != null) {
                    // The flag is flipped first and then applied, so the editor gets the new state
                    // and repeated taps switch bold on and off in turn.
                    fontStyle?.isBold = !fontStyle?.isBold!!
                }
                ed_content.setBold(fontStyle?.isBold!!)
            }

            override fun setItalic() {
                //设置斜体
                if (fontStyle != null) {
                    fontStyle?.isItalic = !fontStyle?.isItalic!!
                }
                ed_content.setItalic(fontStyle?.isItalic!!)
            }

            override fun insertImg() {
                //插入图片
                rxPermissions()
            }

            override fun cancelKey() {
                //收回键盘
                UsedUtil.InputMethodManager(this@PostActivity, ed_content, 1)
            }

        })
    }

    /**
     * 动态获取权限
     * 相机
     * 存储空间
     */
    private fun rxPermissions() {
        // The gallery opens only after both storage and camera are granted; if either is denied,
        // the user gets a toast and nothing else happens.
        PermissionUtils
            .permission(PermissionConstants.STORAGE,PermissionConstants.CAMERA)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    selectImg()
                }

                override fun onDenied() {
                    toast("部分权限不足")
                }
            })
            .request()


    }

    //选择图片
    private fun selectImg() {
        // Configured for a single image with minimum and maximum set to one, compression on and
        // empty returns off; the choice arrives in resultListener.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())//选择界面的图片加载配置
            .isWeChatStyle(true)
            .setPictureStyle(UsedUtil.getPictureParameterStyle(this))
            .setPictureCropStyle(UsedUtil.getCropParameterStyle(this, UsedUtil.getPictureParameterStyle(this)))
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

    /**
     * 异步监听
     */
    private val resultListener = object : OnResultCallbackListener<LocalMedia> {
        // Uses the first item's path in this order of preference: compressed copy, then
        // androidQToPath, then the raw path. For example, a pick with an empty compressPath and a
        // set androidQToPath uploads the androidQToPath file.
        override fun onResult(result: MutableList<LocalMedia>) {
            val selectedImgFile: String = when {
                !result[0].compressPath.stringIsEmpty() && result[0].compressPath != null -> {
                    result[0].compressPath
                }
                else -> {
                    if (!result[0].androidQToPath.stringIsEmpty() && result[0].androidQToPath != null) {
                        result[0].androidQToPath
                    } else {
                        result[0].path
                    }
                }
            }
            // The chosen file goes straight to upload, and nothing is inserted into the editor
            // until the server returns a URL.
            commonImg(selectedImgFile)


        }

        override fun onCancel() {
        }
    }

    /**
     * Shows the style panel only while the soft keyboard is open, so the formatting buttons appear
     * together with typing.
     */
    private val softKeyboardStateListener = object : SoftKeyBroadManager.SoftKeyboardStateListener {
        override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
            //异步监听软键盘的状态
            style_panel.visibility = View.VISIBLE

        }

        override fun onSoftKeyboardClosed() {
            style_panel.visibility = View.GONE
        }


    }

    /**
     * 富文本编辑
     * 只支持一张一张的插入
     */
    private fun commonImg(filePath: String) {
        // The helper is a shared instance, so clear() removes parameters left from an earlier
        // upload before this file is added under "file".
        val uploadHelper = UploadHelper.getInstance()
        uploadHelper.clear()
        uploadHelper.addParameter("file", File(filePath))
        retrofitApi.commonImg(SPUtils.getToken(this), uploadHelper.builder()
        ).compose(RxUtil.compose()).subscribe(object : BaseSubscribe<UploadBean>(this) {
            override fun onSuccess(data: UploadBean?) {
                // The editor receives the URL from the upload response, not the local file path.
                ed_content.setImg(data?.data?.url)
            }
        })

    }

    /**
     * 获取所有科室
     */
    private fun getData() {
        // On success idList is replaced and the picker lists are built from the same data, which
        // keeps picker positions aligned with idList.
        retrofitApi.departIndex("1").compose(RxUtil.compose()).subscribe(object : BaseSubscribe<ColumnBean>(this) {
            override fun onSuccess(data: ColumnBean?) {
                idList.clear()
                idList.addAll(data?.data!!)
                initJsonData(data.data!!)
            }
        })
    }

    /**
     * 文章保存
     */
    private fun articleSave(htmlUrl: String) {
        // The save path depends on status. The remaining arguments are title, sub-department id,
        // department id and the wrapped HTML, in that order.
        retrofitApi.articleSave(
            SPUtils.getToken(this), if (status == 0) {
                "article/api/save"
            } else {
                "article/api/caseSave"
            }, ed_title.text.toString(), idSecond, idFirst, htmlUrl
        )
            .compose(RxUtil.compose()).subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    toast(data?.msg)
                    // finish is called only from onSuccess, so the screen stays open with the
                    // draft whenever that callback does not run.
                    finish()
                }
            })
    }


    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * 科室选择器
     */
    private fun showPickerView() {
        // A new picker is built each time it is shown and is loaded with the lists as they are at
        // that moment.
        pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1: Int, options2: Int, _, _ ->
                // Nothing to choose while the departments have not loaded or the department has no sub-departments.
                if (options2Items.getOrNull(options1).isNullOrEmpty()) return@OnOptionsSelectListener
                //返回的分别是三个级别的选中位置
                val tx: String = (options1Items[options1] + options2Items[options1][options2])
                idFirst = idList[options1].id
                idSecond = idList[options1].son[options2].id
                tv_depart.t(tx)
            }
        ).setLayoutRes(R.layout.pickerview_custom_options,
            CustomListener { v: View ->
                val tvSubmit: TextView = v.findViewById(R.id.tv_submit)
                val ivCancel: TextView = v.findViewById(R.id.iv_cancel)
                val title: TextView = v.findViewById(R.id.title)
                title.text = "选择科室"
                // returnData calls the select listener above with the current wheel positions
                // before the picker closes; cancel only dismisses it, so the current selection is
                // kept.
                tvSubmit.setOnClickListener { pvOptions?.returnData();pvOptions?.dismiss() }
                ivCancel.setOnClickListener { pvOptions?.dismiss() }
            })
            .setTextColorCenter(ContextCompat.getColor(this, R.color.blue_4b9cfa))
            .isDialog(false)
            .setOutSideCancelable(false)
            .build<String>()

        pvOptions?.setPicker(options1Items, options2Items)
        pvOptions?.show()
    }

    /**
     * Appends one entry per department to each list. The local options2Items hides the field of
     * the same name, so the field is reached through this.
     */
    fun initJsonData(categoryBeanList: List<ColumnBean.Data>) {
        for (i in categoryBeanList.indices) {
            options1Items.add(categoryBeanList[i].name)
            val options2Items = arrayListOf<String>()
            for (i2 in categoryBeanList[i].son.indices) {
                options2Items.add(categoryBeanList[i].son[i2].name)

            }
            this.options2Items.add(options2Items)

        }

    }

    override fun getScreenMode() = 0

    companion object {

        /**
         * Opens the screen with status passed as an extra; a null context opens nothing.
         */
        fun start(context: Context?, status: Int) {
            context?.startActivity<PostActivity>("status" to status)
        }
    }
}
