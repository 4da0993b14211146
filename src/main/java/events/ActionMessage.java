/*
 * Carries one effect job: the effect number and image going in, the canvas that runs it, and the
 * listener told when it is done. The image field is replaced by the result.
 */
package events;

import app.screens.ImageCanvas;
import listeners.SelectListener;

public final class ActionMessage {
	final int effect;
	Object image;
	ImageCanvas style;
	SelectListener listener;

	public ActionMessage(int id, int effect, Object image) {
		this.effect = effect;
		this.image = image;
	}

	public void setStyle(ImageCanvas style) {
		this.style = style;
	}

	public void setListener(SelectListener listener) {
		this.listener = listener;
	}

	public Object getImage() {
		return image;
	}
}
