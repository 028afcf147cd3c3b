package n8

/** The folders are the user's stacks. */
typealias FolderListModel = models.StackModel
