/*
 * Runs the main menu. The first item starts the camera canvas, the second opens the home screen,
 * the third shows factory screen 7 and the fourth exits. The same actions are reachable through
 * soft-key event 2 using the selected index. Before the camera or home screen opens, a permission
 * flag equal to 1 replaces the action with a modal message dialog. Any event from that dialog
 * returns to the cached main menu. AppData.sourceMode records which source was chosen, 0 for
 * camera and 1 for the home screen.
 */
package app.screens;

import app.factory.MenuItem;
import app.factory.ScreenFactory;

import com.appon.prosketch.AppData;
import com.framework.EventListener;
import com.framework.FrameWorkMidlet;
import com.framework.MessageDialog;
import com.framework.Screen;
import com.framework.ScreenEvent;
import com.framework.ScreenManager;

public final class MainMenuScreen extends ListScreen implements EventListener {

	/**
	 * Static, so one dialog slot is shared by all instances; each blocked permission replaces it
	 * with a new dialog.
	 */
	private static MessageDialog dialog;

	public MainMenuScreen(String[] aList, String leftButton,
			String rightButton) {
		super(aList, leftButton, rightButton);
		setBackground(AppData.mainBackground.getImage());
		setListener(this);
	}

	public void onEvent(int eventID, Object source) {
		try {
			if (source instanceof MenuItem) {
				if (((MenuItem) source).getText().equals(AppData.mainMenuItems[0])) {
					// A permission value of 1 blocks the action; any other value lets it go on.
					if (AppData.cameraPermission == 1) {
						dialog = new MessageDialog(
								"Permission is not granted. If you want to camera back then close the application and reopen and allow to application to read data",
								AppData.font, 0);
						dialog.getSoftKeyBar().setBackground(AppData.softKeyImage.getImage());
						dialog.getSoftKeyBar().setSoftKey(8, "Ok", AppData.font);

						dialog.getContainer().setBackgroundColor(0x00dbc49a);

						// This screen listens to the modal dialog, so its Ok key comes back here
						// with the dialog as the source.
						dialog.setListener(this);
						dialog.setModal(true);
						ScreenManager.getInstance().setScreen(dialog);
						// Returning early leaves sourceMode unchanged and the camera not started.
						return;
					}
					AppData.sourceMode = 0;
					// The camera canvas is started before it is made the current display, which
					// replaces the framework screen.
					AppData.cameraCanvas.start();
					FrameWorkMidlet.getDisplay().setCurrent(AppData.cameraCanvas);

				} else if (((MenuItem) source).getText().equals(AppData.mainMenuItems[1])) {

					if (AppData.storagePermission == 1) {
						dialog = new MessageDialog(
								"Permission is not granted. If you want to access the file explorer then close the application and reopen and allow to application to read and write data",
								AppData.font, 0);
						dialog.getSoftKeyBar().setBackground(AppData.softKeyImage.getImage());
						dialog.getSoftKeyBar().setSoftKey(8, "Ok", AppData.font);

						dialog.getContainer().setBackgroundColor(0x00dbc49a);

						dialog.setListener(this);
						dialog.setModal(true);
						ScreenManager.getInstance().setScreen(dialog);
						return;
					}
					AppData.sourceMode = 1;
					// The home screen is fetched, and built on first use, before
					// HomeScreen.instance.refresh() is called.
					Screen homeScreen = ScreenFactory.getScreen(2);
					HomeScreen.instance.refresh();
					ScreenManager.getInstance().setScreen(homeScreen);
				} else if (((MenuItem) source).getText().equals(AppData.mainMenuItems[2])) {

					ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(7));
				} else if (((MenuItem) source).getText().equals(AppData.mainMenuItems[3])) {
					FrameWorkMidlet.getInstance().destroyApp(true);
				}
			} else if (source instanceof MessageDialog) {

				// Any event whose source is a message dialog returns to the main menu.
				ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(1));
			} else {

				// All other sources are treated as ScreenEvent; in case 2 a source of another type
				// fails the cast and the empty catch drops the event.
				switch (eventID) {
				case 0:
					break;
				case 1:
					// Event 1 exits the application directly, without a confirmation.
					FrameWorkMidlet.getInstance().destroyApp(true);
					break;
				case 2:
					// For indexes 0 and 1 the event's inner source decides: a Screen runs the
					// action, a MessageDialog returns to the menu. Indexes 2 and 3 ignore the
					// source.
					if (getContainer().getSelectedIndex() == 0 && ((ScreenEvent) source).getSource() instanceof Screen) {
						if (AppData.cameraPermission == 1) {
							dialog = new MessageDialog(
									"Permission is not granted. If you want to camera back then close the application and reopen and allow to application to read and write data",
									AppData.font, 0);
							dialog.getSoftKeyBar().setBackground(AppData.softKeyImage.getImage());
							dialog.getSoftKeyBar().setSoftKey(8, "Ok", AppData.font);

							dialog.getContainer().setBackgroundColor(0x00dbc49a);

							dialog.setListener(this);
							dialog.setModal(true);
							ScreenManager.getInstance().setScreen(dialog);
							return;
						}
						AppData.sourceMode = 0;
						AppData.cameraCanvas.start();
						FrameWorkMidlet.getDisplay().setCurrent(AppData.cameraCanvas);
					} else if (getContainer().getSelectedIndex() == 1
							&& ((ScreenEvent) source).getSource() instanceof Screen) {

						if (AppData.storagePermission == 1) {
							dialog = new MessageDialog(
									"Permission is not granted. If you want to access the file explorer then close the application and reopen and allow to application to read and write data",
									AppData.font, 0);
							dialog.getSoftKeyBar().setBackground(AppData.softKeyImage.getImage());
							dialog.getSoftKeyBar().setSoftKey(8, "Ok", AppData.font);

							dialog.getContainer().setBackgroundColor(0x00dbc49a);

							dialog.setListener(this);
							dialog.setModal(true);
							ScreenManager.getInstance().setScreen(dialog);
							return;
						}
						AppData.sourceMode = 1;
						Screen homeScreen = ScreenFactory.getScreen(2);
						HomeScreen.instance.refresh();
						ScreenManager.getInstance().setScreen(homeScreen);
					} else if (getContainer().getSelectedIndex() == 0
							&& ((ScreenEvent) source).getSource() instanceof MessageDialog) {

						// When the dialog is the inner source, selection 0 or 1 returns to the
						// menu instead of retrying the blocked action.
						ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(1));
					} else if (getContainer().getSelectedIndex() == 1
							&& ((ScreenEvent) source).getSource() instanceof MessageDialog) {
						ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(1));
					} else if (getContainer().getSelectedIndex() == 2) {
						ScreenManager.getInstance().setScreen(ScreenFactory.getScreen(7));
					} else if (getContainer().getSelectedIndex() == 3) {
						FrameWorkMidlet.getInstance().destroyApp(true);
					}
					break;

				default:
					break;
				}
			}
		} catch (Exception e) {

		}
	}
}
