package com.ibm.health.common.xml

/** Things that can be contained inside [Element]. */
public sealed interface ChildNode : Node {
    /**
     * Assigned by the containing node's init() when it is constructed.
     */
    public val parent: ContainerNode
}
