package com.ibm.health.common.xml

/** Assigns this container as the [ChildNode.parent] of all its child nodes. */
internal fun ContainerNode.init() {
    for (node in nodes) {
        // Each branch smart-casts so the concrete type's parent setter can be used.
        when(node) {
            is Text -> node.parent = this
            is Comment -> node.parent = this
            is CDataSection -> node.parent = this
            is Element -> node.parent = this
        }
    }
}
