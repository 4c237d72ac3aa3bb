/*
 * Declares an empty class; the string helpers are in StringExtKt.
 */
package com.th.bimdatas.utils

class StringExt
