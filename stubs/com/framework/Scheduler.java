// Stand-in for the maker's UI framework.
package com.framework;

public final class Scheduler {
	public static void schedule(final int ms, final TimerListener listener, final int eventID) {
		new Thread() {
			public void run() {
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					return;
				}
				listener.onTimer(eventID);
			}
		}.start();
	}
}
