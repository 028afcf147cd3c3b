/*
 * GroupDTO is only another name for Group, so both are one class.
 */
package com.obrafen.mercury.data.database.classes

typealias GroupDTO = Group
