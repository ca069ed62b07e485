package app.types2

/**
 * Substitution that replaces each type constructor key of map by the type argument it maps to;
 * approximateCapturedTypes tells whether captured types in the result are approximated.
 */
class MapSubstitution(@JvmField val map: Map<*, *>, @JvmField val approximateCapturedTypes: Boolean)
