/*
 * Sends one impression URL, taken from the "url" extra, on the service's worker thread. It reads
 * and discards the response. If sending fails, it puts the same intent back on the queue with a
 * higher retry count.
 */
package com.zallerix.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class SendImpression extends IntentService
{

	public SendImpression()
	{
		super("SendImpression");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		String urlstr = intent.getExtras().getString("url");
		Globals.debug("firing impression " + urlstr);
		try
		{
			URL url = new URL(urlstr);
			URLConnection conn = url.openConnection();
			try(BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream())))
			{
				// The body is read to the end so the request completes, and then discarded.
				while(in.read() != -1) {}
			}
		} catch(MalformedURLException e)
		{
			// A malformed URL is not retried.
			Globals.debug(e.toString());
		} catch(Exception e)
		{
			Globals.debug(e.toString());
			
			// if impression service fails, attempt to resend impression up to 10 times and sleep between retries
			int retry = intent.getExtras().getInt("retry");
			if(retry < 10)
			{
				intent.putExtra("retry", retry + 1);
				// The 5-second sleep blocks the worker thread before the intent is queued again.
				SystemClock.sleep(5000);
				this.startService(intent);
			}
		}
	}

}
