/*
 * Builds a node's namespace declarations from its attributes once, lazily, plus an inverted lookup
 * from namespace URI back to prefix.
 */
package com.ibm.health.common.xml

import com.ibm.health.common.utils.distinctInvert

/** A namespaced node */
public abstract class BaseNamespacedNode : NamespacedNode {
    override val namespaces: Map<String?, String> by lazy {
        attributes.entries.mapNotNull { (key, value) ->
            when {
                // xmlns:svg="u" maps prefix svg to u, while a bare xmlns maps the null key, the
                // default namespace.
                key.startsWith("xmlns:") -> key.removePrefix("xmlns:") to value
                key == "xmlns" -> null to value
                else -> null
            }
        }.toMap()
    }
    override val invertedNamespaces: Map<String, String?> by lazy { namespaces.distinctInvert() }
    override var overrideDefaultNamespace: String? = null
}
