/*
 * Reads text, attributes and child elements from the XML node model, matching element names
 * against namespace prefixes declared further up the tree. Every child or descendant lookup goes
 * through isNamed, which uses getNames and getNamespacePrefixes to turn a local name and namespace
 * into the set of qualified names in scope, walking parent links. Each ...OrNull reader returns
 * null where its throwing twin raises XmlParsingException carrying the node.
 */
package com.ibm.health.common.xml

import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.common.utils.whitespaceRegex

/**
 * Recurses only through Element parents, and nodes that are not containers use their class simple
 * name, so elements a and b holding a text node give "a > b > Text".
 */
fun Node.getPath(): String {
    val prefix = (parent as? Element)?.getPath()?.plus(" > ") ?: ""
    val name = (this as? ContainerNode)?.name ?: this::class.simpleName
    return prefix + name
}

/**
 * Succeeds only when there is exactly one Text child: zero or several Text children give null
 * through singleOrNull, and the value is then passed to takeIfNotBlank without trimming.
 */
fun ContainerNode.getRawTextOrNull(): String? {
    return nodes
        .filterIsInstance<Text>()
        .singleOrNull()
        ?.value
        .takeIfNotBlank()
}

fun ContainerNode.getRawText(): String {
    return getRawTextOrNull()
        ?: throw XmlParsingException("Node has no text", null, this)
}

/**
 * Only the first matching direct child is read, so a later sibling with the same name is never
 * considered.
 */
fun ContainerNode.getRawChildTextOrNull(name: String, namespace: String? = null): String? {
    return firstChildOrNull(name, namespace)?.getRawTextOrNull()
}

/**
 * Throws from firstChild when no child matches, or from getRawText when that child lacks a single
 * usable text.
 */
fun ContainerNode.getRawChildText(name: String, namespace: String? = null): String {
    return firstChild(name, namespace).getRawText()
}

/**
 * Uses the same single-Text rule as getRawTextOrNull, but trims before takeIfNotBlank.
 */
fun ContainerNode.getTrimmedTextOrNull(): String? {
    return nodes
        .filterIsInstance<Text>()
        .singleOrNull()
        ?.value
        ?.trim()
        .takeIfNotBlank()
}

fun ContainerNode.getTrimmedText(): String {
    return getTrimmedTextOrNull()
        ?: throw XmlParsingException("Node has no text", null, this)
}

fun ContainerNode.getTrimmedChildTextOrNull(name: String, namespace: String? = null): String? {
    return firstChildOrNull(name, namespace)?.getTrimmedTextOrNull()
}

fun ContainerNode.getTrimmedChildText(name: String, namespace: String? = null): String {
    return firstChild(name, namespace).getTrimmedText()
}

/**
 * Uses the exact attribute key with no namespace resolution and no trimming.
 */
fun AttributedNode.getRawAttributeOrNull(name: String): String? {
    return attributes[name].takeIfNotBlank()
}

fun AttributedNode.getRawAttribute(name: String): String {
    return getRawAttributeOrNull(name)
        ?: throw XmlParsingException("Node has no attribute $name", null, this)
}

fun AttributedNode.getTrimmedAttributeOrNull(name: String): String? {
    return attributes[name]?.trim().takeIfNotBlank()
}

fun AttributedNode.getTrimmedAttribute(name: String): String {
    return getTrimmedAttributeOrNull(name)
        ?: throw XmlParsingException("Node has no attribute $name", null, this)
}

/**
 * Unlike the raw and trimmed readers, accepts any number of Text children: it joins them with
 * spaces, turns whitespaceRegex matches into single spaces and trims.
 */
fun ContainerNode.getCleanTextOrNull(): String? {
    return nodes
        .filterIsInstance<Text>()
        .joinToString(separator = " ") { it.value.toString() }
        .replace(whitespaceRegex, " ")
        .trim()
        .takeIfNotBlank()
}

fun ContainerNode.getCleanText(): String {
    return getCleanTextOrNull()
        ?: throw XmlParsingException("Node has no text", null, this)
}

fun ContainerNode.getCleanChildTextOrNull(name: String, namespace: String? = null): String? {
    return firstChildOrNull(name, namespace)?.getCleanTextOrNull()
}

fun ContainerNode.getCleanChildText(name: String, namespace: String? = null): String {
    return firstChild(name, namespace).getCleanText()
}

// --- Namespace Helpers ---

