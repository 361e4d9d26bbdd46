/*
 * Turns XML into objects through SAX callbacks and reflection. An element named List (any case) or
 * with a class attribute opens a new object, pushed onto tmps while its tag goes onto classTag. A
 * leaf element's text is converted to the type of the top object's field with that element's name.
 * When an opening tag closes, its object is popped into its parent, and the root stays for
 * getObject.
 */
package com.teldatro.utils

import java.util.LinkedList

import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * XmlHandler:解析XML
 */

class XmlHandler : DefaultHandler() {
    private val tmps: MutableList<Any>? = LinkedList()//List<>是解析到的一个listBean的集合，装有多个listBean
    private val classTag: MutableList<String> = LinkedList()//查看到了哪一个listBean字段
    /**
     * Last started element; for a leaf it names the field its text goes to.
     */
    private var elementTag: String? = null
    private val buffer = StringBuffer()

    fun getObject(): Any? {
        return tmps?.firstOrNull()
    }


    @Throws(SAXException::class)
    override fun startDocument() {
        super.startDocument()
    }

    /**
     * Clearing buffer keeps only text after the last start tag. If the class cannot be built,
     * nothing is pushed, so this element's fields and children go to the enclosing object.
     */
    @Throws(SAXException::class)
    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        elementTag = qName
        buffer.setLength(0)
        if (qName.equals("List", ignoreCase = true)) {
            //[0]放的是model类
            tmps!!.add(ArrayList<Any>())
            classTag.add(qName)
        } else {
            val className = attributes.getValue("class")//得到具体的值
            if (className != null) {
                try {
                    val obj = Class.forName(className).newInstance()
                    tmps!!.add(obj!!)
                    classTag.add(qName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * For an int or Integer field, text "42" becomes 42. Other types match by simple name ignoring
     * case, so Double or Long match too. Unlisted types give null and leave the field unset. Parse
     * errors here are not caught.
     */
    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        if (buffer.isNotBlank()) {
            var retVal: Any? = buffer.toString()
            //获取当前正在解析的参数
            val fields = tmps!![tmps.size - 1].javaClass.declaredFields
            for (f in fields) {
                if (f.name == elementTag) {
                    f.isAccessible = true
                    val type = f.type
                    if (type.simpleName == "int" || type.simpleName == "Integer") {
                        retVal = buffer.toString().toInt()
                    } else if (type.simpleName.equals("String", ignoreCase = true)) {
                        retVal = buffer.toString()
                    } else if (type.simpleName.equals("double", ignoreCase = true)) {
                        retVal = java.lang.Double.parseDouble(buffer.toString())
                    } else if (type.simpleName.equals("boolean", ignoreCase = true)) {
                        retVal = java.lang.Boolean.parseBoolean(buffer.toString())
                    } else if (type.simpleName.equals("long", ignoreCase = true)) {
                        retVal = java.lang.Long.parseLong(buffer.toString())
                    } else if (type.simpleName.equals("Date", ignoreCase = true)) {
                        retVal = DateFormatUtil.toTime(buffer.toString())
                    } else if (type.simpleName.equals("float", ignoreCase = true)) {
                        retVal = java.lang.Float.parseFloat(buffer.toString())
                    } else if (type.simpleName.equals("byte", ignoreCase = true)) {
                        retVal = java.lang.Byte.parseByte(buffer.toString())
                    } else {
                        retVal = null
                    }


                    if (retVal != null) {
                        try {
                            f.set(tmps[tmps.size - 1], retVal)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    break
                }
            }
            buffer.delete(0, buffer.length)
        }
        // A closing tag matching the top opening tag completes that object; size > 1 keeps the
        // root.
        if (classTag.get(classTag.size - 1) == qName) {
            if (tmps!!.size > 1) {
                val parentFields = tmps[tmps.size - 2].javaClass.declaredFields
                val child = tmps[tmps.size - 1]
                // A parent list gets children appended in document order; any other parent gets
                // the child in its field named after the tag.
                if (tmps[tmps.size - 2] is List<*>) {
                    (tmps[tmps.size - 2] as MutableList<Any>).add(child)
                } else {
                    for (f in parentFields) {
                        if (f.name == qName) {
                            f.isAccessible = true
                            try {
                                f.set(tmps[tmps.size - 2], child)
                                break
                            } catch (e: Exception) {

                                e.printStackTrace()
                            }

                        }
                    }
                }
                tmps.removeAt(tmps.size - 1)
                classTag.removeAt(classTag.size - 1)
            }
        }
    }

    @Throws(SAXException::class)
    override fun characters(ch: CharArray, start: Int, length: Int) {
        buffer.append(String(ch, start, length))
    }


}
