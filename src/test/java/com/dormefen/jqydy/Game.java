/*
 * Shared test helpers: both start methods build BasketballStarsActivity through Robolectric's full
 * setup, and logged filters ShadowLog so tests can assert on what the app and the stubs log.
 */
package com.dormefen.jqydy;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game activity as Android does and reads what the app logged. */
final class Game {

    /**
     * setup runs create, start, postCreate, resume and visible, so the activity is resumed on
     * return; a null intent is accepted.
     */
    static ActivityController<BasketballStarsActivity> start(Intent intent) {
        return Robolectric.buildActivity(BasketballStarsActivity.class, intent).setup();
    }

    static BasketballStarsActivity start() {
        return start(null).get();
    }

    /** The messages logged under the tag whose text starts with the prefix, in order. */
    static List<String> logged(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // An empty prefix matches every message under the tag, and the original log order is
            // kept.
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
