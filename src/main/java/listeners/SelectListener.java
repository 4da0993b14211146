/*
 * Callback for a finished effect job, called on the worker thread that EventDispatcher starts.
 */
package listeners;

import events.ActionMessage;

public interface SelectListener {
	void onImageSelected(ActionMessage message);
}
