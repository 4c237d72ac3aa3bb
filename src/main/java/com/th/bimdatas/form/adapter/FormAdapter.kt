/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.th.bimdatas.form.adapter

class FormAdapter() {

}
