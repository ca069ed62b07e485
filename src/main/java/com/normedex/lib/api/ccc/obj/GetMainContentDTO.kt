package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetMainContent: the programs of the asked board and the version of the
 * data set.
 */
class GetMainContentDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<ProgramDTO>()

    @SerializedName("data_version")
    var dataVersion = ""

    /** The board's categories, each with its programs and the picture type they are shown with. */
    @SerializedName("main_content_category")
    var mainContentCategoryDTO = ArrayList<MainContentCategoryDTO>()

    class MainContentCategoryDTO : Serializable {
        @SerializedName("category_id")
        var categoryId = ""

        @SerializedName("category_name")
        var categoryName = ""

        @SerializedName("program_publish_pics_type")
        var programPublishPicsType = ""

        @SerializedName("programs")
        var programs = ArrayList<ProgramDTO>()
    }
}
