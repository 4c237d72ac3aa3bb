/*
 * Keeps a linear history of undo/redo closure pairs, with the pointer at the last applied entry.
 * Registering drops everything above the pointer, undo runs the pointer's entry and steps back,
 * and redo steps forward and runs that entry.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

class UndoManager<U> {
    private var pointer = -1
    private var stack = mutableListOf<Map<String, ()-> U>>()

    fun register(undo: ()->U, redo: ()->U) {
        // discard the entries that could still be redone
        val i = stack.size - pointer -1
        stack = stack.dropLast(i).toMutableList()
        stack.add(mapOf("undo" to undo, "redo" to redo))
        pointer = stack.size - 1
    }

    fun redo() : U?{
        if (canRedo().not()) return null
        val fun1 = stack.get(pointer+1)["redo"]
        return fun1?.let { pointer++; it.invoke() }
    }

    fun undo() : U? {
        if (canUndo().not()) return null
        val fun1 = stack.get(pointer)["undo"]
        return fun1?.let { pointer--; it.invoke() }
    }

    fun canRedo() = pointer < stack.size - 1

    fun canUndo() = pointer > -1

}
