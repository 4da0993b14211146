// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TitleBar {
	private static final int[] ANCHORS = { Graphics.LEFT, Graphics.HCENTER, Graphics.RIGHT };
	final String[] texts = new String[3];
	Font font;
	private Image background;

	public void setBackground(Image background) {
		this.background = background;
	}

	public void setTitle(String title, Font font) {
		texts[1] = title;
		this.font = font;
	}

	int getHeight() {
		return font == null ? 0 : font.getHeight() + 4;
	}

	void paint(Graphics g, int y, int width) {
		if (font == null) {
			return;
		}
		if (background != null) {
			g.drawImage(background, 0, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setFont(font);
		g.setColor(0);
		for (int i = 0; i < 3; i++) {
			if (texts[i] != null) {
				g.drawString(texts[i], 2 + i * (width - 4) / 2, y + 2, Graphics.TOP | ANCHORS[i]);
			}
		}
	}
}
