/*
 * Builds a Dialog whose whole content is one WebView made from an HTML string, and passes every
 * outcome to the one listener given to the constructor.
 */
package com.dormefen.nativeJNI;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an HTML text in a WebView and reports to its listener when the page has loaded, when
 * loading fails and when the dialog is cancelled.
 */
public class HtmlDialog extends Dialog
{
	public interface HtmlDialogListener
	{
		void onComplete();

		void onError();

		void onCancel();
	}

	public HtmlDialog(Context context, String htmlContent, int theme, final HtmlDialogListener listener)
	{
		super(context, theme);

		WebView webView = new WebView(context);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The listener is used without a null check, so a null listener throws on the
				// first callback.
				listener.onComplete();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// This is the older onReceivedError overload, which newer Android versions call
				// only for errors on the main page.
				listener.onError();
			}
		});
		// With a null base URL the page loads as about:blank, so relative links and resources in
		// the HTML resolve against no site.
		webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
		setContentView(webView);

		// Only a cancel, such as the back key, reaches onCancel; a plain dismiss() does not.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onCancel();
			}
		});
	}
}
