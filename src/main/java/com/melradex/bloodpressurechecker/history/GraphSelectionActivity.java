/*
 * Menu screen with two buttons: one opens the line chart (Bpgraphs), the other the bar chart
 * (BarGraphActivity). A banner ad loads when the screen is created.
 */
package com.melradex.bloodpressurechecker.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GraphSelectionActivity extends AppCompatActivity {

    Button bargraph;
    Button linegraph;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_selection);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Makes the action bar's home area clickable, together with the up arrow shown above.
        getSupportActionBar().setHomeButtonEnabled(true);

        mAdView = findViewById(R.id.ad_View);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        bargraph = findViewById(R.id.BarGraph);
        linegraph = findViewById(R.id.LineGraph);

        linegraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only names the package for the Intent. startActivity is
                // this activity's own, so the chart opens in the current task and back returns
                // here.
                Intent i = new Intent(getApplicationContext(), Bpgraphs.class);
                startActivity(i);
            }
        });


        bargraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the line-graph button, opening the grouped bar chart instead.
                Intent i = new Intent(getApplicationContext(), BarGraphActivity.class);
                startActivity(i);
            }
        });
    }
}
