/*
 * Checks that data binding resolves this app's layouts through the mapper that DataBindingUtil
 * consults. The test first inflates the search fragment layout the normal way and checks the
 * generated binding's fields. It then builds the mapper directly by reflection and probes how it
 * handles a view with no tag, a tag naming another layout, a layout without a binding, and
 * tag-to-id lookups.
 */
package com.selvorio.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import com.selvorio.R;
import com.selvorio.databinding.FragmentSearchBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

/** DataBindingUtil -> app's DataBinderMapperImpl -> LayoutDataBinderMapper. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    @Test
    public void layoutsResolveThroughAppMapper() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        FragmentSearchBindingImpl b = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.fragment_search, null, false);
        // assertSame proves each binding field is the very view in the inflated tree, not a copy
        // or a separate inflation.
        assertSame(b.getRoot().findViewById(R.id.list_result), b.listResult);
        assertSame(b.getRoot().findViewById(R.id.check_nearby), b.checkNearby);

        // The constructor is not public, so it is fetched with getDeclaredConstructor and opened
        // with setAccessible before newInstance.
        Constructor<?> k = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor();
        k.setAccessible(true);
        DataBinderMapper m = (DataBinderMapper) k.newInstance();
        View v = new View(c);
        // A plain view has no tag, so the mapper fails; comparing the class with assertEquals pins
        // the exact type, because assertThrows alone would also accept a subclass.
        assertEquals(RuntimeException.class,
                assertThrows(RuntimeException.class, () -> m.getDataBinder(null, v, R.layout.fragment_search)).getClass());
        v.setTag("layout/fragment_radar_0");
        // The tag names fragment_radar while the requested id is fragment_search, and that
        // mismatch must raise IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> m.getDataBinder(null, v, R.layout.fragment_search));
        // item_search_key has no binding in this mapper, so it answers null instead of throwing.
        assertNull(m.getDataBinder(null, v, R.layout.item_search_key));
        assertEquals(R.layout.fragment_radar, m.getLayoutId("layout/fragment_radar_0"));
        // A tag string the mapper does not know maps to 0, not to an exception.
        assertEquals(0, m.getLayoutId("layout/item_search_key_0"));
    }
}
