package com.normedex.lib.api.filter.obj

import java.io.Serializable

/**
 * One category of the LiTV content filter, as ContentFilterApiImpl parses the filter lists; the
 * app reads none of its fields.
 */
class FilterCategoryDTO : Serializable
