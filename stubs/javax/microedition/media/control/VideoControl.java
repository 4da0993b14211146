// Stand-in for the camera.
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

/**
 * Declares only part of MMAPI's VideoControl methods.
 */
public interface VideoControl extends Control {
	int USE_DIRECT_VIDEO = 1;

	Object initDisplayMode(int mode, Object container);

	void setVisible(boolean visible);

	byte[] getSnapshot(String imageType) throws MediaException;
}
