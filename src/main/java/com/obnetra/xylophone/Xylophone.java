/*
 * The libGDX game shared by the desktop and Android launchers. create() loads assets and settings,
 * tells the host to close its loading dialog, and moves a launch counter forward by one step. The
 * counter is kept as Settings flags. Once the counter reaches its last step, the game shows
 * LikeRate a single time and marks it dismissed. Every other start goes to MainScreen.
 */
package com.obnetra.xylophone;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

public class Xylophone extends Game implements ApplicationListener {

	public interface DialogListener {
		public void dismissPd();
		public void rate();
		public void like();
		public void showWall();
	}
	DialogListener callback;
	public Xylophone(DialogListener callback){
		this.callback = callback;
	}
	
	boolean firstTimeCreate = true;
	
	@Override
	public void create () {
		
		Assets.load();
		Settings.load();
		
		// The desktop launcher passes null, so there is no dialog to close there.
		if(callback!=null)
			callback.dismissPd();
		
		// The checks run from the highest flag down, so each create sets at most one new flag.
		// Launch 1 sets secondLaunch. Launch 2 sets thirdLaunch. Launch 3 sets fourthLaunch and
		// then shows LikeRate. If the checks ran in ascending order, the first launch would set
		// all three.
		if(!Settings.dismissed){
			if(Settings.thirdLaunch&&!Settings.fourthLaunch)
				Settings.setfourthLaunch(!Settings.fourthLaunch);
			if(Settings.secondLaunch&&!Settings.thirdLaunch)
				Settings.setthirdLaunch(!Settings.thirdLaunch);
			if(!Settings.secondLaunch)
				Settings.setsecondLaunch(!Settings.secondLaunch);

			if(Settings.fourthLaunch){
				this.setScreen(new LikeRate(this, callback));
				// Once dismissed is set, later launches skip the counting and always open
				// MainScreen.
				Settings.setdismissed(!Settings.dismissed);

			}else
				this.setScreen(new MainScreen(this, callback));
			
			
		}else
			this.setScreen(new MainScreen(this, callback));
		
	}

	@Override
	public void dispose () {
		screen.dispose();
	}
	
	@Override
	public void render() {
		super.render();
	}
}
