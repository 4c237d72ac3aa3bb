/*
 * Declares an empty helper class with no members or behavior.
 */
package com.le.form.helper

class FormBuildHelper {
}