private val Node.parent: ContainerNode? get() = try {
    (this as? ChildNode)?.parent
} catch (e: UninitializedPropertyAccessException) {
    // A parent that is not yet initialised counts as absent, so path and namespace walks stop at
    // that node instead of throwing.
    null
}

/**
 * Takes the nearest overrideDefaultNamespace found on this node or on its NamespacedNode
 * ancestors.
 */
private val NamespacedNode.activeNamespaceOverride: String?
    get() = overrideDefaultNamespace
        ?: (parent as? NamespacedNode)?.activeNamespaceOverride

/**
 * Resolves the default namespace (xmlns) for an element by walking up the ancestry.
 */
val ContainerNode.defaultXmlnsUri: String?
    get() = namespaces[null] ?: (parent as? ContainerNode)?.defaultXmlnsUri

/**
 * Collects prefixes from the root down, and a namespace mapped to a null prefix adds an empty
 * string so unprefixed names match; for example, an ancestor mapping urn:a to a and this node
 * mapping urn:a to null give {"a:", ""}.
 */
private fun NamespacedNode.getNamespacePrefixes(namespace: String): Set<String> {
    val result = (parent as? NamespacedNode)?.getNamespacePrefixes(namespace) ?: emptySet()
    return if (invertedNamespaces.containsKey(namespace)) {
        result + (invertedNamespaces[namespace]?.plus(":") ?: "")
    } else {
        result
    }
}

private fun NamespacedNode.getNames(name: String, namespace: String?): Set<String> {
    // An explicit namespace wins over the inherited override, and with neither the bare name is
    // the only candidate.
    val resolvedNamespace = namespace ?: activeNamespaceOverride
    return if (resolvedNamespace != null) {
        // With the prefixes {"a:", ""}, name x yields {"a:x", "x"}; a namespace with no declared
        // prefix yields an empty set, so nothing matches.
        getNamespacePrefixes(resolvedNamespace).map { "$it$name" }.toSet()
    } else {
        setOf(name)
    }
}

// --- Public Traversal Extensions ---

/**
 * Filters the direct child elements of this node.
 */
fun ContainerNode.filterChildren(name: String, namespace: String? = null): List<Element> {
    return elements.filter { it.isNamed(name, namespace) }
}

/**
 * Returns the first direct child matching the name/namespace, or null.
 */
fun ContainerNode.firstChildOrNull(name: String, namespace: String? = null): Element? {
    return filterChildren(name, namespace).firstOrNull()
}

/**
 * Returns the first direct child matching the name/namespace, or throws.
 */
fun ContainerNode.firstChild(name: String, namespace: String? = null): Element {
    return firstChildOrNull(name, namespace)
        ?: throw XmlParsingException("No child found with name <$name>", null, this)
}

/**
 * Handles matching including the '*' wildcard for namespaces.
 */
fun ContainerNode.isNamed(name: String, namespace: String? = null): Boolean {
    // The wildcard ignores declarations and compares only the text after the last colon, so
    // "ns:item" and "item" both match item.
    return if (namespace == "*") {
        this.name.split(":").last() == name
    } else {
        getNames(name, namespace).contains(this.name)
    }
}

/**
 * Recursive filter for descendant elements.
 */
fun ContainerNode.filterDescendants(name: String, namespace: String? = null): List<Element> {
    // Works in pre-order, placing each match before its own matching descendants, so results
    // follow document order; the whole subtree is visited even when only the first result is used.
    return elements.flatMap {
        (if (it.isNamed(name, namespace)) listOf(it) else emptyList()) +
                it.filterDescendants(name, namespace)
    }
}

/**
 * Returns the first descendant matching the name/namespace, or null.
 */
fun ContainerNode.firstDescendantOrNull(name: String, namespace: String? = null): Element? {
    return filterDescendants(name, namespace).firstOrNull()
}

/**
 * Returns the first descendant matching the name/namespace, or throws.
 */
fun ContainerNode.firstDescendant(name: String, namespace: String? = null): Element {
    return firstDescendantOrNull(name, namespace)
        ?: throw XmlParsingException("No descendant found with name <$name>", null, this)
}

/**
 * Returns this node if it matches the name/namespace, followed by all matching descendants.
 */
fun ContainerNode.filterBaseElements(name: String, namespace: String? = null): List<ContainerNode> {
    // The receiver comes first when it matches, followed by the matching descendants in
    // filterDescendants order.
    return sequence {
        if (isNamed(name, namespace)) yield(this@filterBaseElements)

        val next = filterDescendants(name, namespace)
        yieldAll(next)
    }.toList()
}
