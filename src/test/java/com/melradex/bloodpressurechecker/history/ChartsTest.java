/*
 * Builds the line and bar chart screens over readings stored through DatabaseHelper and checks the
 * chart data and axis they set up, not the drawing. It pins the twelve-note limit, the
 * newest-first order, the bar grouping positions, empty charts when nothing is stored, and which
 * screens the chooser and Up start.
 */
package com.melradex.bloodpressurechecker.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    /** Stores readings 0 to count - 1; reading i has systolic 100 + i and weight 60 + i. */
    private static void store(int count) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            // Diastolic is 70 + i and pulse 50 + i; every value is built as a string because Note
            // keeps text.
            db.insertNote(new Note("default_user", "" + (60 + i), "01/12/2026", "8:00 AM",
                    "" + (100 + i), "" + (70 + i), "" + (50 + i), "NORMAL"));
        }
    }

    private static LineChart lineChart() {
        return Robolectric.buildActivity(Bpgraphs.class).setup().get().findViewById(R.id.graph);
    }

    private static BarChart barChart() {
        return Robolectric.buildActivity(BarGraphActivity.class).setup().get().findViewById(R.id.UserBpGraph);
    }

    @Test
    public void lineChartPlotsTheFirstTwelveNotesInFourSets() {
        // Thirteen notes, one past the twelve plotted, so reading 0, the oldest, is left out.
        store(13);
        LineData data = lineChart().getData();
        assertEquals(4, data.getDataSetCount());
        for (LineDataSet set : data.getDataSets()) {
            assertEquals(12, set.getEntries().size());
        }
        assertEquals("Systolic", data.getDataSetByIndex(0).getLabel());
        // The first note is the newest: reading 12.
        assertEquals(112f, data.getDataSetByIndex(0).getEntries().get(0).getY(), 0f);
        // 72 is reading 12's weight, 60 + 12.
        assertEquals(72f, data.getDataSetByIndex(3).getEntries().get(0).getY(), 0f);
    }

    @Test
    public void barChartGroupsOneNoteInEachGroup() {
        store(13);
        BarChart chart = barChart();
        BarData data = chart.getBarData();
        assertEquals(4, data.getDataSetCount());
        // Group width 4 * (0.16 + 0.02) + 0.1; twelve groups.
        assertEquals(0.82f * 12, chart.getXAxis().getAxisMaximum(), 1e-4f);
        // The second note's diastolic bar: group 1, second bar.
        assertEquals(0.82f + 0.05f + 0.18f + 0.09f, data.getDataSetByIndex(1).getEntries().get(1).getX(), 1e-4f);
        // Traced through BarData.groupBars with fromX 0, group space 0.1, bar space 0.02 and bar
        // width 0.16: 1 * 0.82 + 0.1 / 2 + 1 * 0.18 + 0.18 / 2 = 1.14. The y, 81, is reading 11's
        // diastolic, 70 + 11, because note 1 is the second newest.
        assertEquals(81f, data.getDataSetByIndex(1).getEntries().get(1).getY(), 0f);
    }

    @Test
    public void chartsOpenWithNoDataWhenNothingIsStored() {
        // getData stays null when no data was set, which here is because nothing is stored.
        assertNull(lineChart().getData());
        assertNull(barChart().getData());
    }

    @Test
    public void chooserButtonsOpenTheirCharts() {
        GraphSelectionActivity chooser = Robolectric.buildActivity(GraphSelectionActivity.class).setup().get();
        // Reuses the home-screen helper, so each chart screen must also be declared in the
        // manifest and open without error.
        MainActivityTest.assertStarts(chooser, R.id.LineGraph, Bpgraphs.class);
        MainActivityTest.assertStarts(chooser, R.id.BarGraph, BarGraphActivity.class);
    }

    @Test
    public void upFromTheLineChartOpensHome() {
        Bpgraphs graphs = Robolectric.buildActivity(Bpgraphs.class).setup().get();
        // clickMenuItem with android.R.id.home acts like a tap on the action bar's Up arrow.
        shadowOf(graphs).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(graphs).getNextStartedActivity().getComponent().getClassName());
    }
}
