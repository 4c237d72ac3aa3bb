/*
 * Declares an empty class with no members.
 */
package com.th.bimdatas.map.module

class RouteModule1 {
}
