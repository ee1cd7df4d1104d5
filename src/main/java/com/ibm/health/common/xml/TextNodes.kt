package com.ibm.health.common.xml

/** Character data inside an element. */
public data class Text(val value: String) : ChildNode {
    override lateinit var parent: ContainerNode
        internal set
}

/** An XML comment (`<!-- ... -->`). */
public data class Comment(val value: String) : ChildNode {
    override lateinit var parent: ContainerNode
        internal set
}

/** A CDATA section (`<![CDATA[ ... ]]>`). */
public data class CDataSection(val value: String) : ChildNode {
    override lateinit var parent: ContainerNode
        internal set
}
