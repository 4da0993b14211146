// Stand-in for the maker's UI framework: a column centred on x, from y = data[0], data[1] apart.
package com.framework;

public final class LayoutHandler {
	final int x;
	final int[] data;

	public LayoutHandler(int x, int[] data, int columns, int rows) {
		this.x = x;
		this.data = data;
	}
}
