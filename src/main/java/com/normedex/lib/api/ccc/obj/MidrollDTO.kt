package com.normedex.lib.api.ccc.obj

import java.io.Serializable

/**
 * The mid-roll ad settings of a LiTV program ("midroll"); the app reads none of its fields.
 */
class MidrollDTO : Serializable
