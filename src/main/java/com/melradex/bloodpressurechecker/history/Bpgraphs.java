/*
 * Plots the stored readings as a line chart with four lines (systolic, diastolic, pulse and
 * weight); each point's x is the note's position in the list. onCreate loads a banner ad, fills
 * notesList from DatabaseHelper and, only when the database has notes, calls setData and animates
 * the chart. setData builds one Entry series per field, colours each line and its circles, and
 * sets black text on the legend and axes. The up button returns to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.melradex.bloodpressurechecker.history;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Bpgraphs extends AppCompatActivity
    {
        /**
         * Filled by setData and animated by onCreate.
         */
        private LineChart mChart;
        private DatabaseHelper db;
        /**
         * Notes in database order; a note's position here becomes the x of its points on every
         * line.
         */
        private List<Note> notesList = new ArrayList<>();
        private TextView noNotesView;

        private AdView mAdView;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bpgraphs);

            // Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            mAdView = findViewById(R.id.ad_View);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            mChart = findViewById(R.id.graph);


            // Any IndexOutOfBoundsException here is caught and dropped, leaving the chart without
            // data.
            try {

                db = new DatabaseHelper(this);

                // notesList is always empty when the activity is first created, so only the
                // database decides; with no notes, setData is never called.
                if (notesList.isEmpty() && !db.getAllNotes().isEmpty()) {

                    notesList.addAll(db.getAllNotes());


                    // With count 11, notes 0 through 11 are used, so each line gets at most 12
                    // points.
                    setData(11, 50);
                    // Animates the lines set just before, over 1000 ms.
                    mChart.animateX(1000);
                }
            } catch (IndexOutOfBoundsException e) {
            }


        }

        private void setData(int count, int range) {
            try {

                ArrayList<Entry> user_systolic = new ArrayList<>();
                // i starts at 0 for each series, so the same note has the same x on all four
                // lines.
                int i = 0;
                for (Note n : notesList) {

                    // The check comes before the add, so with count 11 the loop adds i = 0..11 and
                    // stops at 12.
                    if (i > count)
                        break;


                    // The stored string is parsed as a whole number and used as the point's y
                    // value.
                    user_systolic.add(new Entry(i, Integer.parseInt(n.getUser_systolic())));
                    i++;

                }

                ArrayList<Entry> user_diastolic = new ArrayList<>();
                i = 0;
                for (Note n : notesList) {

                    if (i > count)
                        break;

                    user_diastolic.add(new Entry(i, Integer.parseInt(n.getUser_diastolic())));
                    i++;


                }


                ArrayList<Entry> user_pulse = new ArrayList<>();
                i = 0;
                for (Note n : notesList) {

                    if (i > count)
                        break;

                    user_pulse.add(new Entry(i, Integer.parseInt(n.getUser_pulse())));
                    i++;


                }

                ArrayList<Entry> user_weight = new ArrayList<>();
                i = 0;
                for (Note n : notesList) {

                    if (i > count)
                        break;

                    user_weight.add(new Entry(i, Integer.parseInt(n.getUser_weight())));
                    i++;


                }

            // These labels are the names shown in the legend.
            LineDataSet user_systolic_set = new LineDataSet(user_systolic,"Systolic");
            LineDataSet user_diastolic_set = new LineDataSet(user_diastolic,"diastolic");
            LineDataSet user_pulse_set = new LineDataSet(user_pulse,"Pulse");
            LineDataSet user_weight_set = new LineDataSet(user_weight,"Weight");


            // Line, circle and circle hole share one colour, so each point is drawn as a solid dot
            // in its line's colour.
            user_systolic_set.setColor(Color.RED);
            user_systolic_set.setCircleColorHole(Color.RED);
            user_systolic_set.setCircleColor(Color.RED);

            user_diastolic_set.setColor(getResources().getColor(R.color.green));
            user_diastolic_set.setCircleColor(getResources().getColor(R.color.green));
            user_diastolic_set.setCircleColorHole(getResources().getColor(R.color.green));

            user_pulse_set.setColor(getResources().getColor(R.color.blue));
            user_pulse_set.setCircleColor(getResources().getColor(R.color.blue));
            user_pulse_set.setCircleColorHole(getResources().getColor(R.color.blue));

            user_weight_set.setColor(getResources().getColor(R.color.orange));
            user_weight_set.setCircleColor(getResources().getColor(R.color.orange));
            user_weight_set.setCircleColorHole(getResources().getColor(R.color.orange));

            LineData lineData = new LineData(user_systolic_set,user_diastolic_set,user_pulse_set,user_weight_set);

            // Always installs freshly built sets and replaces any data the chart held before.
            mChart.setData(lineData);



                mChart.getLegend().setTextColor(Color.BLACK);


                mChart.getAxisLeft().setTextColor(Color.BLACK);
                mChart.getAxisRight().setTextColor(Color.BLACK);

                // Adding Color to XAxis //

                mChart.getXAxis().setTextColor(Color.BLACK);
                // Puts the x-axis labels under the plot.
                mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            }catch (IndexOutOfBoundsException e) {
            }



        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it (this one included) are closed instead of a new copy being
                // stacked on top.
                Intent i = new Intent(Bpgraphs.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);


                return true;
            } else {
                // Returning false leaves other menu items to the default handling.
                return false;
            }
        }



    }
