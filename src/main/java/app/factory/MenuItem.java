/*
 * A list entry that may carry an image, drawn centred at its top edge with the text painted over
 * it. Its size is the larger of image and text on each side, and a selected entry gets a red frame
 * around that size.
 */
package app.factory;

import com.framework.Item;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuItem extends Item {
	private Image image;

	public MenuItem(String text, Font font) {
		super(text, font);
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public int getWidth() {
		// Only the larger side counts, not the sum: a 40-wide image with 30-wide text gives 40.
		return image == null ? super.getWidth() : Math.max(image.getWidth(), super.getWidth());
	}

	public int getHeight() {
		return image == null ? super.getHeight() : Math.max(image.getHeight(), super.getHeight());
	}

	public void paint(Graphics g, int x, int y, boolean selected) {
		if (image != null) {
			g.drawImage(image, x + getWidth() / 2, y, Graphics.TOP | Graphics.HCENTER);
		}
		super.paint(g, x, y, selected);
		if (selected) {
			g.setColor(0xcc0000);
			g.drawRect(x, y, getWidth() - 1, getHeight() - 1);
		}
	}
}
