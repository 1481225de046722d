/*
 * Lets a fragment subclass name only its layout and binding type, reusing the reflective lookup of
 * the activity base; binding is filled in onCreateView before the view is returned, so it is ready
 * when initView() and event() run. The network handle is read once, when the fragment object is
 * constructed.
 */
package com.white.med.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.white.med.net.RetrofitApi
import com.white.med.net.RetrofitUtil

/** Fragment base: inflates getLayoutId(), binds VB, then initView() and event() once the view exists. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    @JvmField
    val retrofitApi: RetrofitApi = RetrofitUtil.getInstance().retrofitApi

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun event()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container only supplies layout parameters here; the fragment manager attaches the
        // returned view itself.
        val root = inflater.inflate(getLayoutId(), container, false)
        binding = bindByReflection(javaClass, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        event()
    }

    fun toast(msg: String?) {
        // context is null while the fragment is not attached, and the message is then dropped.
        val ctx = context ?: return
        if (!msg.isNullOrEmpty()) Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }

    fun stringIsEmpty(s: String?): Boolean = s.isNullOrEmpty()
    fun stringIsEquals(a: String?, b: String?): Boolean = a == b

    @JvmName("stringIsEmptyExt")
    fun String?.stringIsEmpty(): Boolean = isNullOrEmpty()
    @JvmName("stringIsEqualsExt")
    fun String?.stringIsEquals(o: String?): Boolean = this == o
}
