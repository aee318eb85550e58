/*
 * Android activity that creates a GdprManager in onCreate and starts it. proceed launches
 * AndroidLauncher and closes this activity. askUserToPay shows a dialog that cannot be cancelled,
 * whose buttons restore a premium purchase or reset consent and reload the form.
 */
package com.lorriro.supercirclejump.android.gdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.lorriro.supercirclejump.R;
import com.lorriro.supercirclejump.android.AndroidLauncher;

import app.gdpr.GdprManager;

/** The consent screen: GdprManager decides, then the game starts or the user is asked to pay. */
public class GdprActivity extends Activity {

	public GdprManager gdprManager;
	public AlertDialog payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The resetStatus extra is passed on, false when the intent lacks it.
		gdprManager = new GdprManager(this, getIntent().getBooleanExtra("resetStatus", false));
		gdprManager.start();
	}

	public void proceed() {
		// payDialog is null until askUserToPay has run, so the check skips the dismiss when no
		// offer was shown.
		if (payDialog != null) {
			payDialog.dismiss();
		}
		startActivity(new Intent(this, AndroidLauncher.class));
		finish();
	}

	/** Offers buying premium, or the consent form again; the offer stays until one of them ends it. */
	public void askUserToPay() {
		payDialog = new AlertDialog.Builder(this)
				.setMessage(R.string.gdpr_pay_message)
				.setPositiveButton(R.string.gdpr_pay_button, (dialog, which) -> {
					gdprManager.restorePremiumPurchase();
					// A button click closes an AlertDialog, so the offer is shown afresh after the
					// restore attempt, and payDialog then refers to the new dialog.
					askUserToPay();
				})
				.setNegativeButton(R.string.gdpr_consent_button, (dialog, which) -> {
					gdprManager.resetConsent();
					gdprManager.loadForm();
				})
				.setCancelable(false)
				.show();
	}
}
