/*
 * Declares an empty public interface with no methods or constants.
 */
package J3;

public interface B0_2 {}
