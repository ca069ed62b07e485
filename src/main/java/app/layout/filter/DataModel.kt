package app.layout.filter

/**
 * The paged category data behind a category-and-programs screen (LayoutCategoryDataModel), as
 * the view models that build it lazily hand it out.
 */
interface DataModel
