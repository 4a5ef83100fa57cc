/*
 * Robolectric tests for the launcher list and the thirteen etiquette pages. The first test finds
 * the launcher activity through the package manager, checks the row count and the first and last
 * labels, then clicks every row and checks which activity each click started. The second builds
 * each Odob page and checks which layout it inflated.
 */
package com.talneza.app.duolar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PACKAGE = "com.talneza.app.duolar";

    @Test
    public void launcherListsEveryScreenAndOpensIt() throws Exception {
        // Resolving the launcher through the manifest, not by naming MainActivity, also checks
        // that the list lives in the activity declared as the MAIN/LAUNCHER entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ListView list = activity.findViewById(R.id.list);
        assertEquals(14, list.getCount());
        assertEquals("Одоб 1", list.getItemAtPosition(0).toString());
        assertEquals("Паноҳ дуолари", list.getItemAtPosition(13).toString());
        for (int i = 0; i < 14; i++) {
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own; for example, i = 4 expects Odob5Activity and i = 13 expects
            // PanohDuaActivity.
            list.performItemClick(null, i, list.getItemIdAtPosition(i));
            String expected = i < 13 ? PACKAGE + ".Odob" + (i + 1) + "Activity" : PanohDuaActivity.class.getName();
            assertEquals(expected, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachEtiquettePageShowsItsOwnLayout() throws Exception {
        for (int i = 1; i <= 13; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(PACKAGE + ".Odob" + i + "Activity");
            Activity activity = Robolectric.buildActivity(page).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The layout id is looked up by name, so page 7 must inflate activity_odob7; exactly
            // one child under content means setContentView ran once, with that layout.
            int layout = activity.getResources().getIdentifier("activity_odob" + i, "layout", PACKAGE);
            assertEquals(1, content.getChildCount());
            assertEquals(layout, content.getChildAt(0).getSourceLayoutResId());
        }
    }
}
