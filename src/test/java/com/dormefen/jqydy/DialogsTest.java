/*
 * Drives the dialog bindings that the Unity side calls and checks both what the user sees and what
 * is sent back to Unity, which the app logs under the tag "Unity" with a "__dispatcher" prefix.
 * Each test starts the game activity before calling a binding, and ShadowDialog.getLatestDialog
 * picks the dialog just opened.
 */
package com.dormefen.jqydy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dormefen.AlertDialogBindings;
import com.dormefen.HtmlDialogBindings;
import com.dormefen.nativeJNI.HtmlDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Clicks one button of the newest dialog and then drains the main looper, so anything the
     * click handler posted has run before the caller asserts.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void htmlDialogShowsTheHtml() {
        Game.start();
        HtmlDialogBindings.showHtmlDialog("<p>Hi</p>");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HtmlDialog);
        assertTrue(dialog.isShowing());
        // The WebView is the first child of the dialog's content frame because HtmlDialog sets it
        // as the whole content view.
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric keeps the arguments of the last loadDataWithBaseURL call, so the HTML can be
        // compared unchanged.
        assertEquals("<p>Hi</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void alertDialogReportsTheClickedButtonAndTheDismissal() {
        Game.start();
        // The cancel text goes to the positive button, and the two other texts go to negative then
        // neutral, as the next asserts show; the 2 matches the length of the array.
        AlertDialogBindings.open("Title", "Text", "Close", new String[] {"Yes", "No"}, 2, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        // Clicking "Yes" must dispatch two messages in order: the click, with the button text
        // after a "|", then the dismissal.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("__dispatcher.dispatch(alertButtonClicked|Yes)", "__dispatcher.dispatch(alertPopupDismissed)"),
                Game.logged("Unity", "__dispatcher"));

        // Drops the first dialog's log lines, so the next assert sees only what the second dialog
        // sends.
        ShadowLog.clear();
        // The flag is cleared by hand here; the last assert shows that opening and closing this
        // dialog sets it back to true.
        AlertDialogBindings.sendMessage = false;
        AlertDialogBindings.open("Title", "Text", "Close", new String[0], 0, 0);
        // With no other buttons, the positive click sends only the dismissal and no
        // alertButtonClicked message.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("__dispatcher.dispatch(alertPopupDismissed)"), Game.logged("Unity", "__dispatcher"));
        assertTrue(AlertDialogBindings.sendMessage);
    }

    @Test
    public void singleButtonDialogSendsNothingAndReappliesImmersiveFlags() {
        BasketballStarsActivity activity = Game.start();
        AlertDialogBindings.OpenSingleButtonAlertDialogMessage("Title", "Text", "OK");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The single-button variant shows only the positive button; the other two exist but are
        // hidden with GONE.
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());

        // Flags are cleared before the click, so 0x1F06 afterwards shows the click handler set
        // them again.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0x1F06, activity.getWindow().getDecorView().getSystemUiVisibility());
        // This variant dispatches nothing at all, neither a click nor a dismissal.
        assertEquals(Collections.emptyList(), Game.logged("Unity", "__dispatcher"));
    }
}
