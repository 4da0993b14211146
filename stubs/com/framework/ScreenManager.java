// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ScreenManager extends Canvas {
	private static ScreenManager instance;
	private Screen screen;
	ScreenTransition transition;

	private ScreenManager() {
		setFullScreenMode(true);
	}

	public static synchronized ScreenManager getInstance() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		FrameWorkMidlet.getDisplay().setCurrent(this);
		repaint();
	}

	public void reset() {
		screen = null;
		transition = null;
	}

	protected void paint(Graphics g) {
		Screen shown = screen;
		if (shown != null) {
			shown.paint(g, getWidth(), getHeight());
		}
		if (transition != null) {
			if (transition.paint(g)) {
				repaint();
			} else {
				transition = null;
			}
		}
	}

	protected void keyPressed(int keyCode) {
		Screen shown = screen;
		if (shown != null) {
			shown.keyPressed(keyCode, keyCode == -6 || keyCode == -7 ? 0 : getGameAction(keyCode));
			repaint();
		}
	}
}
