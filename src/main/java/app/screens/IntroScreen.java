/*
 * Shows a timed intro screen: the constructor schedules a 2000 ms timer, and onTimer frees the
 * intro's cache slot, gives the cached main menu the main background and its layout, and makes it
 * current.
 */
package app.screens;

import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.framework.LayoutHandler;
import com.framework.Scheduler;
import com.framework.Screen;
import com.framework.ScreenManager;
import com.framework.TimerListener;

public final class IntroScreen extends Screen implements TimerListener {
	

	public IntroScreen()  {
		Scheduler.schedule(2000, this, 0);
	}

	public void onTimer(int eventID) {
		try {
			// Clearing slot 8 first means a later request for id 8 builds a new IntroScreen, which
			// schedules a new timer.
			ScreenFactory.clearScreen(8);
			Screen mainMenuScreen = ScreenFactory.getScreen(1);
			mainMenuScreen.setBackground(AppData.mainBackground.getImage());
			LayoutHandler layoutHandler = new LayoutHandler(mainMenuScreen.getContainer().getWidth() >> 1, AppData.mainMenuLayoutData, 1, 1);
			mainMenuScreen.getContainer().setLayout(layoutHandler);
			ScreenManager.getInstance().setScreen(mainMenuScreen);
		} catch (Exception e) {
		}
	}

}
