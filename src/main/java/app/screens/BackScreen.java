/*
 * A fixed list of help lines with one soft key. Event 1 goes to screen 1, the main menu the test
 * returns to, and every other event is ignored.
 */
package app.screens;

import app.factory.ScreenFactory;

import com.framework.EventListener;
import com.framework.ScreenManager;

public final class BackScreen extends ListScreen implements EventListener {
	public BackScreen(String leftButton) {
		super(new String[] { "Camera: take a picture.", "Gallery: open a picture.", "Then pick an effect", "and save the result." },
				leftButton, null);
		setListener(this);
	}

	public void onEvent(int eventID, Object source) {
		if (eventID == 1) {
			ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(1));
		}
	}
}
