package com.peldavel.ui;

import android.webkit.WebView;

import com.peldavel.R;
import com.peldavel.Run;
import com.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The information screen's help page for the current event. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Test
    public void helpPageOfTheEventLoadsOverHttps() throws Exception {
        Run.server();
        Constants.MASTER_EVENT_ID = "3";
        Constants.COLOR_CODE = "#9F1127";
        InformationActivity screen = Robolectric.buildActivity(InformationActivity.class).setup().get();
        assertEquals("https://eventapp.example/dev/html//help.php?id=3",
                shadowOf((WebView) screen.findViewById(R.id.wvInfo)).getLastLoadedUrl());
    }
}
