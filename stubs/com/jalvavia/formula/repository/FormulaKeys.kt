/*
 * Stand-ins for the formula key material (FormulaKeys1..6), which this part of the program does
 * not hold. They hold no key parts, so the only key that would pass the check is the native
 * stand-in's secret, which is never shown.
 */
package com.jalvavia.formula.repository

import com.jalvavia.deviceutil.DeviceUtilNative
import com.jalvavia.utils.device.DeviceCipher

open class FormulaKeyParts {
    val deviceUtil = DeviceUtilNative()
    val hashKey = ""
    val fd1Key = ""
    val fd2Key = ""
    val fd3Key = ""
    val fd4Key = ""
    fun part1() = ""
    fun part2() = ""
    fun part3() = ""
    fun part4() = ""
    /** A value in the encrypted form the code reads it in (under these empty keys). */
    fun decode(text: String): ByteArray = DeviceCipher.encrypt(text, "")

    /** The characters of text at the given positions that it has. */
    fun select(text: String, positions: IntArray) = positions.filter { it < text.length }.map { text[it] }.joinToString("")
}

object FormulaKeys1 : FormulaKeyParts()
object FormulaKeys2 : FormulaKeyParts()
object FormulaKeys3 : FormulaKeyParts()
object FormulaKeys4 : FormulaKeyParts()
object FormulaKeys5 : FormulaKeyParts()
object FormulaKeys6 : FormulaKeyParts()

object FormulaRepository2 {
    @JvmField
    val encryptionKey = ""
}
