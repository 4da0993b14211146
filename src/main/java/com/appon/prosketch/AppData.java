/*
 * Holds the app's shared state in static fields: menu labels and layout numbers, the font, lazily
 * loaded images, permission flags, the two canvases, and the source and result images passed from
 * screen to screen. The camera and the file browser write sourceImage, and a permission flag set
 * to 1 records a refused access.
 */
package com.appon.prosketch;

import app.screens.CameraCanvas;
import app.screens.ImageCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class AppData {
	public static final String[] mainMenuItems = { "Camera", "Gallery", "Help", "Exit" };
	/**
	 * Listed in menu order, which is not the numbering of ImageCanvas.apply, where grayscale is 6
	 * and sepia 5.
	 */
	public static final String[] effectNames = { "Pencil Sketch", "Color Sketch", "Grayscale", "Negative", "Sepia" };
	public static final int[] mainMenuLayoutData = { 50, 8 };
	public static final int[] effectMenuLayoutData = { 28, 4 };
	public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static ImageHolder splashImage = new ImageHolder("/splash.png");
	public static final ImageHolder mainBackground = new ImageHolder("/main_bg.png");
	public static final ImageHolder screenBackground = new ImageHolder("/screen_bg.png");
	public static final ImageHolder titleImage = new ImageHolder("/title.png");
	public static final ImageHolder softKeyImage = new ImageHolder("/softkey.png");
	public static final ImageHolder menuItemImage = new ImageHolder("/menu_item.png");
	/**
	 * 0 until a SecurityException sets the matching flag to 1.
	 */
	public static int cameraPermission, storagePermission, sourceMode;
	/**
	 * Created once, when AppData is first loaded, and reused on every visit.
	 */
	public static final CameraCanvas cameraCanvas = new CameraCanvas();
	public static final ImageCanvas imageCanvas = new ImageCanvas();
	public static Image sourceImage, resultImage;

	public static final class ImageHolder {
		private final String path;
		private Image image;

		ImageHolder(String path) {
			this.path = path;
		}

		public Image getImage() {
			// Loads on first use. A missing resource is logged and null is returned, so the next
			// call tries again.
			if (image == null) {
				try {
					image = Image.createImage(path);
				} catch (IOException e) {
					LogReader.log("No image " + path);
				}
			}
			return image;
		}

		public void unload() {
			// Drops the reference so the next getImage loads the image again.
			image = null;
		}
	}
}
