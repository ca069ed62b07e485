/*
 * Immutable base pairing a value with a string tag, both set once.
 */
package ad;

public abstract class TaggedValue {
	public final Object value;
	public final String tag;

	public TaggedValue(Object value, String tag) {
		this.value = value;
		this.tag = tag;
	}
}
