/* Stand-in for Android-PickerView's CustomListener: given the inflated custom picker layout to wire its buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
