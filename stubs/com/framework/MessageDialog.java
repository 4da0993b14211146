// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Font;

public final class MessageDialog extends Screen {
	public MessageDialog(String text, Font font, int type) {
		String line = "";
		text += " ";
		for (int i = text.indexOf(' '); i >= 0; text = text.substring(i + 1), i = text.indexOf(' ')) {
			if (line.length() > 0 && font.stringWidth(line + text.substring(0, i)) > getContainer().getWidth() - 8) {
				getContainer().addItem(new Item(line.trim(), font));
				line = "";
			}
			line += text.substring(0, i + 1);
		}
		getContainer().addItem(new Item(line.trim(), font));
	}

	// A dialog is shown alone, in place of the screen that opened it.
	public void setModal(boolean modal) {
	}

	Object eventSource() {
		return this;
	}
}
