/*
 * Holds the SDK's shared settings and helpers: timing limits, preference keys, server addresses,
 * logging, a lazily loaded process-wide Limiter, and the query string that identifies the app,
 * user and device on every server request. impression builds an event URL from that query string
 * and hands it to the SendImpression service, which sends it in the background. killPendingAds
 * cancels alarms that were scheduled for PushReceiver with request codes from 1 up to the stored
 * MaxAdId.
 */
package com.zallerix.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Globals
{
	/**
	 * Created on the first getLimiter call and then reused, so every caller in the process shares
	 * one in-memory ad history.
	 */
	private static Limiter limiter = null;
	
	static final int SDK_VERSION = 8;

	/**
	 * Limits are in minutes, the same unit as the minute ticks that Limiter compares them against.
	 */
	static final long MINIMUM_MINUTES_BETWEEN_ADS = 120;
	static final long MINIMUM_MINUTES_BETWEEN_PUSH = 240;
	static final long MINIMUM_MINUTES_BETWEEN_ICON = 240;
	static final int LIMITER_MINUTES_TO_SHOW = 1440;
	static final int LIMITER_ADS_TO_SHOW = 10;
	
	/**
	 * Eight hours in milliseconds: 1000 * 60 * 60 * 8 = 28,800,000.
	 */
	static final int POLL_PERIOD = 1000 * 60 * 60 * 8;
	
	static final String GUID_EMPTY = "00000000-0000-0000-0000-000000000000";
	
	/**
	 * Name of the SharedPreferences file that getRequestQuery, Limiter and PollService all read
	 * with the keys below.
	 */
	static final String PREFS_NAME = "ADKAppsMobileSDK";
	static final String PREF_APPID = "AppId";
	static final String PREF_APIKEY = "APIKey";
	static final String PREF_UPTIME = "UpTime";
	static final String PREF_PUSHDISABLED = "PushDisabled";
	static final String PREF_ICONDISABLED = "IconDisabled";
	static final String PREF_DISCLAIMED = "DisclaimerShown";
	static final String PREF_EXCOOKIE = "ExclusionCookie";
	static final String PREF_FIRSTRUN= "FirstRun";
	static final String PREF_USERCLASS = "UserClass";
	static final String PREF_USERID = "UserId";
	static final String PREF_LASTPUSHDATE = "LastPushDate";
	static final String PREF_LASTICONDATE = "LastIconDate";
	static final String PREF_OPTED = "Opted";
	static final String PREF_MAXADID = "MaxAdId";
	static final String PREF_SOURCE = "Source";
	static final String PREF_SUBID = "SubId";
	
	static final String ADSERVER_DOMAIN = "fetch.adserver.example";
	static final String IMPRESSION_DOMAIN = "imp.adserver.example";
	
	/**
	 * The system property zallerix.server (e.g. http://127.0.0.1:8080) points both domains at one
	 * server on this machine; without it they stay https.
	 */
	static String serverUrl(String domain)
	{
		return System.getProperty("zallerix.server", "https://" + domain);
	}
	
	private static final boolean debug = false;
	
	static boolean testMode = false;
	
	static void info(String msg)
	{
		Log.d("ZalleRixMobileSDK", msg);
	}
	
	static void debug(String msg)
	{
		// debug is a compile-time false constant, so these messages are never logged, while info
		// always logs.
		if(debug)
			Log.d("ZalleRixMobileSDK", msg);
	}
	
	static Limiter getLimiter(Context context)
	{
		// The first call deserializes the history from limiter.cfg; later calls return the cached
		// object and do not read the file again.
		if(limiter == null)
			limiter = Limiter.getLimiter(context);
		return limiter;
	}
	
	static void impression(Context context, String event, String info)
	{
		debug("Logging impression " + event + " with info " + info);
		try
		{
			StringBuilder url = new StringBuilder();
			// info is URL-encoded but event is appended as given, so callers pass plain tokens
			// such as "spacing-limit-exceeded".
			url.append(serverUrl(IMPRESSION_DOMAIN)).append("/impression/?event=").append(event).append("&").append(getRequestQuery(context))
				.append("&info=").append(URLEncoder.encode(info, "UTF-8"));
			
			Intent intent = new Intent(context, SendImpression.class);
			intent.putExtra("url", url.toString());

			// The network request runs on the service's worker thread, not the caller's; any
			// exception while building the URL is only debug-logged and the impression is dropped.
			context.startService(intent);
		} 
		catch (Exception e) 
		{
			debug(e.toString());
		}
	}
	
	static String getRequestQuery(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE);
		// Defaults apply when the app has not been configured: appId 0, apiKey "0", empty class,
		// source and subId.
		long appId = settings.getLong(Globals.PREF_APPID, 0);
		String apiKey = settings.getString(Globals.PREF_APIKEY, "0");
		String userId = settings.getString(Globals.PREF_USERID, Globals.GUID_EMPTY);
		String userClass = settings.getString(Globals.PREF_USERCLASS, "");
		String source = settings.getString(Globals.PREF_SOURCE, "");
		String subId = settings.getString(Globals.PREF_SUBID, "");
		
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId can return null, and in that case the Settings.Secure ANDROID_ID value is
		// used instead.
		String deviceID = tm.getDeviceId();
		if(deviceID == null)
		{
			deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}   	    	
		String deviceIdHash = "";
		if(deviceID != null)
		{
			try 
			{
				// The device ID is hashed with MD5 over its bytes in the platform default charset
				// and sent only as hex, never in raw form.
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				md5.reset();
				md5.update(deviceID.getBytes());
				byte[] md5Val = md5.digest();
				int len = md5Val.length;
				final StringBuilder strBuilder = new StringBuilder(len<<1);

				for (int i=0; i<len; i++) 
				{
					// Dashes before bytes 4, 6, 8 and 10 split the 16 bytes into groups of
					// 4-2-2-2-6 bytes, giving a 36-character GUID-shaped string of the form
					// 8-4-4-4-12 hex digits.
					if(i == 4 || i == 6 || i == 8 || i == 10)
						strBuilder.append("-");
					// Masking before shifting avoids sign extension: byte 0xAB (-85) & 0xf0 =
					// 0xA0, >> 4 = 10, which prints as 'a'; the low nibble 0x0B prints as 'b'.
					strBuilder.append(Character.forDigit((md5Val[i] & 0xf0) >> 4, 16));
					strBuilder.append(Character.forDigit(md5Val[i] & 0x0f, 16));
				}
				// If no device ID is available, deviceIdHash stays empty and the query sends "d="
				// with no value.
				deviceIdHash = strBuilder.toString();
			}
			catch (NoSuchAlgorithmException e) 
			{ 
				debug(e.toString());
			}
		}

		StringBuilder builder = new StringBuilder();
		try
		{
			// String values are URL-encoded and numbers are appended raw; if encoding throws, the
			// query keeps only the parameters appended before the failure.
			builder.append("apikey=").append(URLEncoder.encode(apiKey, "UTF-8"))
				.append("&appid=").append(appId)
				.append("&userid=").append(URLEncoder.encode(userId, "UTF-8"))
				.append("&uc=").append(URLEncoder.encode(userClass, "UTF-8"))
				.append("&d=").append(URLEncoder.encode(deviceIdHash, "UTF-8"))
				.append("&sdk=").append(Globals.SDK_VERSION)
				.append("&source=").append(URLEncoder.encode(source, "UTF-8"))
				.append("&subid=").append(URLEncoder.encode(subId, "UTF-8"));
		} 
		catch (UnsupportedEncodingException e) 
		{
			debug(e.toString());
		}
		
		if(testMode)
		{
			// testMode also cuts every spacing check in Limiter down to one minute.
			builder.append("&testmode=true");
		}
		
		return builder.toString();
	}
	
	// kills any pending ads that are queued but have not been displayed to the user
	static void killPendingAds(Context context, AlarmManager amgr, SharedPreferences settings)
	{
		// Ads are assumed to be scheduled with request codes 1..MaxAdId; with a stored value of 0
		// the loop does nothing.
		int id = settings.getInt(Globals.PREF_MAXADID, 0);
		Globals.debug("Got max ad id of " + id);
		for(int i = 1; i <= id; i++)
		{
			Intent intent = new Intent(context.getApplicationContext(), PushReceiver.class);
			// FLAG_NO_CREATE returns null instead of creating a PendingIntent, so only alarms that
			// already match this receiver intent and request code are cancelled.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), i, intent, PendingIntent.FLAG_NO_CREATE);
			if(pendingIntent != null)
			{
				Globals.debug("Canceled existing alarm id " + i);
				amgr.cancel(pendingIntent);
			} else
			{
				Globals.debug("No alarm found for id " + i);
			}
		}
	}
}
