package models

/** Published when the post editor closes. */
class PostEditingDismissed
