/*
 * Shows native alert dialogs on Unity's behalf and reports the user's choice back through
 * UnitySendMessage to the "__dispatcher" object. open builds a dialog with several buttons on the
 * UI thread, keeps it in the shared mAlertDialog field and sends every press to onButtonClick,
 * which reports the pressed button's label and then forgets the dialog.
 * OpenSingleButtonAlertDialogMessage shows its own one-button dialog, whose dismissal only
 * reapplies immersive mode. Both copy the system UI visibility onto the dialog after showing it.
 */
package com.dormefen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;

import com.unity3d.player.UnityPlayer;
import com.dormefen.jqydy.BasketballStarsActivity;

public class AlertDialogBindings
{
	/**
	 * When false, the next button press goes unreported and the flag turns back to true, so one
	 * clear suppresses exactly one report.
	 */
	public static boolean sendMessage = true;
	/**
	 * Only one dialog from open is tracked: a second call overwrites this reference.
	 */
	protected static AlertDialog mAlertDialog = null;

	/**
	 * The index is the dialog's button constant, which getButton turns back into the button so
	 * that its label can be read.
	 */
	protected static void onButtonClick( int nPressedButtonIndex, int _pauseUnity )
	{	
		if(sendMessage) {
			// Unity receives the text "alertButtonClicked|" followed by the button's label.
			UnityPlayer.UnitySendMessage("__dispatcher", "dispatch", "alertButtonClicked|" + mAlertDialog.getButton(nPressedButtonIndex).getText());
		}
		else {
			sendMessage = true;
		}		
		mAlertDialog = null;
	}

	public static void open(final String _title, final String _message, final String _closeButtonText, final String[] _buttonNames, final int _buttonNumber, final int _pauseUnity ) 
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override 
			public void run() 
			{
				final android.content.DialogInterface.OnClickListener dListener = new android.content.DialogInterface.OnClickListener() 
				{
					public void onClick(android.content.DialogInterface dialog, int nPressedButtonIndex) 
					{
						onButtonClick( nPressedButtonIndex, _pauseUnity );
					}
				};

				final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener(){
					@Override
					public void onDismiss(DialogInterface dialog) {
						// A button press also dismisses the dialog, so Unity gets the click report
						// and then this message; closing with back sends only this one.
						UnityPlayer.UnitySendMessage("__dispatcher", "dispatch", "alertPopupDismissed");
					}
				};

				Activity activity = UnityPlayer.currentActivity;
				Resources resources = activity.getResources();
				// The style is looked up by name and is 0 when the package has no such style.
				final int Material_Dialog_Alert = resources.getIdentifier("Material_Dialog_Alert", "style", activity.getPackageName() );

				// Only API levels above KITKAT use the themed builder.
				if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
					mAlertDialog = new AlertDialog.Builder(activity,Material_Dialog_Alert).create();
				} else {
					mAlertDialog = new AlertDialog.Builder(activity).create();
				}

				if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
					mAlertDialog = new AlertDialog.Builder(activity,Material_Dialog_Alert).create();
				} else {
					mAlertDialog = new AlertDialog.Builder(activity).create();
				}

				mAlertDialog.setTitle( _title );
				mAlertDialog.setMessage( _message );

				mAlertDialog.setOnDismissListener(onDismissListener);

				mAlertDialog.setButton( AlertDialog.BUTTON_POSITIVE, _closeButtonText, dListener );

				for( int i = 0; i < _buttonNumber; ++i )
				{
					// BUTTON_POSITIVE is -1, so i = 0 gives -2 (BUTTON_NEGATIVE) and i = 1 gives
					// -3 (BUTTON_NEUTRAL); _buttonNames needs at least _buttonNumber entries.
					mAlertDialog.setButton( AlertDialog.BUTTON_POSITIVE - i - 1, _buttonNames[i], dListener );
				}

				mAlertDialog.show();
				// This runs after show, so the dialog's window already exists.
				BasketballStarsActivity.CopySystemUIVisibility(mAlertDialog);
			}
		});
	}

	public static void OpenSingleButtonAlertDialogMessage(final String _title, final String _message, final String _closeButtonText) 
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{
			@Override 
			public void run() 
			{
				final android.content.DialogInterface.OnClickListener dListenerPositiveLast = new android.content.DialogInterface.OnClickListener() 
				{
					public void onClick(android.content.DialogInterface dialog, int nPressedButtonIndex) 
					{
						dialog.dismiss();
					}
				};

				final DialogInterface.OnDismissListener onDismissListener =
						new DialogInterface.OnDismissListener(){
							@Override
							public void onDismiss(DialogInterface dialog) {
								// Dismissing the dialog hides the system bars again.
								GameActivity.SetImmersiveModeFlag();
							}
						};

						// This local dialog hides the static field, so onButtonClick and
						// sendMessage have no part in it.
						final AlertDialog mAlertDialog = new AlertDialog.Builder(UnityPlayer.currentActivity).create();

						mAlertDialog.setTitle( _title );
						mAlertDialog.setMessage( _message );

						mAlertDialog.setOnDismissListener(onDismissListener);

						mAlertDialog.setButton( AlertDialog.BUTTON_POSITIVE, _closeButtonText, dListenerPositiveLast );
						mAlertDialog.show();
						BasketballStarsActivity.CopySystemUIVisibility(mAlertDialog);
			}
		});
	}
}
