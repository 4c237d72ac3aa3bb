/*
 * Declares an abstract AppCompatActivity base that adds no members.
 */
package com.th.bimdatas.app.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseCompatActivity : AppCompatActivity()
