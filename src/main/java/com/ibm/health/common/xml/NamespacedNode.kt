package com.ibm.health.common.xml

/** A node that can contain namespaces. */
public interface NamespacedNode : AttributedNode {
    /** Contains the namespaces of this [Element]s [attributes] */
    public val namespaces: Map<String?, String>
    /**
     * Maps URI to prefix, where a null prefix is the default namespace.
     */
    public val invertedNamespaces: Map<String, String?>
    public var overrideDefaultNamespace: String?
}
