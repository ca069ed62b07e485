package com.pritedor.lib.api.ccc.obj

import java.io.Serializable

/**
 * The picture set of a program (program info "picture"); the app reads none of its fields.
 */
class TytPicture : Serializable
