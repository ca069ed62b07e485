package app.types2

/**
 * One attribute of a type. An AttributeSet holds at most one attribute of each attribute class.
 */
abstract class Attribute
