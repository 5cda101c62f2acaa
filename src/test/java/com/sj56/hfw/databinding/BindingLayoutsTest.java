/*
 * Reads the private static INTERNAL_LAYOUT_ID_LOOKUP table of DataBinderMapperImpl by reflection
 * and inflates each layout id in it with DataBindingUtil inside a themed Robolectric activity. For
 * each binding it checks the class name derived from the layout's resource name. It then walks the
 * class chain up to ViewDataBinding and asserts that every final instance field of View or binding
 * type is non-null.
 */
package com.sj56.hfw.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.DataBinderMapperImpl;
import com.sj56.hfw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout the app's binder mapper knows inflates, through DataBindingUtil, into its own
 * binding class with every view slot filled: the base's public views and the Impl's bound views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithAllSlotsFilled() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before any layout is inflated, so theme attributes used in the layouts
        // can resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // Pins the table at 116 entries, so a layout added to or dropped from the mapper fails
        // here first.
        assertEquals(116, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            String name = activity.getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            StringBuilder impl = new StringBuilder();
            // Turns the snake_case resource name into the class name by upper-casing the first
            // letter of each part; for example, activity_main gives ActivityMain and so
            // ActivityMainBindingImpl.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
            // Walking up from the Impl covers both the Impl's own fields and those of its
            // generated base class. The loop stops before ViewDataBinding's own fields are
            // examined.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only final, non-static fields whose type is a View or a nested binding are
                    // checked; every other field is ignored.
                    if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                            && (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        // Needed because the checked fields need not be public.
                        field.setAccessible(true);
                        // The message names both the layout and the field, so a failure points at
                        // the exact slot left null.
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
