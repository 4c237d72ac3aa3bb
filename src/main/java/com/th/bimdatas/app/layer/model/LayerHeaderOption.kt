/*
 * Holds a section header's index, which header diffing uses as its identity, and its display name.
 */
package com.th.bimdatas.app.layer.model

class LayerHeaderOption(
    var index: Int,
    var name: String = "") {}
