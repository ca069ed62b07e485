package com.pritedor.lib.api.ccc.obj

import java.io.Serializable

/**
 * One ad break of a program (program info "break_time_codes"); the app reads none of its fields.
 */
class TytBreakTimeCode : Serializable
