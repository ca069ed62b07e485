package app.constants

/**
 * A string constant.
 */
class StringValue(@JvmField val value: String) : ConstantValue()
