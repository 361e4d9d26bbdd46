/*
 * Gson adapter that reads loosely typed JSON booleans and writes them back as plain JSON booleans
 * or null.
 */
package com.teldatro.common.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean?>() {
    companion object {
        fun toBoolean(name: String): Boolean {
            // The string is false only when empty, "0", or any casing of "false"; anything else is
            // true. Examples: "yes" gives true, "FALSE" gives false, "2" gives true.
            return name.isNotEmpty() && ("true".equals(name, ignoreCase = true) || (name != "0" && !"false".equals(name, ignoreCase = true)))
        }
    }

    override  fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value)
    }

    override fun read(`in`: JsonReader): Boolean? {
        val peek = `in`.peek()
        when(peek){
            JsonToken.BOOLEAN ->{
                return `in`.nextBoolean();
            }
            JsonToken.NULL ->{
                `in`.nextNull()
                return null
            }
            JsonToken.NUMBER ->{
                // Any nonzero integer maps to true, so 2 gives true and 0 gives false.
                return `in`.nextInt() != 0;
            }
            JsonToken.STRING ->{
                return toBoolean(`in`.nextString());
            }
            else -> {}
        }
        // Objects, arrays and other tokens end up here and fail the parse.
        throw JsonParseException("Expected BOOLEAN or NUMBER but was " + peek);
    }
}
