/*
 * Checks the XML parser on a prefixed document and on a malformed one. The prefixed document holds
 * an entity, a comment and a CDATA section. Setting the root's default-namespace override lets
 * lookups by local name find the prefixed elements. Entities are decoded, while comments and CDATA
 * stay as their own nodes. A mismatched close tag must raise XmlParsingException.
 */
package com.ibm.health.common.xml

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmlParserTest {
    private val xml = """<?xml version="1.0"?>
        <v:Daten xmlns:v="urn:test:v1"><v:Person><v:Name>A &amp; B</v:Name><!--c--><v:Ort><![CDATA[<x>]]></v:Ort></v:Person></v:Daten>
    """.trimIndent().encodeToByteArray()

    @Test
    fun parsesAndResolvesTheDefaultNamespaceOverride() {
        val root = xml.parseXml()
        // Without this override, the unprefixed name "Person" would not refer to the urn:test:v1
        // namespace the v: elements are in.
        root.overrideDefaultNamespace = "urn:test:v1"
        val person = root.element.firstChild("Person")
        // &amp; is decoded to a plain ampersand.
        assertEquals("A & B", person.getRawChildText("Name"))
        // The CDATA content stays literal text inside one CDataSection node instead of being
        // parsed as an element.
        assertEquals(listOf(CDataSection("<x>")), person.firstChild("Ort").nodes)
        // The comment is kept as its own node at index 1, between Name and Ort.
        assertEquals(Comment("c"), person.nodes[1])
    }

    @Test(expected = XmlParsingException::class)
    fun unclosedElementFails() {
        "<a><b></a>".encodeToByteArray().parseXml()
    }
}
