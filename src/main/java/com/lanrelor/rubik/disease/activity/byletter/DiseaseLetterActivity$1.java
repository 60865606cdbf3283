package com.lanrelor.rubik.disease.activity.byletter;

import android.os.AsyncTask;
import android.os.Message;

import java.util.List;

import zj.health.patient.model.Disease;

class DiseaseLetterActivity$1 extends AsyncTask {

    final DiseaseLetterActivity activity;

    DiseaseLetterActivity$1(DiseaseLetterActivity letterActivity)
    {
        super();
        activity = letterActivity;
    }

    /**
     * Runs off the main thread and loads every disease through the application context.
     */
    protected Object doInBackground(Object params[])
    {
        return Disease.loadAll(activity.getApplicationContext());
    }

    protected void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        // The activity gets the list before the LOADED message is sent, so whatever handles that message
        // already finds the data set.
        activity.setDiseases((List)result);
        Message message = Message.obtain();
        message.what = DiseaseLetterActivity.LOADED;
        activity.sendMessage(message);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.showLoading();
    }
}
