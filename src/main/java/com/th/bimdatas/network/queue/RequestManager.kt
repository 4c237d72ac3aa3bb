/*
 * Holds a RequestDispatcher of any operation type so callers can reach it.
 */
package com.th.bimdatas.network.queue

class RequestManager(val requestDispatcher: RequestDispatcher<*>)
