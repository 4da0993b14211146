// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScreenTransition {
	private final int width;
	private final int height;
	private long started;

	public ScreenTransition(int width, int height, Font font) {
		this.width = width;
		this.height = height;
	}

	public void start() {
		started = System.currentTimeMillis();
		ScreenManager.getInstance().transition = this;
	}

	boolean paint(Graphics g) {
		int left = (int) (width - (System.currentTimeMillis() - started) * width / 300);
		g.setColor(0);
		g.fillRect(width - left, 0, left, height);
		return left > 0;
	}
}
