/*
 * Binds each home button, as the screen is created, to an explicit Intent for its target activity;
 * nothing else is kept.
 */
package com.melradex.bloodpressurechecker.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: one button each for entering a reading, the charts and the stored records.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.enter_values, enterbpvalues.class);
        open(R.id.graphs, GraphSelectionActivity.class);
        open(R.id.records, Bprecords.class);
    }

    // Each button starts its screen on top of this one, so Back returns here.
    private void open(int buttonId, final Class<?> screen) {
        // findViewById gives null if the layout lacks buttonId, and this call would then throw in
        // onCreate.
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen is final so the anonymous listener can capture it.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
