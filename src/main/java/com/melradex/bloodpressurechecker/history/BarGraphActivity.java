/*
 * Shows the stored readings as a grouped bar chart with four bars per note: systolic, diastolic,
 * pulse and weight. A banner ad is loaded first. onCreate then copies every note from
 * DatabaseHelper into notesList and, only when there is at least one, calls setData and animates
 * the x axis. setData turns the notes into four BarEntry series keyed by note position, wraps them
 * in one BarData, then sizes the x axis and groups the bars. notesList is the state the two
 * methods share, so it must be filled before setData runs.
 */
package com.melradex.bloodpressurechecker.history;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BarGraphActivity extends AppCompatActivity {
    /**
     * Filled by setData and animated by onCreate once it holds data.
     */
    private BarChart mChart;
    private DatabaseHelper db;
    /**
     * Notes in the order getAllNotes returns them; a note's position in this list becomes the x
     * index of its bar group.
     */
    private List<Note> notesList = new ArrayList<>();
    private TextView noNotesView;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bar_graph);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mAdView = findViewById(R.id.ad_View);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mChart=findViewById(R.id.UserBpGraph);





        // Any IndexOutOfBoundsException from loading or plotting is caught and dropped, so the
        // chart keeps whatever state it had reached.
        try {

            db = new DatabaseHelper(this);

            // On a newly created activity notesList is always empty, so this test comes down to
            // whether the database holds any notes; with none, setData never runs and the chart
            // gets no data.
            if (notesList.isEmpty() && !db.getAllNotes().isEmpty()) {

                notesList.addAll(db.getAllNotes());


                // With count 11, notes at positions 0 through 11 are used, so at most 12 groups
                // are drawn.
                setData(11, 50);
                // Runs after setData so the 2000 ms animation plays over the values just set.
                mChart.animateX(2000);
            }
        } catch (IndexOutOfBoundsException e) {
        }

    }
    private void setData(int count, int range) {

        ArrayList<BarEntry> values = new ArrayList<>();
        int i=0;
        for ( Note n: notesList)
        {
            if (i>count)
                break;

            values.add(new BarEntry(i,Integer.parseInt(n.getUser_weight())));
            i++;
        }

        try {

            ArrayList<BarEntry> user_systolic = new ArrayList<>();

             // Every series restarts i at 0, so a note gets the same x in all four series, which
             // groupBars needs to put its bars side by side.
             i = 0;

            for (Note n : notesList) {



                // The check comes before the add, so with count 11 entries are added for i = 0..11
                // and the loop stops at i = 12.
                if (i > count)
                    break;

                user_systolic.add(new BarEntry(i, Integer.parseInt(n.getUser_systolic())));
                i++;

            }


            ArrayList<BarEntry> user_diastolic = new ArrayList<>();

            i = 0;

            for (Note n : notesList) {



                if (i > count)
                    break;

                user_diastolic.add(new BarEntry(i, Integer.parseInt(n.getUser_diastolic())));
                i++;

            }







            ArrayList<BarEntry> user_pulse = new ArrayList<>();
             i = 0;

            for (Note n : notesList) {



                if (i > count)
                    break;

                user_pulse.add(new BarEntry(i, Integer.parseInt(n.getUser_pulse())));
                i++;

            }







            ArrayList<BarEntry> user_weight = new ArrayList<>();

            i = 0;

            for (Note n : notesList) {



                if (i > count)
                    break;

                user_weight.add(new BarEntry(i,Integer.parseInt(n.getUser_weight())));
                i++;

            }

            BarDataSet user_systolic_set, user_diastolic_set, user_pulse_set, user_weight_set;

            // On the first call from onCreate the chart has no data and the else branch runs.
            // Later calls swap new entries into the existing sets, which relies on indices 0..3
            // matching the order the BarData was built in.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                user_systolic_set = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                user_diastolic_set = (BarDataSet) mChart.getData().getDataSetByIndex(1);
                user_pulse_set = (BarDataSet) mChart.getData().getDataSetByIndex(2);
                user_weight_set = (BarDataSet) mChart.getData().getDataSetByIndex(3);

                user_systolic_set.setValues(user_systolic);
                user_diastolic_set.setValues(user_diastolic);
                user_pulse_set.setValues(user_pulse);
                user_weight_set.setValues(user_weight);

                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            }
            else
            {


                user_systolic_set = new BarDataSet(user_systolic, "Systolic");


                user_systolic_set.setColor(getResources().getColor(R.color.green));
                user_diastolic_set = new BarDataSet(user_diastolic, "Diastolic");
                user_diastolic_set.setColor(getResources().getColor(R.color.blue));
                user_pulse_set = new BarDataSet(user_pulse, "Pulse");
                user_pulse_set.setColor(getResources().getColor(R.color.red));
                user_weight_set = new BarDataSet(user_weight, "Weight");
                user_weight_set.setColor(getResources().getColor(R.color.orange));


                // This order fixes the order of bars inside each group and the indices the reuse
                // branch reads back.
                BarData data = new BarData(user_systolic_set, user_diastolic_set, user_pulse_set, user_weight_set);


                // Shortens large value labels, for example 1000 becomes 1k.
                data.setValueFormatter(new LargeValueFormatter());

                mChart.setData(data);


            }

            // specify the width each bar should have
            mChart.getBarData().setBarWidth(0.16f);

             mChart.getDescription().setEnabled(false);

           XAxis xAxis = mChart.getXAxis();

                // After the weight loop, i equals the number of notes plotted, which is at most
                // count + 1; groupCount takes that value.
                float groupSpace = 0.1f;
                float barSpace = 0.02f;
                // one group of bars per note
                float groupCount = i;
                float startX = 0;

                xAxis.setAxisMinimum(startX);
                // Group width is dataset count × (bar width + bar space) + group space: 4 × (0.16
                // + 0.02) + 0.1 = 0.82. With 5 notes the axis then spans 0 to 4.1. The bar width
                // has to be set before this call for that sum to hold.
                mChart.getXAxis().setAxisMaximum(mChart.getBarData().getGroupWidth(groupSpace, barSpace)*groupCount + startX);
                mChart.getDescription().setEnabled(false);

                // Moves bar x values so group k starts at startX + k × 0.82. Its spacing has to
                // match the axis maximum above, so bar width, barSpace and groupSpace must be
                // changed together.
                mChart.groupBars(startX, groupSpace, barSpace);

            // Redraws with the grouped layout and the new axis limits.
            mChart.invalidate();

            // enable pinch zoom
            mChart.setPinchZoom(true);

        } catch (IndexOutOfBoundsException e) {
        }

    }
}
