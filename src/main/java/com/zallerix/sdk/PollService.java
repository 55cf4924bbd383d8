/*
 * Runs one ad fetch on a background worker thread each time it is started. It builds the fetch URL
 * from the shared request query plus the minutes since the last push and icon ads, the uptime, and
 * which ad types are enabled, and sends any stored exclusion cookie. It parses the JSON response
 * and saves a new exclusion cookie if the server sets one. It then wraps the response in Ads and
 * passes it to AdHandler. On any failure it reports an impression, waits 5 seconds and calls
 * itself again, up to three retries.
 */
package com.zallerix.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class PollService extends IntentService 
{
	/**
	 * The same cookie name is sent in the request and matched in the response headers.
	 */
	private static final String exCookieName = "ad_exclusions";
	
	public PollService() 
	{
		super("PollThread");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) 
	{
		handleIntent(intent, 0);
	}
	
	private void handleIntent(Intent intent, int retry)
	{
		//check last time push/icon ad has been displayed
		SharedPreferences settings = getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE);
		long lastPushDate = settings.getLong(Globals.PREF_LASTPUSHDATE, -1);
		long lastIconDate = settings.getLong(Globals.PREF_LASTICONDATE, -1);
		long curDate = (new Date().getTime()) / (60 * 1000);
		// If UpTime is not stored it defaults to now, so ut becomes 0.
		long upTime = settings.getLong(Globals.PREF_UPTIME, curDate);
		long ut = (curDate - upTime);
		// -1 means never shown and becomes an empty "lsp=" parameter. Example: lastPushDate=1000
		// and now=1300 gives lsp=300.
		long lsp = (lastPushDate > -1 ? curDate - lastPushDate : -1);
		long lsi = (lastIconDate > -1 ? curDate - lastIconDate : -1);
		
		boolean pushDisabled = settings.getBoolean(Globals.PREF_PUSHDISABLED, false);
		boolean iconDisabled = settings.getBoolean(Globals.PREF_ICONDISABLED, false);
		
		Globals.debug("push ads are " + (pushDisabled ? "disabled" : "enabled"));
		Globals.debug("icon ads are " + (iconDisabled ? "disabled" : "enabled"));
		
		String exCookie = settings.getString(Globals.PREF_EXCOOKIE, null);
		
		// Formatted in the device's local time zone, with no offset in the string.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String dt = sdf.format(new Date());
	
		try
		{
			StringBuilder url = new StringBuilder();
			url.append(Globals.serverUrl(Globals.ADSERVER_DOMAIN)).append("/ad/fetch?").append(Globals.getRequestQuery(getApplicationContext()))
			.append("&lsp=").append(lsp > -1 ? lsp : "").append("&lsi=").append(lsi > -1 ? lsi : "").append("&ut=").append(ut)
			.append("&ad_p=").append(pushDisabled ? 0 : 1).append("&ad_i=").append(iconDisabled ? 0 : 1)
			.append("&dt=").append(dt);
			
			URL fetchUrl = new URL(url.toString());
			Globals.debug(fetchUrl.toString());
			HttpURLConnection conn = (HttpURLConnection)fetchUrl.openConnection();
			conn.setUseCaches(false);
			// The cookie header is sent only when a non-empty value has been stored.
			if(exCookie != null && !exCookie.equals(""))
			{
				Globals.debug("Setting request cookie to " + exCookie);
				conn.setRequestProperty("Cookie", exCookieName + "=" + exCookie);
			}
			conn.connect();
			
			// HttpURLConnection throws here for error status codes, which sends control to the
			// retry path.
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			StringBuilder rb = new StringBuilder();
			while((line = in.readLine()) != null)
			{
				rb.append(line).append("\n");
			}
			in.close();
			JSONObject finalResult = new JSONObject(rb.toString());
			
			// sets exclusion cookie and stores it in preferences for future calls to PollService
			int h = 1;
			while(true)
			{
				// Index 0 holds the status line, which has a null key, so the scan starts at 1 and
				// ends at the first null key; after h++ the header just read is at h - 1.
				String key = conn.getHeaderFieldKey(h++);
				if(key == null)
					break;
				if(key.equalsIgnoreCase("Set-Cookie")) // header names are case-insensitive
				{
					String hval = conn.getHeaderField(h - 1);
					// Only the name=value part before the first ';' is kept. Example:
					// "ad_exclusions=abc; Path=/" gives name ad_exclusions and value abc.
					hval = hval.split(";", 2)[0];
					String cname = hval.substring(0, hval.indexOf("="));						
					String cval = hval.substring(hval.indexOf("=") + 1, hval.length());
					if(cname.equals(exCookieName))
					{
						SharedPreferences.Editor ed = settings.edit();
						ed.putString(Globals.PREF_EXCOOKIE, cval);
						ed.commit();
						Globals.debug("Received response cookie of " + cval);
						break;
					}
				}
			}
			
			// The cookie is already stored by this point, so if Ads or AdHandler throws, the catch
			// still retries the whole fetch.
			Ads ads = new Ads(finalResult);
			AdHandler.handle(getApplicationContext(), ads);
		} catch(Exception e)
		{
			Globals.impression(getApplicationContext(), "json-request-failed", e.getMessage());
			Globals.debug(e.toString());
			// Retries 0 to 2 allow up to four attempts. Each one is a nested call that sleeps on
			// the service's single worker thread, so other queued intents wait until it finishes.
			if(retry < 3) // retry json request with a fixed delay between requests
			{
				Globals.debug("retrying failed fetch in 5 seconds...");
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e1) {
					Globals.debug(e1.toString());
				}
				handleIntent(intent, retry + 1);
			} else
			{
				Globals.debug("too many failures, bailing until next scheduled fetch");
			}
		}
	}
}
