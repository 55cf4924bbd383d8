/*
 * Android launcher that shows a loading dialog, sets up the two ad SDKs and then starts the shared
 * game. The activity passes itself as the game's DialogListener. Through it the game can close the
 * dialog when create() finishes, open the Facebook page, open the store listing, or show an
 * AppBrain interstitial.
 */
package com.obnetra.xylophone;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.appbrain.AppBrain;
import com.zallerix.sdk.ZalleRixAPI;
import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.List;

public class XylophoneAndroid extends AndroidApplication implements Xylophone.DialogListener {

	ProgressDialog pd;
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
    	// The last argument makes the dialog indeterminate. It stays open until the game calls
    	// dismissPd().
    	pd = ProgressDialog.show(this, getString(R.string.loading1), getString(R.string.loading2), true);

    	// ZalleRix is set up before its opt-out dialog is requested further down.
    	ZalleRixAPI.initialize(this, 0L, "YOUR_ZALLERIX_API_KEY", false, null,null);
    	AppBrain.init(this);
    	ZalleRixAPI.userOptOutDialog(this, getString(R.string.app_name)); 
		// pd is assigned before this call, so dismissPd() has a dialog to close when the game's
		// create() runs.
		initialize(new Xylophone(XylophoneAndroid.this));

	}
	@Override
	public void dismissPd() {
		pd.dismiss();
	}
	
	@Override
	public void showWall(){
		AppBrain.getAds().showInterstitial(XylophoneAndroid.this);
	}
	
	@Override
	public void like(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("fb://page/000000000000000"));
		final PackageManager packageManager = getPackageManager();
		final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// Fall back to the web page when no app handles the fb:// link
		if (list.size() == 0)
			intent.setData(Uri.parse("https://www.facebook.com/pages/Example-Page/000000000000000?ref=hl"));

		// The intent holds either the app link or the web fallback.
		startActivity(intent);
	}
	
	@Override
	public void rate(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
    	// Uses the Play Store web address, which either a browser or the store app can open.
    	intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.xylophone"));
		startActivity(intent);
	}
}
