/*
 * Abstract base type that declares no members.
 */
package com.th.bimdatas.network.queue

abstract class RequestCallbackDispatcher {
}
