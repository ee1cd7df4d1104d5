package com.ibm.health.common.xml

/** An XML element with its child nodes and attributes. */
public data class Element(
    override var name: String,
    override val nodes: MutableList<ChildNode> = mutableListOf(),
    override val attributes: MutableMap<String, String> = mutableMapOf(),
) : BaseNamespacedNode(), ContainerNode, ChildNode {
    init {
        init()
    }

    /**
     * Reading this before a container adopts the element throws.
     */
    override lateinit var parent: ContainerNode
        internal set
}
