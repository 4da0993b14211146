/*
 * Shows a wait message while an effect runs and builds a new image from a source with one effect.
 * apply makes two passes over the ARGB pixels. The first fills grey with weighted brightness. The
 * second takes each pixel's edge strength from grey and rewrites its colour, keeping its alpha
 * byte.
 */
package app.screens;

import com.appon.prosketch.AppData;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageCanvas extends Canvas {
	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.setFont(AppData.font);
		g.drawString("Please wait...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
	}

	// Effects: 3 pencil sketch, 4 colour sketch, 5 sepia, 6 grayscale, 7 negative.
	public Image apply(int effect, Image source) {
		int w = source.getWidth();
		int[] pixels = new int[w * source.getHeight()];
		int[] grey = new int[pixels.length];
		source.getRGB(pixels, 0, w, 0, 0, w, source.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// Weights of 30, 59 and 11 percent: 0x102030 gives (16*30 + 32*59 + 48*11) / 100 = 28,
			// which is 0x1c.
			grey[i] = (((pixels[i] >> 16) & 255) * 30 + ((pixels[i] >> 8) & 255) * 59 + (pixels[i] & 255) * 11) / 100;
		}
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i], r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
			// The edge is the grey step to the right and lower neighbours.
			int edge = Math.min(255, 2 * (Math.abs(grey[i] - grey[i % w < w - 1 ? i + 1 : i])
					+ Math.abs(grey[i] - grey[i + w < grey.length ? i + w : i])));
			// At the last column or row, the neighbour is the pixel itself and adds 0. For
			// 0x102030 beside white, grey 28 against 255 gives 2 * 227 = 454, capped at 255.
			// Pencil then gives 0, colour sketch keeps the original colour, and a flat area turns
			// white in both.
			switch (effect) {
			case 3:
				r = g = b = 255 - edge;
				break;
			case 4:
				r = 255 - (255 - r) * edge / 255;
				g = 255 - (255 - g) * edge / 255;
				b = 255 - (255 - b) * edge / 255;
				break;
			case 5:
				// Red and green go into temporaries because every channel needs the original r, g
				// and b; each is clamped at 255. 0x102030 gives 39, 35 and 27, which is 0x27231b.
				int sepiaRed = Math.min(255, (r * 393 + g * 769 + b * 189) / 1000);
				int sepiaGreen = Math.min(255, (r * 349 + g * 686 + b * 168) / 1000);
				b = Math.min(255, (r * 272 + g * 534 + b * 131) / 1000);
				r = sepiaRed;
				g = sepiaGreen;
				break;
			case 6:
				r = g = b = grey[i];
				break;
			case 7:
				r = 255 - r;
				g = 255 - g;
				b = 255 - b;
				break;
			}
			// Effect numbers outside 3 to 7 leave r, g and b as they were, so the image is copied
			// unchanged.
			pixels[i] = (p & 0xff000000) | r << 16 | g << 8 | b;
		}
		// processAlpha true keeps the alpha byte that was carried over above.
		return Image.createRGBImage(pixels, w, source.getHeight(), true);
	}
}
