// Stand-in for the mobile ads service (not rebuilt here): it serves no ad, and every load reports
// a failure to its listener or callback, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	private final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AdSize))
			return false;
		AdSize size = (AdSize) o;
		return size.width == width && size.height == height;
	}

	@Override
	public int hashCode() {
		return width * 31 + height;
	}
}
