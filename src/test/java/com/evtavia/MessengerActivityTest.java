/*
 * Checks that MessengerActivity, opened for the guest stored for event "3", loads its WebView with
 * the chat page whose id query is the stored user's id, 7. The WebView's shadow records the last
 * URL it was given without fetching it.
 */
package com.evtavia;

import android.content.Intent;
import android.webkit.WebView;

import com.News.News_ListTest;
import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat page of the stored user. */
@RunWith(RobolectricTestRunner.class)
public class MessengerActivityTest {

    @Test
    public void loadsChatPageOfStoredUser() throws Exception {
        News_ListTest.guest(Run.server(), "3");
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class, new Intent()).setup().get();
        WebView page = (WebView) chat.findViewById(R.id.wv_messenger);
        assertEquals("http://app-host.example/app/chat/index.php?id=7", shadowOf(page).getLastLoadedUrl());
    }
}
