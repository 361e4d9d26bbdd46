/*
 * Converts between Java objects and XML text, and re-indents XML for display. objectToXml walks an
 * object's declared fields through reflection, reading each one with its public getter and
 * recursing into nested objects and lists, so the output mirrors the object graph. xmlToObject
 * runs a SAX parse that feeds an XmlHandler and returns whatever that handler has built. format
 * works on text alone, with no parser.
 */
package com.teldatro.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.Date
import java.util.Locale
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

object XmlUtil {

    /**
     * 将xml转化为对象
     */
    fun xmlToObject(xml: String?): Any? {
        // Blank input, including the literal text "null", is rejected with NullPointerException
        // before any parsing starts.
        if (xml == null || xml == "null" || xml == "") {
            throw NullPointerException("xml is null")
        }
        val factory = SAXParserFactory.newInstance()
        val handler = XmlHandler()
        try {
            val parser = factory.newSAXParser()
            val reader = parser.xmlReader
            // 不加载外部实体
            runCatching { reader.setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
            reader.contentHandler = handler
            reader.parse(InputSource(StringReader(xml)))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return handler.getObject()
    }

    /**
     * 对象转xml
     */
    fun objectToXml(obj: Any?): String {
        if (obj == null) {
            throw NullPointerException("object is null")
        }
        val xmlBuffer = StringBuffer("<?xml version='1.0' encoding='UTF-8'?>")
        // A top-level List becomes a List element holding one child per item, each tagged with
        // that item's simple class name.
        if (obj is List<*>) {
            xmlBuffer.append("<List>")
            for (o in obj) {
                addObjectToBuffer(xmlBuffer, o, null)
            }
            xmlBuffer.append("</List>")
        } else {
            addObjectToBuffer(xmlBuffer, obj, null)
        }
        return xmlBuffer.toString()
    }

    /**
     * 格式化Xml
     */
    fun format(xml: String): String {
        /**
         * 去掉多余空格和空行
         */
        var xml = xml
        xml.trim { it <= ' ' }
        // Repeats until no double space is left, so a run such as four spaces shrinks to one over
        // several passes.
        while (xml.contains("  ")) {
            xml = xml.replace("  ".toRegex(), " ")
        }
        xml = xml.replace("\r".toRegex(), "")
        xml = xml.replace("\n".toRegex(), "")
        xml = xml.replace("\t".toRegex(), "")// 去掉换行，空格
        xml = xml.replace("> <".toRegex(), "><")
        xml = xml.replace("> ".toRegex(), ">")
        xml = xml.replace(" <".toRegex(), "<")

        // Puts every tag on its own line so that the loop below can indent line by line.
        xml = xml.replace("><".toRegex(), ">\n<")

        val lr = BufferedReader(StringReader(xml))
        val b = StringWriter()

        var line: String?
        var spaceNumber = ""
        try {
            while (true) {
                line = lr.readLine()
                if (line != null) {
                    // Lines that are a declaration, a self-closing tag, or an element opened and
                    // closed on one line are written at the current depth without changing it. For
                    // "<a><b>x</b></a>", "<a>" is written and the indent grows, "<b>x</b>" is
                    // written indented by two, and "</a>" brings the indent back to zero.
                    if (!line.startsWith("<?") && !line.endsWith("/>") && (line.startsWith("</") || !line.contains("</"))) {
                        if (line.startsWith("</")) {
                            if (spaceNumber.length > 1) {
                                spaceNumber = spaceNumber.substring(0, spaceNumber.length - 2)
                            }
                            val format = "$spaceNumber$line\n"
                            b.write(format)
                        } else {
                            // An empty line writes nothing but still deepens the indent.
                            if (line == "") {
                                spaceNumber += "  "
                            } else {
                                val format = "$spaceNumber$line\n"
                                b.write(format)
                                spaceNumber += "  "
                            }
                        }
                    } else {
                        val format = "$spaceNumber$line\n"
                        b.write(format)

                    }
                } else {
                    break
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return b.toString().trim { it <= ' ' }
    }


    /**
     * Emits one element per object. The element is named after the field that holds the object, or
     * after its simple class name at top level, and a class attribute carries the fully qualified
     * name.
     */
    private fun addObjectToBuffer(xmlBuffer: StringBuffer, obj: Any?, fieldNameLast: String?) {
        val classnameSimple = obj?.javaClass?.simpleName
        if (fieldNameLast == null) {
            xmlBuffer.append("<").append(classnameSimple).append(" class='")
                    .append(obj?.javaClass?.name).append("'>")
        } else {
            xmlBuffer.append("<").append(fieldNameLast).append(" class='")
                    .append(obj?.javaClass?.name).append("'>")
        }
        // Only fields declared on the object's own class are listed, so inherited fields are not
        // written.
        val fields = obj?.javaClass?.declaredFields
        if (fields != null) {
            for (i in fields.indices) {
                val fieldname = fields[i].name
                var m: Method? = null
                try {
                    // For field "name" this looks up public getName(), then isName() as a
                    // fallback. A field with neither accessor ends with a null value and is
                    // written as an empty element.
                    m = obj.javaClass.getMethod("get" + fieldname.substring(0, 1).uppercase(Locale.getDefault()) + fieldname.substring(1))
                } catch (e: Exception) {
                    try {
                        m = obj.javaClass.getMethod("is" + fieldname.substring(0, 1).uppercase(Locale.getDefault()) + fieldname.substring(1))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                }

                var fieldvalue: Any? = null
                try {
                    if (m != null) {
                        fieldvalue = m.invoke(obj)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                /*字段值为空时写入空标签*/if (fieldvalue == null) {
                    xmlBuffer.append("<").append(fieldname).append(">")
                    xmlBuffer.append("</").append(fieldname).append(">")
                } else if (fieldvalue is Date) {
                    /*处理Date*/
                    xmlBuffer.append("<").append(fieldname).append(">")
                    xmlBuffer.append(DateFormatUtil.toTimeFormat(fieldvalue)).append("</").append(fieldname).append(">")
                } else if (fieldvalue is Int || fieldvalue is Double || fieldvalue is Long || fieldvalue is Boolean
                        || fieldvalue is String || fieldvalue is Byte || fieldvalue is Float) {
                    /*处理基本类型*/
                    xmlBuffer.append("<").append(fieldname).append(">")
                    xmlBuffer.append(escapeXml(fieldvalue.toString())).append("</").append(fieldname).append(">")
                } else if (fieldvalue is List<*>) {
                    /*处理List*/
                    addListToBuffer(xmlBuffer, fieldvalue, fieldname)
                } else {
                    /*处理Object*/
                    addObjectToBuffer(xmlBuffer, fieldvalue, fieldname)
                }
            }
        }
        if (fieldNameLast == null) {
            xmlBuffer.append("</").append(classnameSimple).append(">")
        } else {
            xmlBuffer.append("</").append(fieldNameLast).append(">")
        }
    }

    /**
     * Wraps the list in an element named after the field and writes each item as a full object
     * element named after its class.
     */
    private fun addListToBuffer(xmlBuffer: StringBuffer, fieldvalue: Any, fieldName: String?) {
        if (fieldName == null) {
            val enumClassname = fieldvalue.javaClass.simpleName
            xmlBuffer.append("<").append(enumClassname).append(" class='")
                    .append(fieldvalue.javaClass.name).append("'>")
        } else {
            xmlBuffer.append("<").append(fieldName).append(" class='")
                    .append(fieldvalue.javaClass.name).append("'>")
        }
        val objlist = fieldvalue as List<*>
        for (obj in objlist) {
            addObjectToBuffer(xmlBuffer, obj, null)
        }
        xmlBuffer.append("</").append(fieldName).append(">")
    }

    /**
     * Replaces & first, so the ampersands introduced by &lt; and &gt; are not escaped a second
     * time.
     */
    private fun escapeXml(text: String): String =
            text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
