/*
 * Declares an empty helper class with no fields or methods.
 */
package com.th.bimdatas.form.helper

class FormBuildHelper() {
}
