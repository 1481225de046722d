// Stand-in for Anko's sdk27 coroutines onClick: runs the handler on each click (directly, on the main thread).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) = setOnClickListener { handler(it) }
