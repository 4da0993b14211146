/*
 * Runs an effect off the UI thread. The message's canvas is shown at once, then a new thread
 * applies the effect and passes the message, now holding the result, to its listener. style and
 * listener are read without checks, so both must be set before dispatch.
 */
package events;

import com.framework.FrameWorkMidlet;

import javax.microedition.lcdui.Image;

public final class EventDispatcher {
	private static final EventDispatcher instance = new EventDispatcher();

	public static EventDispatcher getInstance() {
		return instance;
	}

	public void dispatch(final ActionMessage message) {
		FrameWorkMidlet.getDisplay().setCurrent(message.style);
		new Thread() {
			public void run() {
				message.image = message.style.apply(message.effect, (Image) message.image);
				message.listener.onImageSelected(message);
			}
		}.start();
	}
}
