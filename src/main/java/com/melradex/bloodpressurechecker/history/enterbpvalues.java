/*
 * Collects one blood pressure reading and saves it as a Note. The screen shows systolic, diastolic
 * and pulse number pickers, date and time labels that start at the current moment and can be
 * changed through picker dialogs, and a weight label set through a small dialog. While the
 * systolic or diastolic picker moves, a stage label and colour bar update. Pressing save works out
 * a stage from both pressures, stores the Note through DatabaseHelper, shows a toast and vibrates.
 * After a two second delay it shows a preloaded interstitial ad if one is ready, then opens
 * Bprecords.
 */
package com.melradex.bloodpressurechecker.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melradex.bloodpressurechecker.history.Database.DatabaseHelper;
import com.melradex.bloodpressurechecker.history.Database.Note;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class enterbpvalues extends AppCompatActivity {
/**
 * Filled in onCreate; of the LinearLayouts, only bar_color has its background swapped by the
 * picker listeners, and the three popups serve as click targets.
 */
LinearLayout datepopup,timepopup,weightpopup,optimal,stage1,stage2,stage3,normal,bar_color;
TextView date,time,weight,user_stage;
/**
 * Holds the date chosen in the date dialog, starting at the moment the activity is created;
 * picking a time never touches it, so the time lives only in the text of the time label.
 */
Calendar mycalendar = Calendar.getInstance();
    final Context context = this;
    public NumberPicker systolic,diastolic,pulse;
    public  InterstitialAd mInterstitialAd;
    private DatabaseHelper db;
    private List<Note> notesList = new ArrayList<>();
    /**
     * Delay in milliseconds between a save and showing the ad or opening Bprecords, so the toast
     * and vibration are seen on this screen first.
     */
    private static int TIME_OUT = 2000;
private int year,month,day;
    private static String TAG = NumberPicker.class.getSimpleName();
    private TextView dateView;
    private Calendar calendar;

    /**
     * The dialog hands back a zero-based month, the same convention Calendar.MONTH uses, so the
     * values go straight into mycalendar before updatelabel redraws the date text.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mycalendar.set(Calendar.YEAR,year);
            mycalendar.set(Calendar.MONTH,month);
            mycalendar.set(Calendar.DAY_OF_MONTH,day);
            updatelabel();

        }
    };

    Button save_button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterbpvalues);

        // Built and loaded when the screen opens, so an ad has the whole time the user spends
        // entering values, plus TIME_OUT, to finish loading before save checks isLoaded.
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        loadInterstitial();

        // The up arrow this enables is handled in onOptionsItemSelected by returning to
        // MainActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        date = findViewById(R.id.date);
        time = findViewById(R.id.time);
        weight = findViewById(R.id.weight);
        user_stage = findViewById(R.id.user_stage);

        systolic = findViewById(R.id.systolic);
        diastolic = findViewById(R.id.diastolic);

        pulse = findViewById(R.id.pulse);

        datepopup=findViewById(R.id.datepopup);
        timepopup=findViewById(R.id.timepopup);
        weightpopup=findViewById( R.id.weightpopup );

        optimal=findViewById(R.id.optimal);
        normal=findViewById(R.id.normal);
        stage1=findViewById(R.id.stage1);
        stage2=findViewById(R.id.stage2);
        stage3=findViewById(R.id.stage3);
        bar_color=findViewById(R.id.bar_color);

        // The two labels start with different patterns from the ones the dialogs write: the
        // initial time reads like "9:05 PM", while a time picked later reads "09:05 PM". Save
        // stores whichever text is shown at that moment.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date dat = new Date();
        SimpleDateFormat timeformat =new SimpleDateFormat("h:mm a");
        Date tim =new Date();
        date.setText(dateFormat.format(dat));
        time.setText(timeformat.format(tim));

        dateView = findViewById(R.id.date);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        datepopup.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The dialog opens on the date held in mycalendar, so reopening it shows the last date
            // picked rather than today.
            new DatePickerDialog( enterbpvalues.this,dateSetListener,mycalendar.get( Calendar.YEAR ),
                    mycalendar.get(Calendar.MONTH ) ,mycalendar.get(Calendar.DAY_OF_MONTH )).show();
            }
        } );

        timepopup.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Unlike the date dialog, this one always opens at the current clock time, not at
                // the last time picked; the false argument asks for a 12-hour picker.
                Calendar c = Calendar.getInstance();

                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(enterbpvalues.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Converts the 24-hour result to 12-hour text: hourOfDay 0 becomes
                                // 12 AM, 12 stays 12 PM, and 13 gives 13 % 12 = 1 PM.
                                int normalisedHour = hourOfDay % 12;
                                normalisedHour = (normalisedHour == 0) ? 12 : normalisedHour;
                                String amPmStr = (hourOfDay >= 12) ? "PM" : "AM";
                                time.setText(String.format(Locale.getDefault(),
                                        "%02d:%02d %s", normalisedHour, minute, amPmStr));


                            }

                        }, hour, minute, false);

                timePickerDialog.show();
            }
                } );

weightpopup.setOnClickListener( new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap; the typed text is copied to the weight label exactly
        // as entered, so saving an empty field clears the label.
        final Dialog dialog=new Dialog(context);
        dialog.setContentView( R.layout.addweight );
        final EditText enterweight=dialog.findViewById( R.id.enterweight );
        TextView save=dialog.findViewById( R.id.save );
        TextView cancel=dialog.findViewById( R.id.cancel );
        save.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String no= enterweight.getText().toString();
                weight.setText( no );
                dialog.dismiss();
            }
        } );
        cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        } );
        // Dismisses on the release of the back key; returning false leaves the event unconsumed,
        // so the default dialog handling still runs.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }
});

        save_button = findViewById(R.id.save);
        // Loads every stored note into notesList; createNote later puts each newly saved note at
        // the front of this list.
        db = new DatabaseHelper(this);
        notesList.addAll( db.getAllNotes() );


        systolic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // The label comes from systolic alone and overwrites any label set from diastolic,
                // so whichever picker moved last decides what is shown. A value outside 40–300
                // leaves the label as it was, and 160 matches the 141–160 branch first because the
                // branches are tested in order.
                if (systolic.getValue() >= 40 && systolic.getValue() <= 119) {

                    user_stage.setText("OPTIMAL");
                    Drawable draw = getResources().getDrawable(R.drawable.optimal_stage);
                    bar_color.setBackgroundDrawable(draw);
                } else if(systolic.getValue() >=120 && systolic.getValue()<=125) {
                        user_stage.setText("NORMAL");
                        Drawable draw = getResources().getDrawable(R.drawable.normal_stage);
                        bar_color.setBackgroundDrawable(draw);
                }else if(systolic.getValue()>=126 && systolic.getValue()<=140){
                    user_stage.setText("STAGE 1 HYPERTENSION");
                    Drawable draw = getResources().getDrawable(R.drawable.stage1_stage);
                    bar_color.setBackgroundDrawable(draw);
                }else if(systolic.getValue()>=141 && systolic.getValue()<=160){
                    user_stage.setText("STAGE 2 HYPERTENSION");
                    Drawable draw = getResources().getDrawable(R.drawable.stage2_stage);
                    bar_color.setBackgroundDrawable(draw);
                }else if(systolic.getValue()>=160 && systolic.getValue()<=300){
                    user_stage.setText("STAGE 3 HYPERTENSION");
                    Drawable draw = getResources().getDrawable(R.drawable.stage3_stage);
                    bar_color.setBackgroundDrawable(draw);
                }
            }
        });


        // Same scheme as the systolic listener with diastolic cut-offs; for example, 87 falls in
        // 85–90 and shows STAGE 1 HYPERTENSION.
        diastolic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (diastolic.getValue() >= 40 && diastolic.getValue() <= 78) {
                    user_stage.setText("OPTIMAL");
                    Drawable draw = getResources().getDrawable(R.drawable.optimal_stage);
                    bar_color.setBackgroundDrawable(draw);
                } else if(diastolic.getValue()>=79 && diastolic.getValue()<=84){
                    user_stage.setText("NORMAL");
                    Drawable draw = getResources().getDrawable(R.drawable.normal_stage);
                    bar_color.setBackgroundDrawable(draw);
                }else if(diastolic.getValue()>=85 && diastolic.getValue()<=90){
                    user_stage.setText("STAGE 1 HYPERTENSION");
                    Drawable draw = getResources().getDrawable(R.drawable.stage1_stage);
                    bar_color.setBackgroundDrawable(draw);
                }else if(diastolic.getValue()>=91 && diastolic.getValue()<=99){
                    user_stage.setText("STAGE 2 HYPERTENSION");
                    Drawable draw = getResources().getDrawable(R.drawable.stage2_stage);
                    bar_color.setBackgroundDrawable(draw);
                }else if(diastolic.getValue()>=100 && diastolic.getValue()<=300){
                    user_stage.setText("STAGE 3 HYPERTENSION");
                    Drawable draw = getResources().getDrawable(R.drawable.stage3_stage);
                    bar_color.setBackgroundDrawable(draw);
                }
            }
        });

                save_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picker values are turned into strings by concatenating them with an
                        // empty string, because the Note constructor takes only text fields.
                        String systolic_value = ""+systolic.getValue();
                        String diastolic_value = ""+diastolic.getValue();
                        String pulse_value = ""+pulse.getValue();
                        String date_value = date.getText().toString();
                        String time_value=(String)time.getText();
                        String weight_value= weight.getText().toString();
                        String stage;
                        // The saved stage uses both pressures and different thresholds from the
                        // live label. Traced examples: 118/78 fails the first test and passes the
                        // second, giving NORMAL. 170/105 enters the outer branch through 170 > 160
                        // and matches the 161–180 / 101–110 test, giving STAGE 2. 190/115 gives
                        // STAGE 3. 130/85 fails every outer test and falls to the final else,
                        // giving STAGE 1.
                        if(systolic.getValue() <=90 && diastolic.getValue() <=60){
                            stage ="OPTIMAL";
                        } else if (systolic.getValue() <=120 && diastolic.getValue() <=80){
                            stage ="NORMAL";
                        } else if (systolic.getValue() >160 || systolic.getValue() <= 120 || diastolic.getValue()>100 || diastolic.getValue()<=80){
                            if(systolic.getValue() >160 && systolic.getValue()<=180 && diastolic.getValue()<=110 && diastolic.getValue()>100) {
                                stage ="STAGE 2 HYPERTENSION";
                            }else if(systolic.getValue()>180 && diastolic.getValue()>110){
                                stage="STAGE 3 HYPERTENSION";
                            }else stage="STAGE 1 HYPERTENSION";
                    }else stage="STAGE 1 HYPERTENSION";
                        // Every reading is stored under the fixed user name "default_user", with
                        // the date and time taken from the label text rather than from mycalendar.
                        createNote(new Note("default_user",weight_value,date_value,time_value,systolic_value,diastolic_value,pulse_value,stage));

                        LayoutInflater inflater = getLayoutInflater();
                        // Inflates the custom toast layout and shows it centred vertically for the
                        // short duration.
                        View layout = inflater.inflate(R.layout.customtoast, view.findViewById(R.id.custom_toast_layout));
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setView(layout);
                        toast.show();

                        // Vibrates for 500 ms, using VibrationEffect on API 26 and above and the
                        // older duration-only call below that.
                        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(500);
                        }


                        // After TIME_OUT, navigation to Bprecords waits for the ad to be closed if
                        // one is loaded; otherwise it happens at once. Either path requests a new
                        // ad for the next save.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            loadInterstitial();
                                            startActivity(new Intent(getApplicationContext(), Bprecords.class));
                                        }
                                    });
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(), Bprecords.class));
                                }
                            }
                        }, TIME_OUT);

                    }
                });

    }


    /**
     * Uses the same pattern as the date shown initially in onCreate, so a picked date and the
     * starting date read the same way.
     */
    private void updatelabel(){
        String format = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        date.setText(sdf.format(mycalendar.getTime()));
    }


    // Inserting new note in db and adding it to the list
    private void createNote(Note note) {
        // inserting note in db and getting
        // newly inserted note id
        long id = db.insertNote(note);

        // get the newly inserted note from db
        Note n = db.getNote(id);

        // If the lookup by the new id returns null, notesList stays unchanged, and nothing is
        // reported to the user.
        if (n != null) {
            // adding new note to array list at 0 position
            notesList.add(0, n);
        }
    }
    /**
     * The home case starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities
     * above an existing MainActivity in the task. Any other item returns false so the framework
     * can handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:{
                Intent intent=new Intent(this,MainActivity.class);
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }
        }
        return false;
    }
/**
 * Requests a fresh ad into the same InterstitialAd object; it is called after an ad closes or is
 * found not loaded, so a later save can find a new one ready.
 */
private void loadInterstitial(){
    mInterstitialAd.loadAd(new AdRequest.Builder().build());
}
}
