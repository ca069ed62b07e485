package com.pritedor.lib.api.ccc.obj

import java.io.Serializable

/**
 * The ending theme of a program (program info "ending_theme"); the app reads none of its fields.
 */
class TytEndingTheme : Serializable
