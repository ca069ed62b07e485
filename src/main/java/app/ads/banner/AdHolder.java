package app.ads.banner;

/**
 * listener starts null. Every dispatch checks it first, so events raised without one are dropped.
 */
public abstract class AdHolder {
	public A3.b listener;
}
