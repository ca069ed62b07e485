package pill

import app.menu.model.TytMobileMenuItem

/**
 * State of the pill menus (LayoutPillMenus): nothing chosen, a menu item chosen, or a topic under a
 * menu item chosen.
 */
sealed class PillMenuState

object PillIdle : PillMenuState()

class MenuItemState(val data: TytMobileMenuItem) : PillMenuState()

class TopicState(val menuItem: TytMobileMenuItem) : PillMenuState()
