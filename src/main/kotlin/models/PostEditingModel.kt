package models

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostEditingModel @Inject constructor()
