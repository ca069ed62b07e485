/*
 * Stores its single argument as the TaggedValue value, with an empty tag.
 */
package ad;

public final class StringTag extends TaggedValue {
	public StringTag(String tag) {
		super(tag, "");
	}
}
