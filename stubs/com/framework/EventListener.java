// Stand-in for the maker's UI framework.
package com.framework;

public interface EventListener {
	void onEvent(int eventID, Object source);
}
