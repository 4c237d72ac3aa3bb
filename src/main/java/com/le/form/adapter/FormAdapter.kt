/*
 * Declares FormAdapter as an empty class with no members or behavior.
 */
package com.le.form.adapter

class FormAdapter
