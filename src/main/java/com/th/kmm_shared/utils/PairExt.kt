/*
 * Declares an empty object named PairExt with no members.
 */
package com.th.kmm_shared.utils

object PairExt
