/*
 * Desktop launcher that runs the game in an 800x480 window with no dialog listener.
 */
package com.obnetra.xylophone;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class XylophoneDesktop {
	public static void main(String[] argv) {
		new LwjglApplication(new Xylophone(null), "Xylophone", 800, 480);
	}
}
