/*
 * Receives alarm broadcasts that carry a Parcelable Ad under "ad" and passes it to AdHandler.
 * Failures are reported as impressions.
 */
package com.zallerix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		try
		{
			if(intent != null)
			{
				// killPendingAds cancels alarms by matching this receiver class and the request
				// code, regardless of the extras they carry.
				Ad ad = intent.getParcelableExtra("ad");
				if(ad != null)
				{
					Globals.debug("PushReceiver activated for ad " + ad.title);
					AdHandler.handle(context, ad);
				} else
				{
					Globals.debug("PushReceiver activated but ad is null");
				}
			} else
			{
				Globals.impression(context, "error", "null intent in PushReceiver");
			}
		} catch(Exception e)
		{
			Globals.impression(context, "pushreceiver_error", e.getMessage());
		}
	}

}
