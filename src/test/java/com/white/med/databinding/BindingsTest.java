/*
 * Finds the generated binding classes by listing the folder that holds ActivityMainBinding.class.
 * It then calls each class's static inflate with a themed inflater and gathers every failure
 * before asserting, so one run reports all broken layouts at once.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.white.med.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout inflates under the app's theme, and its binding's bind() finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The activity is only built, not created, so its theme is set by hand for theme
        // attributes in the layouts to resolve.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.setTheme(com.white.med.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File(BindingsTest.class.getClassLoader().getResource("com/white/med/databinding/ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.white.med.databinding." + name.replace(".class", ""));
            try {
                // The FrameLayout gives layout params a parent to come from, while false keeps the
                // inflated views unattached.
                c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, new FrameLayout(activity), false);
                count++;
            } catch (InvocationTargetException e) {
                failed.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals("", String.join("\n", failed));
        // Guards against the scan finding few or no classes, which would let an empty failure list
        // pass.
        assertTrue(count > 120);
    }
}
