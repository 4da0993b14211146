/*
 * Shows the list of effect names and, when one is chosen, dispatches an ActionMessage to
 * EventDispatcher carrying the source image, the image canvas style and this screen as listener. A
 * choice can arrive as a MenuItem event, matched by its text against AppData.effectNames, or as
 * soft-key event 2, matched by the container's selected index. Both paths map positions 0, 1, 2,
 * 3, 4 to action codes 3, 4, 6, 7, 5. The processed result comes back through onImageSelected,
 * which stores it in AppData.resultImage and shows the cached save screen. Event 1 returns to the
 * main menu.
 */
package app.screens;

import app.factory.MenuItem;
import app.factory.ScreenFactory;
import events.ActionMessage;
import events.EventDispatcher;
import listeners.SelectListener;

import com.appon.prosketch.AppData;
import com.appon.prosketch.LogReader;
import com.framework.EventListener;
import com.framework.FrameWorkMidlet;
import com.framework.LayoutHandler;
import com.framework.Screen;
import com.framework.ScreenManager;
import com.framework.ScreenTransition;

import javax.microedition.lcdui.Image;

public final class EffectSelectScreen extends ListScreen implements EventListener,
		SelectListener {
	/**
	 * Holds the save screen last shown by onImageSelected, which is the cached instance for
	 * factory id 5.
	 */
	private SaveScreen imageForm;

	public EffectSelectScreen(String[] aList, String leftButton, String rightButton) {
		super(aList, leftButton, rightButton);
		getTitleBar().setBackground(AppData.titleImage.getImage());
		getTitleBar().setTitle(" Select Effect ", AppData.font);
		getSoftKeyBar().setBackground(AppData.softKeyImage.getImage());
		// getWidth() >> 1 halves the container width, e.g. 240 gives 120, and passes it to the
		// layout handler with the effect menu layout data.
		LayoutHandler layoutHandler = new LayoutHandler(getContainer().getWidth() >> 1,
				AppData.effectMenuLayoutData, 1, 1);
		getContainer().setLayout(layoutHandler);
		// Registering this screen as listener routes both menu-item and soft-key events into
		// onEvent.
		setListener(this);
	}

	public void onEvent(int eventID, Object source) {
		try {
			System.out.println("event :" + eventID);
			if (source instanceof MenuItem) {
				// Names are checked in list order, so if two effect names were equal only the
				// first branch would run.
				if (((MenuItem) source).getText().equals(AppData.effectNames[0])) {
					
					// Codes are not in list order: the third and fourth names map to 6 and 7, and
					// the fifth maps to 5.
					ActionMessage message = new ActionMessage(-1, 3, AppData.sourceImage);
					message.setStyle(AppData.imageCanvas);
					message.setListener(this);
					EventDispatcher.getInstance().dispatch(message);
					
				}else if (((MenuItem) source).getText().equals(AppData.effectNames[1])) {
					
					ActionMessage message = new ActionMessage(-1, 4, AppData.sourceImage);
					message.setStyle(AppData.imageCanvas);
					message.setListener(this);
					EventDispatcher.getInstance().dispatch(message);
					
					
				}else if (((MenuItem) source).getText().equals(AppData.effectNames[2])) {
					
					ActionMessage message = new ActionMessage(-1, 6, AppData.sourceImage);
					message.setStyle(AppData.imageCanvas);
					message.setListener(this);
					EventDispatcher.getInstance().dispatch(message);
					
					
				}else if (((MenuItem) source).getText().equals(AppData.effectNames[3])) {
					
					ActionMessage message = new ActionMessage(-1, 7, AppData.sourceImage);
					message.setStyle(AppData.imageCanvas);
					message.setListener(this);
					EventDispatcher.getInstance().dispatch(message);
					
					
				}else if (((MenuItem) source).getText().equals(AppData.effectNames[4])) {
					
					ActionMessage message = new ActionMessage(-1, 5, AppData.sourceImage);
					message.setStyle(AppData.imageCanvas);
					message.setListener(this);
					EventDispatcher.getInstance().dispatch(message);
					
				}
				

				
			} else {
				// Events whose source is not a MenuItem are told apart only by eventID; IDs other
				// than 0, 1 and 2 do nothing.
				LogReader.log(getContainer().getSelectedIndex() + " :");
				switch (eventID) {
				case 0:
					break;
				case 1:
					// Factory id 1 is the cached main menu, so its state is kept when returning to
					// it.
					Screen mainMenuScreen = ScreenFactory.getScreen(1);
					ScreenTransition transition = new ScreenTransition(ScreenManager
							.getInstance().getWidth(), getContainer().getHeight(), AppData.font);
					// The transition is started before the main menu is made current.
					transition.start();
					ScreenManager
							.getInstance().setScreen(mainMenuScreen);
					break;
				case 2:
					// Same index-to-code mapping as the text matching above: 0 to 3, 1 to 4, 2 to
					// 6, 3 to 7 and 4 to 5.
					if (getContainer().getSelectedIndex() == 0) {

						ActionMessage message = new ActionMessage(-1, 3, AppData.sourceImage);
						message.setStyle(AppData.imageCanvas);
						message.setListener(this);
						EventDispatcher.getInstance().dispatch(message);
						
					} else if (getContainer().getSelectedIndex() == 1) {

						ActionMessage message = new ActionMessage(-1, 4, AppData.sourceImage);
						message.setStyle(AppData.imageCanvas);
						message.setListener(this);
						EventDispatcher.getInstance().dispatch(message);
						
					}
					else if (getContainer().getSelectedIndex() == 2) {

						ActionMessage message = new ActionMessage(-1, 6, AppData.sourceImage);
						message.setStyle(AppData.imageCanvas);
						message.setListener(this);
						EventDispatcher.getInstance().dispatch(message);
						
					}
					else if (getContainer().getSelectedIndex() == 3) {

						ActionMessage message = new ActionMessage(-1, 7, AppData.sourceImage);
						message.setStyle(AppData.imageCanvas);
						message.setListener(this);
						EventDispatcher.getInstance().dispatch(message);
						
					}
					else if (getContainer().getSelectedIndex() == 4) {

						ActionMessage message = new ActionMessage(-1, 5, AppData.sourceImage);
						message.setStyle(AppData.imageCanvas);
						message.setListener(this);
						EventDispatcher.getInstance().dispatch(message);
						
					} else {
						// Any selected index outside 0 to 4 ends the application.
						FrameWorkMidlet.getInstance().destroyApp(true);
					}
					break;
				}
			}
		} catch (Exception e1) {
			// A failing event is printed and dropped; the current screen stays as it was.
			e1.printStackTrace();
		}
	}

	/**
	 * Callback with the processed image; the screen manager is reset before the save screen is
	 * shown. message.getImage() must return an lcdui Image or the cast throws.
	 */
	public void onImageSelected(ActionMessage message) {
		ScreenManager.getInstance().reset();
		AppData.resultImage = (Image) message.getImage();
		imageForm = (SaveScreen) ScreenFactory.getScreen(5);
		// The cached save screen is updated in place, so its image item always shows the latest
		// result.
		imageForm.imageItem.setImage(AppData.resultImage);
		ScreenManager.getInstance().setScreen(imageForm);
	}
}
