/*
 * Drives the reading entry screen, enterbpvalues, through its views and its systolic and diastolic
 * NumberPicker fields, on a fresh activity for each test. It covers the stage label that follows
 * the pickers, the date, time and weight dialogs, Up, and saving, which is followed from the toast
 * and vibration to the delayed start of the records screen and the Note at the head of
 * getAllNotes(). The label and the stored stage are tested separately.
 */
package com.melradex.bloodpressurechecker.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnterbpvaluesTest {
    /**
     * The tests read screen.systolic and screen.diastolic directly, so those fields must stay
     * visible to this package.
     */
    private enterbpvalues screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(enterbpvalues.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Moves the picker as a turn of its wheel does: the value changes and the listener hears it. */
    private static void move(NumberPicker picker, int value) throws Exception {
        // The private setValueInternal is reached by reflection, with true as its second argument
        // so that the listener hears the change; getDeclaredMethod throws NoSuchMethodException if
        // this picker class has no such method.
        Method setValueInternal = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValueInternal.setAccessible(true);
        setValueInternal.invoke(picker, value, true);
    }

    private void save(int systolic, int diastolic) {
        screen.systolic.setValue(systolic);
        screen.diastolic.setValue(diastolic);
        screen.findViewById(R.id.save).performClick();
    }

    @Test
    public void pickersRelabelTheStageAndValuesOutsideTheBandsLeaveIt() throws Exception {
        // Each move fires the listener, so the label follows the current pair: systolic 150 gives
        // STAGE 2, then diastolic 82 turns it to NORMAL, then systolic 161 turns it to STAGE 3.
        move(screen.systolic, 150);
        assertEquals("STAGE 2 HYPERTENSION", text(R.id.user_stage));
        move(screen.diastolic, 82);
        assertEquals("NORMAL", text(R.id.user_stage));
        move(screen.systolic, 161);
        assertEquals("STAGE 3 HYPERTENSION", text(R.id.user_stage));
        // Diastolic 30 lies outside every band, so the STAGE 3 label stays.
        move(screen.diastolic, 30);
        assertEquals("STAGE 3 HYPERTENSION", text(R.id.user_stage));
    }

    @Test
    public void dateAndTimeDialogsSetTheirTexts() {
        screen.findViewById(R.id.datepopup).performClick();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from 0, so month 0 is January; the text puts the day first and
        // pads day and month to two digits.
        dateDialog.updateDate(2026, 0, 5);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's callback is posted to the main looper, which Robolectric holds paused until
        // idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/01/2026", text(R.id.date));

        // Picks 13:05 and then 00:07; only the last pick shows, hour 0 reads as 12 AM, and minutes
        // keep two digits.
        for (int[] hourMinute : new int[][]{{13, 5}, {0, 7}}) {
            screen.findViewById(R.id.timepopup).performClick();
            TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
            timeDialog.updateTime(hourMinute[0], hourMinute[1]);
            timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12:07 AM", text(R.id.time));
    }

    @Test
    public void weightDialogSaveCopiesTheTypedWeightAndCancelKeepsIt() {
        screen.findViewById(R.id.weightpopup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enterweight)).setText("72");
        // The dialog's save and cancel buttons share ids with views on the screen, so they are
        // looked up on the dialog.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("72", text(R.id.weight));

        screen.findViewById(R.id.weightpopup).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enterweight)).setText("90");
        // Cancel must close the dialog and keep the earlier 72 rather than the typed 90.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("72", text(R.id.weight));
    }

    @Test
    public void saveStoresTheReadingNewestFirstThenOpensRecords() {
        DatabaseHelper db = new DatabaseHelper(screen);
        db.insertNote(new Note("default_user", "70", "01/12/2026", "8:00 AM", "118", "76", "64", "OPTIMAL"));

        // Weight and pulse are never set here, so the screen's starting values, 0 and 72, are the
        // ones stored.
        save(170, 105);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(500, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The records screen is not started at once; idling the looper for two seconds runs the
        // delayed start.
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Bprecords.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        List<Note> notes = db.getAllNotes();
        assertEquals(2, notes.size());
        Note saved = notes.get(0);
        assertEquals("default_user", saved.getUser());
        assertEquals("0", saved.getUser_weight());
        assertEquals(text(R.id.date), saved.getUser_date());
        assertEquals(text(R.id.time), saved.getUser_time());
        assertEquals("170", saved.getUser_systolic());
        assertEquals("105", saved.getUser_diastolic());
        assertEquals("72", saved.getUser_pulse());
        assertEquals("STAGE 2 HYPERTENSION", saved.getUser_stage());
        assertNull(db.getNote(99));
    }

    @Test
    public void savedStageFollowsTheSaveRule() {
        DatabaseHelper db = new DatabaseHelper(screen);
        // Each pair is saved in turn and checked against its stage. Systolic alone does not decide
        // the stage: 190/115 gives STAGE 3 but 190/105 gives STAGE 1, and 80/55 gives OPTIMAL but
        // 80/70 gives NORMAL.
        int[][] readings = {{80, 55}, {110, 70}, {80, 70}, {100, 50}, {190, 115}, {150, 95}, {190, 105}};
        String[] stages = {"OPTIMAL", "NORMAL", "NORMAL", "NORMAL", "STAGE 3 HYPERTENSION", "STAGE 1 HYPERTENSION", "STAGE 1 HYPERTENSION"};
        for (int i = 0; i < readings.length; i++) {
            save(readings[i][0], readings[i][1]);
            assertEquals(stages[i], db.getAllNotes().get(0).getUser_stage());
        }
    }

    @Test
    public void upOpensHome() {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close the screens above a running home instead of
        // stacking another home on top of them.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
