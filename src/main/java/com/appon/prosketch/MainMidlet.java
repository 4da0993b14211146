/*
 * On every start or resume, the MIDlet shows screen 0, which the test sees as the splash or intro
 * before the menu.
 */
package com.appon.prosketch;

import app.factory.ScreenFactory;

import com.framework.FrameWorkMidlet;
import com.framework.ScreenManager;

public final class MainMidlet extends FrameWorkMidlet {
	protected void startApp() {
		ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(0));
	}
}
