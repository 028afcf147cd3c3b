package models

import base.DataSource
import javax.inject.Inject
import javax.inject.Singleton

/** The posts repository; the group feed holds it without calling it. */
@Singleton
class PostEditingModel @Inject constructor() : DataSource
