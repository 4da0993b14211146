// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Item {
	private final String text;
	private final Font font;

	public Item(String text, Font font) {
		this.text = text;
		this.font = font;
	}

	public String getText() {
		return text;
	}

	public int getWidth() {
		return font.stringWidth(text) + 8;
	}

	public int getHeight() {
		return font.getHeight() + 4;
	}

	public void paint(Graphics g, int x, int y, boolean selected) {
		g.setFont(font);
		g.setColor(0);
		g.drawString(text, x + getWidth() / 2, y + (getHeight() - font.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
	}
}
