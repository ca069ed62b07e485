/*
 * Base for ad holders, carrying the callback that receives banner events.
 */
package app.ads.banner;

import kotlin.jvm.functions.Function1;

public abstract class AdHolder {
	public Function1<Object, Object> listener;
}
