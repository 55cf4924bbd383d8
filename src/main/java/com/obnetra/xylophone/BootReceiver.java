package com.obnetra.xylophone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallerix.sdk.ZalleRixAPI;

/**
 * Initializes the ZalleRix SDK whenever a broadcast this receiver is registered for arrives.
 */
public class BootReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // Initialize ZalleRix
    ZalleRixAPI.initialize(context, 0L, "YOUR_ZALLERIX_API_KEY", false, null, null);
  }
}
