package com.ibm.health.common.xml

/** A node that has attributes */
public interface AttributedNode : Node {
    /**
     * Keys are raw attribute names, prefix included, for example "xmlns:a".
     */
    public val attributes: Map<String, String>
}
