package com.brabelor.code.privacypolicy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows the privacy policy page with an Accept button; the dialog cannot be cancelled, so the
 * app goes on only through onAcceptClicked.
 */
public class PrivacyPolicyDialog {
	/**
	 * Set from the version JSON's PrivacyUrl; empty means there is no policy to show.
	 */
	public static String PRIVACY_URL = "";
	private final Context mContext;
	private final Activity mActivity;
	private final OnAcceptClick onAcceptClick;
	private Dialog dialog;

	public PrivacyPolicyDialog(Context context, Activity activity, OnAcceptClick onAcceptClick) {
		this.mContext = context;
		this.mActivity = activity;
		this.onAcceptClick = onAcceptClick;
	}

	public void showPrivacyPolicyDialog(String strUrl) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		WebView webView = new WebView(mContext);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(strUrl);
		// Height 0 with weight 1 gives the page all the space the button leaves.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button btnAccept = new Button(mContext);
		btnAccept.setText("Accept");
		btnAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button does not close the dialog; the listener has to call
				// hidePrivayPolicyDialog.
				onAcceptClick.onAcceptClicked();
			}
		});
		layout.addView(btnAccept);
		dialog = new Dialog(mActivity);
		dialog.setTitle("Privacy Policy");
		dialog.setContentView(layout);
		// Back and outside taps do not close it, so it stays until hidePrivayPolicyDialog is
		// called.
		dialog.setCancelable(false);
		dialog.show();
	}

	public void hidePrivayPolicyDialog() {
		// Does nothing when the dialog was never shown or is already dismissed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
