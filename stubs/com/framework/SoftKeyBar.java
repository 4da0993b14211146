// Stand-in for the maker's UI framework.
package com.framework;

import javax.microedition.lcdui.Font;

public class SoftKeyBar extends TitleBar {
	public void setSoftKey(int key, String text, Font font) {
		texts[key == 4 ? 0 : 2] = text;
		this.font = font;
	}
}
