/*
 * Fills the database with two notes before the records screen is built, because Bprecords reads
 * the database only in onCreate. It then checks the adapter's count and the exact text of each
 * row.
 */
package com.melradex.bloodpressurechecker.history;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BprecordsTest {

    @Test
    public void listsTheStoredReadingsNewestFirst() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertNote(new Note("default_user", "70", "01/12/2026", "8:00 AM", "118", "76", "64", "OPTIMAL"));
        db.insertNote(new Note("default_user", "71", "02/12/2026", "09:30 PM", "150", "95", "70", "STAGE 1 HYPERTENSION"));

        // setup() takes the activity through create, start and resume, so the list is already
        // filled by now.
        Bprecords records = Robolectric.buildActivity(Bprecords.class).setup().get();
        ListAdapter list = ((ListView) records.findViewById(R.id.records_list)).getAdapter();
        assertEquals(2, list.getCount());
        // The second insert has the higher id, so it comes first.
        assertEquals("02/12/2026  09:30 PM\n150/95 mmHg  Pulse 70  Weight 71\nSTAGE 1 HYPERTENSION", list.getItem(0));
        assertEquals("01/12/2026  8:00 AM\n118/76 mmHg  Pulse 64  Weight 70\nOPTIMAL", list.getItem(1));
    }
}
