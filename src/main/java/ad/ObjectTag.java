/*
 * Concrete TaggedValue pairing any object with a caller-supplied tag.
 */
package ad;

public final class ObjectTag extends TaggedValue {
	public ObjectTag(Object value, String tag) {
		super(value, tag);
	}
}
