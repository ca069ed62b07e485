/*
 * Subclassing Gson's TypeToken keeps MobileMenus readable at runtime for contentMenu.
 */
package app.content.api

import app.menu.model.TytMobileMenus as MobileMenus
import com.google.gson.reflect.TypeToken

class ContentMenuTypeToken : TypeToken<MobileMenus>()
