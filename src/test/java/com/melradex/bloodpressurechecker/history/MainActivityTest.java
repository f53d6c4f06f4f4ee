/*
 * Checks that the package manager's launch intent names MainActivity, that home shows its action
 * bar, and that each home button starts its screen; ChartsTest also uses assertStarts.
 */
package com.melradex.bloodpressurechecker.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsStartTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage follows the manifest's MAIN and LAUNCHER entry, so the test
        // fails if the launcher is moved to another activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(home.getSupportActionBar().isShowing());

        assertStarts(home, R.id.enter_values, enterbpvalues.class);
        assertStarts(home, R.id.graphs, GraphSelectionActivity.class);
        assertStarts(home, R.id.records, Bprecords.class);
    }

    /** Clicks the button and checks that the screen it starts is in the manifest and opens. */
    static void assertStarts(Activity from, int buttonId, Class<? extends Activity> screen) {
        from.findViewById(buttonId).performClick();
        // Takes the start this click recorded from Robolectric; if the click started nothing this
        // is null, and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // resolveActivity gives null when the manifest does not declare the target.
        assertNotNull(from.getPackageManager().resolveActivity(started, 0));
        // Building the target with that intent fails the test if the screen throws while it is
        // being set up.
        Robolectric.buildActivity(screen, started).setup();
    }
}
