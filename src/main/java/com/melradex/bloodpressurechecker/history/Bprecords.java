/*
 * Reads all stored readings from DatabaseHelper once, in onCreate, formats each as a three-line
 * string and hands the strings to a plain ArrayAdapter for the ListView. The list is filled only
 * when the screen is created, so a reading saved while it stays open appears only after the screen
 * is opened again.
 */
package com.melradex.bloodpressurechecker.history;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored reading, newest first, as DatabaseHelper.getAllNotes() returns them.
 */
public class Bprecords extends AppCompatActivity {
    private DatabaseHelper db;
    private List<String> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bprecords);

        db = new DatabaseHelper(this);
        for (Note n : db.getAllNotes()) {
            // Lines are date and time, then pressure, pulse and weight, then stage, with fields
            // parted by two spaces; systolic 150 and diastolic 95 give 150/95 mmHg.
            records.add(n.getUser_date() + "  " + n.getUser_time() + "\n"
                    + n.getUser_systolic() + "/" + n.getUser_diastolic() + " mmHg  Pulse " + n.getUser_pulse()
                    + "  Weight " + n.getUser_weight() + "\n" + n.getUser_stage());
        }
        ListView list = findViewById(R.id.records_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, records));
    }
}
