package base

/** Where a list view model's items come from. */
interface DataSource
