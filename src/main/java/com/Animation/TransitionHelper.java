package com.Animation;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the shared elements of a scene transition from the system bar backgrounds, so that the
 * bars stay in place instead of fading with the content.
 */
public class TransitionHelper {

    /**
     * The status bar (when asked for) and navigation bar backgrounds with their transition names.
     * A bar this window does not draw is left out.
     */
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar) {
        View decor = activity.getWindow().getDecorView();
        List<Pair<View, String>> participants = new ArrayList<>();
        if (includeStatusBar) {
            addIfPresent(decor.findViewById(android.R.id.statusBarBackground), participants);
        }
        addIfPresent(decor.findViewById(android.R.id.navigationBarBackground), participants);
        return participants.toArray(new Pair[participants.size()]);
    }

    private static void addIfPresent(View view, List<Pair<View, String>> participants) {
        if (view != null) {
            participants.add(new Pair<>(view, ViewCompat.getTransitionName(view)));
        }
    }
}
