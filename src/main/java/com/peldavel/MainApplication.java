package com.peldavel;

import android.support.multidex.MultiDexApplication;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate(){
        super.onCreate();
    }
}
