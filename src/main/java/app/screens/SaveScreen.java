/*
 * Shows the result in a single image entry. Event 1 returns to screen 3, event 2 goes on to screen
 * 6, and fire (event 0) does nothing.
 */
package app.screens;

import app.factory.MenuItem;
import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.framework.EventListener;
import com.framework.ScreenManager;

public final class SaveScreen extends ListScreen implements EventListener {
	/**
	 * Public so the picture to show can be placed into it from outside.
	 */
	public MenuItem imageItem = new MenuItem("", AppData.font);

	public SaveScreen(String leftButton, String rightButton) {
		super(new String[0], leftButton, rightButton);
		getContainer().addItem(imageItem);
		setListener(this);
	}

	public void onEvent(int eventID, Object source) {
		if (eventID > 0) {
			ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(eventID == 1 ? 3 : 6));
		}
	}
}
