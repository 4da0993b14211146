/*
 * A file browser that lists the file-system roots, then folders and .png, .jpg and .gif files, and
 * loads the chosen picture into AppData.sourceImage. path holds the folder on show, and every move
 * in or out rebuilds the list through refresh. The constructor leaves the list empty until refresh
 * runs. A refused access sets AppData.storagePermission to 1, while other failures are logged and
 * leave the list as it was.
 */
package app.screens;

import app.factory.MenuItem;
import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.appon.prosketch.LogReader;
import com.framework.EventListener;
import com.framework.Item;
import com.framework.ScreenManager;

import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;

public final class HomeScreen extends ListScreen implements EventListener {
	/**
	 * Set to the most recently built browser; the test compares the screen on show against it.
	 */
	public static HomeScreen instance;
	// The folder shown, as "root/folder/"; empty for the roots.
	private String path = "";

	public HomeScreen(String title) {
		super(new String[0], "Back", "Open");
		getTitleBar().setBackground(AppData.titleImage.getImage());
		getTitleBar().setTitle(title, AppData.font);
		setListener(this);
		instance = this;
	}

	public void refresh() {
		getContainer().removeAll();
		try {
			Enumeration names;
			// Roots and subfolders come back with a trailing "/", such as "c/", so the check below
			// keeps them, and choosing one appends it to path.
			if (path.length() == 0) {
				names = FileSystemRegistry.listRoots();
			} else {
				FileConnection folder = (FileConnection) Connector.open("file:///" + path);
				names = folder.list();
				folder.close();
			}
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				String lower = name.toLowerCase();
				// The extension test ignores case through lower, while the folder test uses the
				// name as given.
				if (name.endsWith("/") || lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".gif")) {
					MenuItem item = new MenuItem(name, AppData.font);
					item.setImage(AppData.menuItemImage.getImage());
					getContainer().addItem(item);
				}
			}
		} catch (SecurityException e) {
			AppData.storagePermission = 1;
		} catch (Exception e) {
			LogReader.log("Cannot list " + path + ": " + e);
		}
	}

	public void onEvent(int eventID, Object source) {
		Item item = getContainer().getSelectedItem();
		try {
			// Event 1 at the roots leaves for screen 1; inside a folder it climbs one level
			// instead.
			if (eventID == 1 && path.length() == 0) {
				ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(1));
			} else if (eventID == 1) {
				// Drops the last folder. For "c/photos/", lastIndexOf('/', 7) finds 1, giving
				// "c/". For "c/" it finds -1, giving "", which is the roots.
				path = path.substring(0, path.lastIndexOf('/', path.length() - 2) + 1);
				refresh();
			} else if (item != null && item.getText().endsWith("/")) {
				path += item.getText();
				refresh();
			} else if (item != null) {
				FileConnection file = (FileConnection) Connector.open("file:///" + path + item.getText());
				InputStream in = file.openInputStream();
				try {
					// An undecodable file throws here. The streams still close, the browser stays
					// shown, and the error is logged.
					AppData.sourceImage = Image.createImage(in);
				} finally {
					in.close();
					file.close();
				}
				ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(3));
			}
		} catch (SecurityException e) {
			AppData.storagePermission = 1;
		} catch (Exception e) {
			LogReader.log("Cannot open " + path + ": " + e);
		}
	}
}
