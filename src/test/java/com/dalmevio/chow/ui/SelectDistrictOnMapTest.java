package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.widget.TwoLevelLinear;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectDistrictOnMapTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** The position of the filter choice with that title in a district or biz-area list. */
    public static int position(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((IFilterEntitySelections) list.getAdapter().getItem(i)).getFilterTitle())) {
                return i;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /** Picked from the map screen: a biz area comes back with its position, zoom and search distance. */
    @Test
    public void pickingABizAreaReturnsItsPositionAndZoom() throws Exception {
        NewMapHouseActivity map = MapHouseSearchTest.openMap();
        NavigateManager.gotoMapSelectDistrictActivity(map, "", "");
        final Activity picker = AppDriver.follow(5000);
        TwoLevelLinear lists = (TwoLevelLinear) picker.findViewById(R.id.ll_select_area);
        final ListView districts = (ListView) lists.getChildAt(0);
        ListView bizAreas = (ListView) lists.getChildAt(1);
        AppDriver.await("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getCount() > 1, 10000);
        int chaoyang = position(districts, "朝阳区");
        districts.performItemClick(null, chaoyang, chaoyang);
        int guomao = position(bizAreas, "国贸");
        bizAreas.performItemClick(null, guomao, guomao);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("朝阳区", result.getStringExtra("district"));
        assertEquals("国贸", result.getStringExtra("biz"));
        assertEquals(39.9150, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.4665, result.getDoubleExtra("longitude", 0), 1e-6);
        assertEquals(17f, result.getFloatExtra("zoom", 0), 0.01);
        assertEquals("19990m", result.getStringExtra("distance"));
    }
}
