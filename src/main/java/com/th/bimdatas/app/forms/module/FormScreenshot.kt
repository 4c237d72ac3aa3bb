/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.th.bimdatas.app.forms.module

class FormScreenshot
{
}
