package logic

// Null-safe equality used by the ad log classes (compiles to LogicKt.equalsNullSafe).
fun equalsNullSafe(a: Any?, b: Any?): Boolean = a == b
