/*
 * An empty class with no members that the injector can build.
 */
package templates

import javax.inject.Inject

class TemplateAdapterHolder @Inject constructor()
