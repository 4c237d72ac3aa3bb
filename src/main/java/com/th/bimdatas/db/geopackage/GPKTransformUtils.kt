/*
 * Declares an empty class in the geopackage package, with no members.
 */
package com.th.bimdatas.db.geopackage

class GPKTransformUtils
