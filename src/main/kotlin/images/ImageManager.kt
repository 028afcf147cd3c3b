package images

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageManager @Inject constructor()
