package app.constants

/**
 * A compile-time constant, as found in annotation arguments.
 */
abstract class ConstantValue
