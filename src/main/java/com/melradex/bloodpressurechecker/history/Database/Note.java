/*
 * Carries one reading as eight strings set by the constructor and never changed afterwards, since
 * there are no setters; DatabaseHelper stores each in the column of the same name and rebuilds the
 * Note from those columns.
 */
package com.melradex.bloodpressurechecker.history.Database;

/**
 * One stored blood pressure reading. Every value is kept as the text it was saved with.
 */
public class Note {
    private String user;
    private String user_weight;
    private String user_date;
    private String user_time;
    private String user_systolic;
    private String user_diastolic;
    private String user_pulse;
    private String user_stage;

    /**
     * Argument order matches DatabaseHelper.COLUMNS, which toNote relies on when it reads by
     * position; nothing is checked, so null or any text is kept as given.
     */
    public Note(String user, String user_weight, String user_date, String user_time,
                String user_systolic, String user_diastolic, String user_pulse, String user_stage) {
        this.user = user;
        this.user_weight = user_weight;
        this.user_date = user_date;
        this.user_time = user_time;
        this.user_systolic = user_systolic;
        this.user_diastolic = user_diastolic;
        this.user_pulse = user_pulse;
        this.user_stage = user_stage;
    }

    public String getUser() {
        return user;
    }

    public String getUser_weight() {
        return user_weight;
    }

    public String getUser_date() {
        return user_date;
    }

    public String getUser_time() {
        return user_time;
    }

    public String getUser_systolic() {
        return user_systolic;
    }

    public String getUser_diastolic() {
        return user_diastolic;
    }

    public String getUser_pulse() {
        return user_pulse;
    }

    public String getUser_stage() {
        return user_stage;
    }
}
