// Stand-in for the maker's UI framework.
package com.framework;

public interface TimerListener {
	void onTimer(int eventID);
}
