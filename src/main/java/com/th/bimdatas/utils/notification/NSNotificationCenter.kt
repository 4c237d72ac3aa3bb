/*
 * Keeps one app-wide registry from notification names to observers and delivers posts to them
 * synchronously, on the thread that posts. Each registration creates one NSNotificationObject,
 * which is stored in two lists at once: under its name in nameMap, which posting uses, and under
 * its observer in objectMap, which removal uses. A post either invokes a reflected Method on the
 * observer or calls a NotificationChangeListener. Removal finds an observer's entries through
 * objectMap and deletes those same instances from nameMap.
 */
package com.th.bimdatas.utils.notification

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class NSNotificationCenter private constructor(){
    /**
     * Name to its registrations in the order they were added, which is the order in which posts
     * deliver them.
     */
    private val nameMap:MutableMap<String,ArrayList<NSNotificationObject>> = HashMap()
    /**
     * Observer to every registration it made; lookups use the observer's equals and hashCode.
     */
    private val objectMap:HashMap<Any,ArrayList<NSNotificationObject>> = HashMap()

    companion object {
        // Only the creation of the shared instance is synchronized, and the private constructor
        // makes this the one way to get a center.
        val default by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NSNotificationCenter() }
    }

    /**
     * Registering the same observer, method and name twice adds two entries, so each post then
     * invokes the method twice.
     */
    fun addObserver(observer: Any?, selector: Method?, name: String?) {
        if (observer != null && selector != null && name != null) {
            val list:ArrayList<NSNotificationObject> = nameMap[name] ?: ArrayList()
            val notification = NSNotificationObject(observer, selector, name)
            list.add(notification)
            nameMap[name] = list

            val objList:ArrayList<NSNotificationObject> = objectMap[observer] ?: ArrayList()
            objList.add(notification)
            objectMap[observer] = objList
        } else {
            // If any argument is null, nothing is registered and only a message is printed.
            print("传入的值不能为空")
        }
    }

    /**
     * The observer is used only as the objectMap key for later removal; a null listener still adds
     * an entry, which posts then skip.
     */
    fun addObserver(
        observer: Any?,
        name: String?,
        notificationChangeListener: NotificationChangeListener?
    ) {
        if (observer != null && name != null) {
            val list:ArrayList<NSNotificationObject> = nameMap[name] ?: ArrayList()
            val notification = NSNotificationObject(null, null, name, notificationChangeListener)
            list.add(notification)
            nameMap[name] = list

            val objList:ArrayList<NSNotificationObject> = objectMap[observer] ?: ArrayList()
            objList.add(notification)
            objectMap[observer] = objList
        } else {
            print("传入的值不能为空")
        }
    }

    /**
     * Each method is invoked with no arguments, so a selector must take none, and listeners
     * receive null. An exception thrown by invoke stops delivery to the remaining entries.
     */
    fun postNotification(name: String) {
        val list = nameMap[name]?.let { ArrayList(it) }
        if (list != null){
            // The list is copied before the loop, so an observer removing itself from inside its
            // callback does not disturb this post.
            for (i in 0 until list.size) {
                val notification = list[i]
                val method = notification.method
                method?.invoke(notification.obj)
                val listener = notification.listener
                listener?.onNotificationChanged(null)
            }
        }
    }

    /**
     * Here a method receives one NSNotification argument and a listener gets an equal one; a name
     * with no registrations does nothing.
     */
    fun postNotification(name: String, info: Map<String, Any>?) {
        val list = nameMap[name]?.let { ArrayList(it) }
        if (list != null){
            for (i in 0 until list.size) {
                val notification = list[i]
                val notifi = NSNotification(name, info)
                val method = notification.method
                print(method)
                notification.method?.invoke(notification.obj,notifi)
                notification.listener?.onNotificationChanged(notifi)
            }
        }
    }

    /**
     * NSNotificationObject does not override equals, so each entry is found and removed from its
     * name list by identity before the observer's key is dropped.
     */
    fun removeObserver(observer: Any){
        val list = objectMap[observer]
        if (list != null){
            for (i in 0 until list.size){
                val notificationObject = list[i]
                val nlist = nameMap[notificationObject.nameString]
                if (nlist != null && nlist.contains(notificationObject)){
                    nlist.remove(notificationObject)
                }
            }
            objectMap.remove(observer)
        }
    }


    /**
     * Only this observer's entries for name are removed, from both maps; the observer's key stays
     * in objectMap, possibly with an empty list.
     */
    fun removeObserver(observer: Any, name:String) {
        val list = objectMap[observer]
        if (list != null) {
            // Walk backwards so removing entries does not shift the ones still to visit
            for (i in list.size - 1 downTo 0) {
                val notificationObject = list[i]
                val nlist = nameMap[name]
                if (nlist != null && notificationObject.nameString == name) {
                    if (nlist.contains(notificationObject)) {
                        nlist.remove(notificationObject)
                        list.remove(notificationObject)
                    }
                }
            }
        }

    }

    /**
     * One registration, shared by reference between both maps: either a method on obj, or a
     * listener with obj and method null.
     */
    private inner class NSNotificationObject constructor (obj: Any?, selector: Method?, name: String, listener: NotificationChangeListener? = null){
        var obj = obj
        var method = selector
        var nameString = name
        var listener = listener
    }
}
