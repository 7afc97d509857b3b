/*
 * Shows an HtmlDialog with the given markup on the UI thread, wires it to one shared listener
 * whose callbacks do nothing, and copies the system UI visibility onto it.
 */
package com.dormefen;

import com.unity3d.player.UnityPlayer;
import com.dormefen.jqydy.BasketballStarsActivity;
import com.dormefen.nativeJNI.HtmlDialog;

public class HtmlDialogBindings
{
	public static void showHtmlDialog(final String htmlContent)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HtmlDialog htmlDialog = new HtmlDialog(UnityPlayer.currentActivity, htmlContent, 0, DialogListener.getInstance());
				htmlDialog.show();
				BasketballStarsActivity.CopySystemUIVisibility(htmlDialog);
			}
		});
	}

	public static class DialogListener implements HtmlDialog.HtmlDialogListener
	{
		static DialogListener instance;

		private DialogListener() {}

		/**
		 * The instance is created on first request and reused for every dialog after that.
		 */
		public static DialogListener getInstance()
		{
			if (instance == null)
			{
				instance = new DialogListener();
			}

			return instance;
		}

		@Override
		public void onComplete() { }

		@Override
		public void onError() { }

		@Override
		public void onCancel() { }
	}
}
