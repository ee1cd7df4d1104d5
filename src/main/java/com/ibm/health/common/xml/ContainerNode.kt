package com.ibm.health.common.xml

/** A node that can contain other nodes. */
public interface ContainerNode : NamespacedNode {
    public val nodes: MutableList<ChildNode>
    public var name: String
    /**
     * Recomputed on every access, so it follows later changes to nodes.
     */
    public val elements: List<Element> get() = nodes.filterIsInstance<Element>()
}
