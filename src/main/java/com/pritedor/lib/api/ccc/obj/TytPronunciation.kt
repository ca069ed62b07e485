package com.pritedor.lib.api.ccc.obj

import java.io.Serializable

/**
 * One pronunciation entry of a program title (program info "pronunciation"); the app reads none of its fields.
 */
class TytPronunciation : Serializable
