// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class FrameWorkMidlet extends MIDlet {
	private static FrameWorkMidlet instance;

	public FrameWorkMidlet() {
		instance = this;
	}

	public static FrameWorkMidlet getInstance() {
		return instance;
	}

	public static Display getDisplay() {
		return Display.getDisplay(instance);
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
