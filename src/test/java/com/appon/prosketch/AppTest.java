/*
 * Drives the whole MIDlet in a headless MicroEmulator by sending key codes and waiting for
 * screens. It uses a temporary home folder whose file system holds two small PNGs and one broken
 * file. Tests run in name order and share one MIDlet, so each must leave the main menu showing,
 * and z_exit closes it last. Screens are compared by identity, with numbers resolved through
 * ScreenFactory so the cached instances match.
 */
package com.appon.prosketch;

import static org.junit.Assert.*;

import app.factory.ScreenFactory;
import app.screens.*;
import com.appon.util.StorageUtil;
import com.framework.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.*;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// One run of the MIDlet, driven by its keys; each test starts and ends on the main menu.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppTest {
	/**
	 * Passed directly to the display; LEFT and RIGHT equal the soft-key codes the screens check
	 * for.
	 */
	static final int LEFT = -6, RIGHT = -7, FIRE = -5, DOWN = -2;
	static File root;
	/**
	 * What was on display just before the menu appeared, checked by the first test.
	 */
	static Object beforeMenu;

	@BeforeClass
	public static void start() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		// The emulator's file connection serves this folder under user.home, so it is listed as
		// root "c/".
		root = new File(home, ".microemulator/filesystem/c");
		new File(root, "photos").mkdirs();
		picture("a.png", 4, 3);
		picture("b.png", 6, 5);
		// Three zero bytes named .png, used to check that an undecodable picture leaves the
		// browser in place.
		Files.write(new File(root, "photos/bad.png").toPath(), new byte[3]);
		System.setProperty("user.home", home.getPath());
		// The camera's snapshot is this file, which is why the camera tests expect 4x3.
		System.setProperty("camera.image", root + "/photos/a.png");
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--impl",
				"org.microemu.cldc.file.FileSystem", "com.appon.prosketch.MainMidlet" });
		// A short, existing Picture_Data record. a_ then checks that pictureId is still 1.
		StorageUtil.save("Picture_Data", new byte[2]);
		Thread.sleep(3900);
		beforeMenu = shown();
		waitFor(1);
	}

	static void picture(String name, int width, int height) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < width * height; i++) {
			// The first two columns are 0x102030 and the rest white, so pixel (1, 0) has a white
			// right neighbour, which g_effects relies on.
			image.setRGB(i % width, i / width, i % width < 2 ? 0x102030 : 0xffffff);
		}
		ImageIO.write(image, "png", new File(root, "photos/" + name));
	}

	static Screen screen() {
		return ScreenManager.getInstance().getScreen();
	}

	static Object shown() {
		Object current = FrameWorkMidlet.getDisplay().getCurrent();
		// The ScreenManager canvas stands for whichever framework screen it holds, so canvases and
		// screens compare alike.
		return current == ScreenManager.getInstance() ? screen() : current;
	}

	static void waitFor(Object screen) throws Exception {
		// An Integer is a screen number, and its cached instance is what must be on show.
		screen = screen instanceof Integer ? ScreenFactory.getScreen((Integer) screen) : screen;
		// Polls up to 100 times, 50 ms apart (five seconds), and then asserts.
		for (int i = 0; i < 100 && shown() != screen; i++) {
			Thread.sleep(50);
		}
		assertSame(screen, shown());
	}

	static void press(int... keys) throws Exception {
		for (int key : keys) {
			MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
			CountDownLatch done = new CountDownLatch(1);
			// callSerially runs in line with the event stream, so once the latch opens, the key
			// has been handled.
			FrameWorkMidlet.getDisplay().callSerially(done::countDown);
			assertTrue(done.await(5, TimeUnit.SECONDS));
		}
	}

	static void go(int key, Object screen) throws Exception {
		press(key);
		waitFor(screen);
	}

	static String selected() {
		return screen().getContainer().getSelectedItem().getText();
	}

	static void select(String name) throws Exception {
		// Takes at most twenty steps down, then asserts the name was reached.
		for (int i = 0; i < 20 && !name.equals(selected()); i++) {
			press(DOWN);
		}
		assertEquals(name, selected());
	}

	static String openPicture() throws Exception {
		select("Camera");
		// Fire on Camera opens the camera canvas, and fire there snaps a.png and leads to screen
		// 3.
		go(FIRE, AppData.cameraCanvas);
		go(FIRE, 3);
		return size();
	}

	static String size() {
		return AppData.sourceImage.getWidth() + "x" + AppData.sourceImage.getHeight();
	}

	static int pixel(Image image, int x, int y) {
		int[] argb = new int[1];
		image.getRGB(argb, 0, 1, x, y, 1, 1);
		return argb[0] & 0xffffff;
	}

	@Test
	public void a_startShowsSplashIntroThenMenu() throws Exception {
		assertTrue(beforeMenu instanceof SplashScreen || beforeMenu instanceof IntroScreen);
		assertEquals(1, ConfirmScreen.pictureId);
	}

	@Test
	public void b_factoryCachesScreensUntilCleared() {
		Screen help = ScreenFactory.getScreen(7);
		assertSame(help, ScreenFactory.getScreen(7));
		ScreenFactory.clearScreen(7);
		assertNotSame(help, ScreenFactory.getScreen(7));
		assertNull(ScreenFactory.getScreen(9));
	}

	@Test
	public void c_help() throws Exception {
		for (int key : new int[] { FIRE, RIGHT }) {
			select("Help");
			go(key, 7);
			go(LEFT, 1);
		}
	}

	@Test
	public void d_permissionNotices() throws Exception {
		// With both flags set, Camera and Gallery open a MessageDialog instead. The finally block
		// clears them so later tests run normally.
		AppData.cameraPermission = AppData.storagePermission = 1;
		try {
			for (int i = 0; i < 4; i++) {
				// i runs from 0 to 3: Camera with fire, then right, then Gallery with fire, then
				// right.
				select(AppData.mainMenuItems[i / 2]);
				press(i % 2 == 0 ? FIRE : RIGHT);
				assertTrue(shown() instanceof MessageDialog);
				String text = "";
				// Walks the dialog lines until the selection wraps back to index 0, gathering all
				// of the text.
				do {
					text += selected() + " ";
					press(DOWN);
				} while (screen().getContainer().getSelectedIndex() != 0);
				assertTrue(text.contains(i < 2 ? "camera back" : "access the file explorer"));
				go(RIGHT, 1);
			}
		} finally {
			AppData.cameraPermission = AppData.storagePermission = 0;
		}
	}

	@Test
	public void e_gallery() throws Exception {
		select("Gallery");
		go(FIRE, 2);
		// Fire, then right on photos/, each open the selected folder.
		press(FIRE);
		select("photos/");
		press(RIGHT);
		// bad.png fails to decode, so the browser must still be the one on show.
		select("bad.png");
		press(FIRE);
		assertSame(HomeScreen.instance, shown());
		select("b.png");
		go(FIRE, 3);
		assertEquals("6x5", size());
		go(LEFT, 1);
		// The browser keeps its folder between visits: reopening it lands in photos/, and two
		// climbs reach the roots with c/ selected.
		press(FIRE, LEFT, LEFT);
		assertEquals("c/", selected());
		go(LEFT, 1);
	}

	@Test
	public void f_camera() throws Exception {
		assertEquals("4x3", openPicture());
		go(LEFT, 1);
		go(FIRE, AppData.cameraCanvas);
		go(RIGHT, 1);
	}

	@Test
	public void g_effects() throws Exception {
		openPicture();
		// (1, 0) is 0x102030 with white to its right: pencil, colour sketch, grayscale, negative, sepia
		int[] expected = { 0x000000, 0x102030, 0x1c1c1c, 0xefdfcf, 0x27231b };
		for (int i = 0; i < 10; i++) {
			select(AppData.effectNames[i / 2]);
			// Even values of i use fire and odd values the right key, on each of the five names in
			// turn.
			go(i % 2 == 0 ? FIRE : RIGHT, 5);
			assertEquals(expected[i / 2], pixel(AppData.resultImage, 1, 0));
			go(LEFT, 3);
		}
		go(LEFT, 1);
	}

	@Test
	public void h_save() throws Exception {
		openPicture();
		for (int id = 1; id <= 2; id++) {
			File file = new File(root, "Picture" + id + ".bmp");
			// id 1 picks effectNames[3], Negative; id 2 picks effectNames[4], Sepia.
			select(AppData.effectNames[id + 2]);
			go(FIRE, 5);
			// Right on screen 5 asks to confirm, and left there returns without writing, as the
			// assertFalse below shows.
			go(RIGHT, 6);
			go(LEFT, 5);
			assertFalse(file.exists());
			// Right on screen 5 again, then right on the prompt, which saves and leads to screen
			// 4.
			press(RIGHT);
			go(RIGHT, 4);
			// Reading back with ImageIO checks the BMP bytes: width 4 and two pixels, one in the
			// bottom row and one at the right edge, must match the result.
			BufferedImage saved = ImageIO.read(file);
			assertEquals(4, saved.getWidth());
			assertEquals(pixel(AppData.resultImage, 1, 2), saved.getRGB(1, 2) & 0xffffff);
			assertEquals(pixel(AppData.resultImage, 3, 0), saved.getRGB(3, 0) & 0xffffff);
			assertEquals(id + 1, ConfirmScreen.pictureId);
			// The counter is stored as four bytes and read back as an Integer.
			assertEquals(id + 1, StorageUtil.deserialize(StorageUtil.load("Picture_Data"), null));
			// After the first save, right goes back to screen 3 for another effect; after the
			// second, left returns to the menu.
			go(id == 1 ? RIGHT : LEFT, id == 1 ? 3 : 1);
		}
	}

	@Test
	public void z_exit() throws Exception {
		select("Exit");
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(RIGHT);
		// Polls until the emulator no longer reports this MIDlet as current, which means Exit
		// destroyed it.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == FrameWorkMidlet.getInstance(); i++) {
			Thread.sleep(50);
		}
		assertNotSame(FrameWorkMidlet.getInstance(), MIDletBridge.getCurrentMIDlet());
	}
}
