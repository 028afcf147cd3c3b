package profile

import adapters.PostAdapter
import javax.inject.Inject

/** The post cards of a profile's recent posts. */
class PostPager @Inject constructor() : PostAdapter()
