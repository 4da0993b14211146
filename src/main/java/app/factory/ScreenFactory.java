/*
 * Builds the app's screens lazily by integer id and keeps each in a nine-slot static cache, so
 * repeated requests for one id return the same instance. getScreen maps ids 0 to 8 to concrete
 * screens, and every one except ids 0 and 1 also gets a shared background image from AppData
 * before it is cached. clearScreen empties a slot so that the next getScreen call for that id
 * builds a fresh screen.
 */
package app.factory;

import app.screens.BackScreen;
import app.screens.ConfirmScreen;
import app.screens.EffectSelectScreen;
import app.screens.HomeScreen;
import app.screens.IntroScreen;
import app.screens.MainMenuScreen;
import app.screens.SaveScreen;
import app.screens.SplashScreen;
import app.screens.YesNoScreen;

import com.appon.prosketch.AppData;
import com.appon.prosketch.LogReader;
import com.framework.Screen;

public final class ScreenFactory {

	// Screens are created on first request and cached by id.
	private static Screen[] screenCache = new Screen[9];
	
	public static void clearScreen(int id) {
		try {
			// An id outside 0 to 8 throws inside the try and is only logged, so no slot changes.
			screenCache[id] = null;
		} catch (Exception e) {
			LogReader.log("Exception!!");
		}
	}
	
	public static Screen getScreen(int id) {
		try {
			Screen screen = null;
			// The cache lookup also acts as the range check: an out-of-range id throws here,
			// before the switch runs.
			if (screenCache[id] != null) {
				return screenCache[id];
			}
			
			switch (id) {
			case 0:
				screen = new SplashScreen();
				break;
			case 1:
				screen = new MainMenuScreen(AppData.mainMenuItems, "Exit", "Select");
				break;
			case 2:
				screen = new HomeScreen("Home");
				screen.setBackground(AppData.screenBackground.getImage());
				break;
			case 3:
				screen = new EffectSelectScreen(AppData.effectNames, "Back", "Select");
				screen.setBackground(AppData.screenBackground.getImage());
				break;
			case 4:
				screen = new YesNoScreen("No", "Yes");
				screen.setBackground(AppData.screenBackground.getImage());
				break;
			case 5:
				screen = new SaveScreen("Back", "Save");
				screen.setBackground(AppData.screenBackground.getImage());
				break;
			case 6:
				screen = new ConfirmScreen("Cancel", "Done");
				screen.setBackground(AppData.screenBackground.getImage());
				break;
			case 7:
				screen = new BackScreen("Back");
				screen.setBackground(AppData.screenBackground.getImage());
				break;
			case 8:
				screen = new IntroScreen();
				screen.setBackground(AppData.mainBackground.getImage());
				break;
			default:
				break;
			}
			// The screen is cached only after its background is set, so a cached screen already
			// carries its background.
			screenCache[id] = screen;
			return screen;
		} catch (Exception e) {
			LogReader.log("Exception!!");
		}
		// Reached only after a caught exception, such as an out-of-range id or a failing
		// constructor; nothing is cached then.
		return null;
	}
}
