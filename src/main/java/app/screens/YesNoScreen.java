/*
 * Reports a finished save and asks about another effect. Event 1 leads to screen 1, event 2 back
 * to screen 3, and fire is ignored.
 */
package app.screens;

import app.factory.ScreenFactory;

import com.framework.EventListener;
import com.framework.ScreenManager;

public final class YesNoScreen extends ListScreen implements EventListener {
	public YesNoScreen(String leftButton, String rightButton) {
		super(new String[] { "Picture saved.", "Apply another effect?" }, leftButton, rightButton);
		setListener(this);
	}

	public void onEvent(int eventID, Object source) {
		if (eventID > 0) {
			ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(eventID == 1 ? 1 : 3));
		}
	}
}
