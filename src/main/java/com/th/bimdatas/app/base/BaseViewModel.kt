/*
 * An empty abstract base class that view models can extend.
 */
package com.th.bimdatas.app.base

abstract class BaseViewModel {

}
