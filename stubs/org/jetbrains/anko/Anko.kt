// Stand-in for Anko commons: starting an activity (or one for a result) with extras, and the view property helpers the app calls.
@file:Suppress("NOTHING_TO_INLINE")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

/**
 * This property can be read in this stub, giving the current text colour. Anko itself gives
 * textColor no getter.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var View.backgroundResource: Int
    @Deprecated("No getter", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException("no getter")
    set(v) = setBackgroundResource(v)

var View.backgroundColorResource: Int
    @Deprecated("No getter", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException("no getter")
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

inline fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
