package com.pritedor.lib.api.ccc.obj

import java.io.Serializable

/**
 * The opening theme of a program (program info "opening_theme"); the app reads none of its fields.
 */
class TytOpeningTheme : Serializable
