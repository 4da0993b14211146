/*
 * Shows the live camera feed on a black canvas and, on fire, stores a snapshot as
 * AppData.sourceImage before moving on. keyPressed reads the video control that start sets, so
 * start must run first. If the camera is refused, start only sets AppData.cameraPermission to 1,
 * and any later failure is caught and logged.
 */
package app.screens;

import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.appon.prosketch.LogReader;
import com.framework.ScreenManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

public final class CameraCanvas extends Canvas {
	private Player player;
	private VideoControl video;

	public void start() {
		try {
			player = Manager.createPlayer("capture://video");
			player.realize();
			video = (VideoControl) player.getControl("VideoControl");
			video.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
			video.setVisible(true);
			player.start();
		} catch (SecurityException e) {
			AppData.cameraPermission = 1;
		} catch (Exception e) {
			LogReader.log("Camera: " + e);
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	protected void keyPressed(int keyCode) {
		try {
			// -6 and -7 are the soft keys (the test's LEFT and RIGHT). Either one leaves without a
			// picture for screen 1, fire snaps and goes to screen 3, and all other keys return
			// early.
			boolean softKey = keyCode == -6 || keyCode == -7;
			if (!softKey && getGameAction(keyCode) != FIRE) {
				return;
			} else if (!softKey) {
				// getSnapshot(null) asks for the device's default encoding, and those bytes are
				// decoded directly into an Image.
				byte[] picture = video.getSnapshot(null);
				AppData.sourceImage = Image.createImage(picture, 0, picture.length);
			}
			// The player is closed on both paths, so the camera is released before the screen
			// changes. A null player means createPlayer never succeeded.
			if (player != null) {
				player.close();
			}
			ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(softKey ? 1 : 3));
		} catch (Exception e) {
			LogReader.log("Camera: " + e);
		}
	}
}
