// Stand-in for the maker's UI framework.
package com.framework;

public final class ScreenEvent {
	private final Object source;

	public ScreenEvent(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}
}
