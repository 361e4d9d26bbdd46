package com.teldatro.widget.textinput

/** Hears the value of a NumberInputTextView after each change, with the maximum it allows. */
interface NumberChangeListener {
    fun onNumberChange(number: Float, maxValue: Float)
}
