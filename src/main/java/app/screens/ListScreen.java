/*
 * Base list screen that turns each string into a MenuItem with the shared font and item image,
 * adds the items to the container in array order, and sets the left and right soft keys only for
 * labels that are not null.
 */
package app.screens;

import app.factory.MenuItem;

import com.appon.prosketch.AppData;
import com.framework.Screen;

public class ListScreen extends Screen {
		
	private MenuItem currentItem;

	/**
	 * Leaves the container with no items and no soft keys.
	 */
	public ListScreen() {
	}

	public ListScreen(String[] aList, String leftButton, String rightButton) {
		// Any exception, e.g. a null aList, is swallowed and leaves the screen partly built.
		try {
			for (int i = 0; i < aList.length; i++) {
				currentItem = new MenuItem(aList[i], AppData.font);
				getContainer().addItem(currentItem);
				currentItem.setImage(AppData.menuItemImage.getImage());
			}
			// 4 is the left soft key, 8 the right one
			if (leftButton != null) {
				getSoftKeyBar().setSoftKey(4, leftButton, AppData.font);
			}

			if (rightButton != null) {
				getSoftKeyBar().setSoftKey(8, rightButton, AppData.font);

			}
			getSoftKeyBar().setBackground(AppData.softKeyImage.getImage());

		} catch (Exception e) {
		}
		
	
	}
}
