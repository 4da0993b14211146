/*
 * Asks whether to save the result image under the next number. On event 2 it writes the image as a
 * BMP to the first file-system root, then advances and stores the counter. The static counter also
 * feeds the prompt text, so the cached screen 6 is dropped and built again with the new number.
 * Event 1 goes back to screen 5 without writing.
 */
package app.screens;

import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.appon.prosketch.LogReader;
import com.appon.util.StorageUtil;
import com.framework.EventListener;
import com.framework.ScreenManager;

import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;

public final class ConfirmScreen extends ListScreen implements EventListener {
	/**
	 * The next file number. After each save it is stored as four bytes in the Picture_Data record.
	 */
	public static int pictureId = 1;

	public ConfirmScreen(String leftButton, String rightButton) {
		super(new String[] { "Save the picture as", "Picture" + pictureId + ".bmp?" }, leftButton, rightButton);
		setListener(this);
	}

	public void onEvent(int eventID, Object source) {
		if (eventID == 1) {
			ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(5));
		} else if (eventID == 2) {
			try {
				// Only the first root is used. With no roots, nextElement throws, and the failure
				// is only logged.
				String root = (String) FileSystemRegistry.listRoots().nextElement();
				FileConnection file = (FileConnection) Connector.open("file:///" + root + "Picture" + pictureId + ".bmp");
				try {
					if (!file.exists()) {
						file.create();
					}
					// Truncating first keeps a longer earlier file from leaving stale bytes past
					// the new end.
					file.truncate(0);
					OutputStream out = file.openOutputStream();
					out.write(toBitmap(AppData.resultImage));
					out.close();
				} finally {
					file.close();
				}
				// The number moves on only after the write succeeded. Any failure above skips
				// this, so the same name is tried again.
				pictureId++;
				StorageUtil.save("Picture_Data", StorageUtil.serialize(new Integer(pictureId)));
				// Built again on its next use, to ask with the new number.
				ScreenFactory.clearScreen(6);
				ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(4));
			} catch (Exception e) {
				LogReader.log("Not saved: " + e);
			}
		}
	}

	// A 24-bit BMP file: a 54-byte header, then the rows from the bottom up, each padded to four bytes.
	private static byte[] toBitmap(Image image) {
		// row rounds w * 3 up to a multiple of four: w = 4 gives 12, and w = 5 gives 15, rounded
		// to 16.
		int w = image.getWidth(), h = image.getHeight(), row = (w * 3 + 3) & ~3;
		int[] pixels = new int[w * h];
		image.getRGB(pixels, 0, w, 0, 0, w, h);
		byte[] bmp = new byte[54 + row * h];
		bmp[0] = 'B';
		bmp[1] = 'M';
		// Pairs of offset and little-endian 32-bit value: file size at 2, pixel offset 54 at 10,
		// header size 40 at 14, width at 18, height at 22, and at 26 one plane plus 24 bits per
		// pixel packed into two 16-bit fields. Bytes left at 0 mean no compression.
		int[] header = { 2, bmp.length, 10, 54, 14, 40, 18, w, 22, h, 26, 1 | 24 << 16 };
		for (int i = 0; i < header.length; i += 2) {
			for (int k = 0; k < 4; k++) {
				bmp[header[i] + k] = (byte) (header[i + 1] >> 8 * k);
			}
		}
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// File row y takes image row h - 1 - y. Bytes go blue, green, red, and alpha is
				// dropped.
				int p = pixels[(h - 1 - y) * w + x], at = 54 + y * row + x * 3;
				bmp[at] = (byte) p;
				bmp[at + 1] = (byte) (p >> 8);
				bmp[at + 2] = (byte) (p >> 16);
			}
		}
		return bmp;
	}
}
