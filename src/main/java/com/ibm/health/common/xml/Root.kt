package com.ibm.health.common.xml

/** The individual parsed root [nodes], not part of the original XML document. */
public data class Root(
    override val nodes: MutableList<ChildNode> = mutableListOf()
) : BaseNamespacedNode(), ContainerNode {
    init {
        init()
    }

    override val attributes: MutableMap<String, String> = mutableMapOf()
    override var name: String = "<root>"

    /**
     * This throws unless exactly one Element is present, and other node types are ignored.
     */
    public val element: Element get() = nodes.filterIsInstance<Element>().single()
}
