// Stand-in for the maker's UI framework.
package com.framework;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Container {
	private final Vector items = new Vector();
	private int selected;
	private int backgroundColor = -1;
	private Image backgroundImage;
	private LayoutHandler layout;

	public void addItem(Item item) {
		items.addElement(item);
	}

	public void removeAll() {
		items.removeAllElements();
		selected = 0;
	}

	public int getSelectedIndex() {
		return selected;
	}

	public Item getSelectedItem() {
		return items.isEmpty() ? null : (Item) items.elementAt(selected);
	}

	public int getWidth() {
		return ScreenManager.getInstance().getWidth();
	}

	public int getHeight() {
		return ScreenManager.getInstance().getHeight();
	}

	public void setLayout(LayoutHandler layout) {
		this.layout = layout;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setBackgroundImage(Image image) {
		backgroundImage = image;
	}

	void move(int step) {
		if (!items.isEmpty()) {
			selected = (selected + step + items.size()) % items.size();
		}
	}

	void paint(Graphics g, int top, int bottom) {
		int width = getWidth();
		g.setClip(0, top, width, bottom - top);
		if (backgroundColor >= 0) {
			g.setColor(backgroundColor);
			g.fillRect(0, top, width, bottom - top);
		}
		if (backgroundImage != null) {
			g.drawImage(backgroundImage, width / 2, (top + bottom) / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		int start = layout == null ? top : layout.data[0];
		int gap = layout == null ? 0 : layout.data[1];
		int y = start;
		for (int i = 0; i <= selected && i < items.size(); i++) {
			y += ((Item) items.elementAt(i)).getHeight() + gap;
		}
		// scrolled so that the selected item stays in view
		y = start - Math.max(0, y - bottom);
		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.elementAt(i);
			item.paint(g, layout == null ? 0 : layout.x - item.getWidth() / 2, y, i == selected);
			y += item.getHeight() + gap;
		}
	}
}
