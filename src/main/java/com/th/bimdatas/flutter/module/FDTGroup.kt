/*
 * Declares FDTGroup as an empty class with no members.
 */
package com.th.bimdatas.flutter.module

class FDTGroup {
}
