package com.lanlatra.novel.modules.bookstore.bean

/** A category of the classify page. */
class CategoryTag(val cover: String?, val name: String?)

/** A menu entry of the classify page: name is its key, title what it shows. */
data class BookStoreClassifyMenu(val name: String, val title: String)

/** A column page of the bookstore. */
class BookstoreColumnPageData

/** A novel of a final category. */
class FinalCategoryNovel
