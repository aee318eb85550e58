/*
 * Receives an install-referrer broadcast and parses its referrer extra as ampersand-separated
 * key=value pairs. It grants a gift when utm_source is scribbleracergift and utm_medium equals an
 * MD5 hash tied to this device. The grant is written to the SETTINGS shared preferences together
 * with the current game version.
 */
package com.lorriro.supercirclejump.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import app.core.Game;

public class CampaignTrackingReceiver extends BroadcastReceiver {
	/**
	 * Set at the start of onReceive; hashWithDeviceId reads it, so the hash cannot be computed
	 * before a broadcast arrives.
	 */
	public Context context;
	
	// MD5 of the text followed by the device's ANDROID_ID, as lowercase hex
	public final String hashWithDeviceId(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		StringBuffer hexString = new StringBuffer();
		text += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(text.getBytes("UTF-8"));
        byte[] messageDigest = md.digest();

        for (int i=0;i<messageDigest.length;i++) {
        	// Bytes below 0x10 get a leading zero so each byte is always two hex digits, e.g. 0x0a
        	// becomes "0a" rather than "a", giving 32 characters in all.
        	if((0xFF & messageDigest[i]) < 0x10) {
        		hexString.append("0" + Integer.toHexString((0xFF & messageDigest[i])));
        	} else {
        		hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
        	}
        }
        return hexString.toString();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		
		String referrer = intent.getStringExtra("referrer");
		Map<String, String> results = new HashMap<String, String>();
		if (referrer != null && referrer.length() > 0) {
			String[] fragments = referrer.split("&");

			for (String f : fragments) {
				// Pairs without '=' or with an empty value split into fewer than two parts and are
				// skipped; a later duplicate key overwrites an earlier one.
				String[] split = f.split("=");
				if (split.length < 2) {
					continue;
				}
				results.put(split[0], split[1]);

				// This check runs after each pair, so once both keys are present it repeats for
				// every later fragment; writing the prefs again stores the same values.
				if (results.get("utm_source") != null && results.get("utm_medium") != null) {
					try {
						if (results.get("utm_source").equals("scribbleracergift")
								&& results.get("utm_medium").equals(hashWithDeviceId("market://details?id=com.example.supercirclejump")) ) {
	
							SharedPreferences prefs = this.context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putInt(Game.versionKey, Game.currentVersion);
							editor.putInt("scribbleracergift", 1);
							// commit writes synchronously, so the values are stored before
							// onReceive returns.
							editor.commit();
						}
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
