package app.reflect

import kotlin.reflect.KClass

/**
 * A classifier that is a class.
 */
typealias KClassifierClass = KClass<*>
