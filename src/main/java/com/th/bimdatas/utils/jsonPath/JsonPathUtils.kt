/*
 * Makes sure every level of a property path exists in a JSON string by walking the compiled path
 * token by token and creating each missing level with JsonPath set. Intermediate levels become
 * empty objects and the last level becomes an empty string, so a later write to the full path has
 * somewhere to land.
 */
package com.th.bimdatas.utils.jsonPath

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.internal.path.CompiledPath
import com.jayway.jsonpath.internal.path.PathCompiler
import java.lang.reflect.InvocationTargetException

object JsonPathUtils {
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * For "$.a.b" on "{}", "$.a" reads null and is set to {}, then "$.a.b" reads null and is set
     * to "", which gives {"a":{"b":""}}.
     */
    fun multilevelValueSet(configuration: Configuration, json: String, jsonPath: String?): String {
        var result = json
        if (jsonPath?.isNotBlank() == true) {
            val compiledPath = PathCompiler.compile(jsonPath)
            var token = (compiledPath as CompiledPath).root.next
            // Paths with a single level after the root are returned unchanged.
            if (token.next == null) {
                return result
            }
            var parent = "$"
            // PropertyPathToken is not public, so its properties are read reflectively
            val clazz = Class.forName("com.jayway.jsonpath.internal.path.PropertyPathToken")
            while (token != null) {
                val method = clazz.getDeclaredMethod("getProperties")
                method.isAccessible = true
                val properties = method.invoke(token) as? List<*>
                // Only the first property name of each token extends the parent path.
                if (properties?.isNotEmpty() == true) {
                    parent = "$parent.${properties.first()}"
                    // Create each missing level: objects for intermediate levels, an empty string for the leaf
                    if (JsonPath.using(configuration)
                            .parse(result)
                            .read<Any?>(parent) == null
                    ) {
                        result = JsonPath.using(configuration)
                            .parse(result)
                            .set(
                                parent, if (token.next != null) mapOf<String, Any>() else ""
                            )
                            .jsonString()
                    }
                }
                // The loop ends after the last token, whose next is null.
                token = token.next
            }
        }

        return result
    }
}
