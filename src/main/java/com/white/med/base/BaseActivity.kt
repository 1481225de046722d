/*
 * Supplies the shared screen start-up and helpers for every activity. onCreate styles the status
 * bar from getScreenMode(), sets the layout from getLayoutId(), then fills binding through
 * bindByReflection, which reads the subclass's ViewBinding type argument and calls that class's
 * static bind on the layout root; only after that do initView() and events() run. A single wait
 * dialog is built on the first showWait call, reused on later calls and dismissed in onDestroy.
 */
package com.white.med.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.white.med.R
import com.white.med.databinding.DialogWaitBinding
import com.white.med.net.RetrofitApi
import com.white.med.net.RetrofitUtil
import com.white.med.util.SPUtils
import java.lang.reflect.ParameterizedType

/** Calls VB's static bind(View), VB being the ViewBinding type argument found up the class chain. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> bindByReflection(owner: Class<*>, root: View): VB {
    // Walks from the concrete class toward Object; a superclass whose argument is still a type
    // variable, such as an intermediate generic base, gives no Class match, so the search moves
    // one level further up.
    var c: Class<*>? = owner
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) {
            t.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }?.let {
                // getMethod throws NoSuchMethodException if the class has no public bind(View),
                // and an exception thrown inside bind, such as its missing-view error, arrives
                // wrapped in InvocationTargetException.
                return (it as Class<*>).getMethod("bind", View::class.java).invoke(null, root) as VB
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("No ViewBinding type argument on $owner")
}

/**
 * Screen base: getScreenMode() (1 = content under a transparent status bar, else a white bar with
 * dark icons), setContentView(getLayoutId()), binding, then initView() and events().
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    @JvmField
    val retrofitApi: RetrofitApi = RetrofitUtil.getInstance().retrofitApi
    private var waitDialog: Dialog? = null
    private var wait: DialogWaitBinding? = null

    protected abstract fun getLayoutId(): Int
    protected abstract fun getScreenMode(): Int
    protected abstract fun initView()
    protected abstract fun events()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getScreenMode() == 1) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(getLayoutId())
        // setContentView(int) puts the inflated layout under android.R.id.content, so child 0 is
        // its root; binding has to be set here, before initView and events, because reading the
        // lateinit field earlier throws.
        binding = bindByReflection(javaClass, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initView()
        events()
    }

    override fun onDestroy() {
        dismissWait()
        super.onDestroy()
    }

    fun toast(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showWait(msg: String) {
        if (waitDialog == null) {
            wait = DialogWaitBinding.inflate(layoutInflater)
            waitDialog = Dialog(this, R.style.TransparentDialog).apply {
                setContentView(wait!!.root)
                setCanceledOnTouchOutside(false)
            }
        }
        wait!!.tv.text = msg
        if (!isFinishing) waitDialog!!.show()
    }

    fun dismissWait() {
        waitDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** True when nobody is signed in (no token). */
    fun signedOut(ctx: Context): Boolean = SPUtils.getToken(ctx).isEmpty()

    fun stringIsEmpty(s: String?): Boolean = s.isNullOrEmpty()
    fun stringIsEquals(a: String?, b: String?): Boolean = a == b

    /**
     * Without the rename, this extension and stringIsEmpty(String?) above would compile to the
     * same JVM method signature.
     */
    @JvmName("stringIsEmptyExt")
    fun String?.stringIsEmpty(): Boolean = isNullOrEmpty()
    @JvmName("stringIsEqualsExt")
    fun String?.stringIsEquals(o: String?): Boolean = this == o
}
