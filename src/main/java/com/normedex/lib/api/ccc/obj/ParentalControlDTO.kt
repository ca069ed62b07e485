package com.normedex.lib.api.ccc.obj

import java.io.Serializable

/**
 * One parental-control rule of a LiTV program ("parental_control"); the app reads none of its fields.
 */
class ParentalControlDTO : Serializable
