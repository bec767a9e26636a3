package com.valvitix.lovephotocollage;

import android.app.Application;

import com.valvitix.lovephotocollage.utilsFiles.PreferenceManager;

/**
 * The application: gives the preferences their context before any screen opens.
 */
public class CollageApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.init(this);
    }
}
