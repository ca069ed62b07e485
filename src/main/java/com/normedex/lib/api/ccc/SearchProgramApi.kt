package com.normedex.lib.api.ccc

/**
 * Search request contract; every field is passed as a string, and conditions, board and limit
 * default to empty.
 */
interface SearchProgramApi {

    suspend fun execute(
        url: String,
        /** 内容类型选项 */
        contentType: String,
        /** 类别（分类）codeid，多個用逗号隔開 */
        categoryId: String,
        /** 群組（類別）codeid，多個用逗号隔開 */
        groupId: String,
        /**
         * 0	: 相关度（排序越小，筛选范围越窄）
         * 1	: 上架日
         * 99	: 排序值
         * */
        column: String,
        /** 筛选条件, optional (預設值是 "") */
        conditions: String = "",
        /** 进行模糊查询之关键词 */
        board: String = "",
        /** 单次搜寻数量 */
        limit: String = ""
    ): Any?
}
