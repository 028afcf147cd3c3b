/*
 * Keeps BaseAdapter's behaviour unchanged and only adds an injectable no-argument constructor.
 */
package controllers

import adapters.BaseAdapter
import javax.inject.Inject

class GroupConnectionController @Inject constructor() : BaseAdapter()
