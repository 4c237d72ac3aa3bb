/*
 * Builds an expression block that adds an overlap_key equality for each mile option found in the
 * preference: "0" for SMRouteMile and "1" for HMRouteMile.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
import com.th.bimdatas.app.home.ui.LayerCommonPage.LayerCommon
import com.th.bimdatas.network.utils.Preference

fun visibleLayerExpression(preference: Preference<List<String>>): ExpressionBuilder.() -> Unit {
    // read through the preference each time it is used
    val selectedLayerOptions by preference
    // With neither mile option stored, the block adds no arguments.
    return {
        if (selectedLayerOptions
                .contains(LayerCommon.SMRouteMile.tag)){
            eq(smRouteMileEq)
        }
        if (selectedLayerOptions
                .contains(LayerCommon.HMRouteMile.tag)) {
            eq(hmRouteMileEq)
        }
    }
}
