/*
 * Enforces how often ads may be shown, and keeps its history across restarts by serializing itself
 * to the private file limiter.cfg. shouldShowAd applies three checks in order: a general gap since
 * the later of the last push and icon dates in preferences, a longer gap for the requested ad
 * type, and a cap of 10 approvals within the last 1440 minutes. Each refusal reports an
 * impression, and only an approval adds the current minute to the history and saves it. Callers
 * get the shared instance through Globals.getLimiter.
 */
package com.zallerix.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

class Limiter implements Serializable
{
	/**
	 * Fixed so that an existing limiter.cfg still deserializes; a changed value makes loading
	 * fail, and getLimiter then starts with an empty history.
	 */
	private static final long serialVersionUID = -1490312576532592361L;

	/**
	 * Entries are appended in time order, so the oldest is at index 0; the pruning in shouldShowAd
	 * relies on this order.
	 */
	ArrayList<Long> ads; //stores minute ticks of ad displays

	public Limiter()
	{
		ads = new ArrayList<Long>(Globals.LIMITER_ADS_TO_SHOW);
	}
	
	@SuppressWarnings("rawtypes")
	static Limiter getLimiter(Context context)
	{
		Globals.debug("initializing limiter from file");
		Limiter l = null;
		try(FileInputStream fis = context.openFileInput("limiter.cfg");
			ObjectInputStream ois = new ObjectInputStream(fis))
		{
			// Any failure, including a corrupt file or a class mismatch, falls through to a new
			// empty Limiter, which resets the rolling window.
			l = (Limiter)ois.readObject();
			Globals.debug("loaded file with size=" + l.ads.size());
		} catch(FileNotFoundException e)
		{
			l = new Limiter();
		} catch(Exception e)
		{
			Globals.debug(e.toString());
			l = new Limiter();
		}
		return l;
	}

	//determines if the app is within its permitted ad display limit
	boolean shouldShowAd(Context context, int type)
	{
		// Minutes since the epoch, the same unit as the stored push and icon dates and the entries
		// in ads.
		long curDate = (new Date().getTime()) / (60 * 1000);
		boolean cont = true;
		
		// check to make sure our 120 minute threshold has passed between displaying ads
		SharedPreferences settings = context.getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE);
		long lastPush = settings.getLong(Globals.PREF_LASTPUSHDATE, -1);
		long lastIcon = settings.getLong(Globals.PREF_LASTICONDATE, -1);
		long lastAd;
		// This picks the later of the two dates, where -1 means never shown. For example,
		// lastPush=-1 and lastIcon=500 gives 500; if both are -1, lastAd is -1 and the general
		// spacing check is skipped.
		if(lastPush >= 0 && lastPush > lastIcon)
		{
			lastAd = lastPush;
		} else if(lastIcon >= 0)
		{
			lastAd = lastIcon;
		} else
		{
			lastAd = lastPush;
		}

		Globals.debug("lastPush: " + lastPush + ", lastIcon: " + lastIcon + ", lastAd: " + lastAd);

		if(lastAd >= 0)
		{
			// Example: lastAd=1000 and now=1100 gives 100 < 120, so the ad is refused.
			if(curDate - lastAd < (Globals.testMode ? 1 : Globals.MINIMUM_MINUTES_BETWEEN_ADS))
				cont = false;
		}
		if(!cont)
		{
			Globals.impression(context, "spacing-limit-exceeded", "");
			Globals.debug("general ad spacing limit exceeded, skipping ad");
			return false;
		}
		
		// check to make sure our 240 minute threshold has passed between display of a particular type of ad
		switch(type)
		{
		// Type 1 is push and type 2 is icon; any other value skips the per-type check.
		case 1: // push ad
			if(lastPush >= 0)
			{
				if(curDate - lastPush < (Globals.testMode ? 1 : Globals.MINIMUM_MINUTES_BETWEEN_PUSH))
					cont = false;
			}
			break;
		case 2: // icon ad
			if(lastIcon >= 0)
			{
				if(curDate - lastIcon < (Globals.testMode ? 1 : Globals.MINIMUM_MINUTES_BETWEEN_ICON))
					cont = false;
			}
			break;
		}
		if(!cont)
		{
			Globals.impression(context, "spacing-limit-exceeded", String.valueOf(type));
			Globals.debug("ad spacing limit exceeded for this ad type, skipping ad");
			return false;
		}
		
		//pop off ad displays older than LIMITER_MINUTES_TO_SHOW
		int pops = 0;
		long minDate = curDate - Globals.LIMITER_MINUTES_TO_SHOW;
		// Because the list is in ascending order, every stale entry is at the front, so removing
		// index 0 pops times removes exactly those entries. Example: now=3000 gives minDate=1560,
		// and [1500,1550,2000] becomes [2000].
		for(int i = 0; i < ads.size(); i++)
		{
			if(ads.get(i) < minDate)
				pops++;
		}
		for(int i = 0; i < pops; i++)
		{
			ads.remove(0);
		}
		
		// A refusal here is not saved, so the pruning stays in memory until the next approval
		// writes the file.
		if(ads.size() >= Globals.LIMITER_ADS_TO_SHOW)
		{
			Globals.impression(context, "rate-limit-exceeded", "");
			Globals.debug("ad rate limit exceeded, skipping ad");
			return false;
		}
		
		ads.add(curDate);
		save(context);
		return true;
	}
	
	private void save(Context context)
	{
		Globals.debug("saving limiter to file");
		try(FileOutputStream fos = context.openFileOutput("limiter.cfg", Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos))
		{
			// Failures are only logged, so the in-memory history can be ahead of what is stored on
			// disk.
			oos.writeObject(this);
		} catch(Exception e)
		{
			Globals.debug(e.toString());
		}
	}
}
