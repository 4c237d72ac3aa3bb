package com.th.bimdatas.flutter.activity

/**
 * Holds no members.
 */
object FlutterFragmentUtils {

}
