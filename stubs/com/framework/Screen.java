// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Screen {
	private final Container container = new Container();
	private final TitleBar titleBar = new TitleBar();
	private final SoftKeyBar softKeyBar = new SoftKeyBar();
	private Image background;
	private EventListener listener;

	public Container getContainer() {
		return container;
	}

	public TitleBar getTitleBar() {
		return titleBar;
	}

	public SoftKeyBar getSoftKeyBar() {
		return softKeyBar;
	}

	public void setBackground(Image background) {
		this.background = background;
	}

	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	Object eventSource() {
		return new ScreenEvent(this);
	}

	void paint(Graphics g, int width, int height) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		if (background != null) {
			g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		int bottom = height - softKeyBar.getHeight();
		container.paint(g, titleBar.getHeight(), bottom);
		g.setClip(0, 0, width, height);
		titleBar.paint(g, 0, width);
		softKeyBar.paint(g, bottom, width);
	}

	void keyPressed(int keyCode, int action) {
		Item item = container.getSelectedItem();
		if (listener == null) {
			return;
		} else if (keyCode == -6 || keyCode == -7) {
			listener.onEvent(keyCode == -6 ? 1 : 2, eventSource());
		} else if (action == Canvas.FIRE && item != null) {
			listener.onEvent(0, item);
		} else if (action == Canvas.UP || action == Canvas.DOWN) {
			container.move(action == Canvas.UP ? -1 : 1);
		}
	}
}
