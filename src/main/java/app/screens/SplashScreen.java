/*
 * Shows the splash image on a white background for 2000 ms. When the timer fires, it restores the
 * saved picture id from storage key "Picture_Data" into ConfirmScreen.pictureId if data exists. It
 * then switches to the intro screen and frees both the splash image and the splash screen's cache
 * slot.
 */
package app.screens;

import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.appon.util.StorageUtil;
import com.framework.Scheduler;
import com.framework.Screen;
import com.framework.ScreenManager;
import com.framework.TimerListener;

public final class SplashScreen extends Screen implements TimerListener {

	public SplashScreen() {
		getContainer().setBackgroundColor(0x00ffffff);
		getContainer().setBackgroundImage(AppData.splashImage.getImage());
		Scheduler.schedule(2000, this, 0);
	}

	public void onTimer(int eventID) {
		try {
			byte[] data = StorageUtil.load("Picture_Data");
			if (data != null) {
				// Load or deserialize failures are ignored, leaving pictureId as it was, and the
				// second try still moves on to the intro.
				ConfirmScreen.pictureId = (Integer) StorageUtil.deserialize(data, null);
			}
		} catch (Exception ce) {
		}
		try {
				ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(8));
				// The splash image is unloaded only after the intro screen has been made current,
				// and clearScreen(0) empties the splash slot.
				AppData.splashImage.unload();
				AppData.splashImage = null;
				ScreenFactory.clearScreen(0);

		} catch (Exception ce) {
		}
	}
}
