// Stand-in for the SDK maker's rxbase exceptions (not served by any registry).
package com.obrinex.rxbase.exceptions

open class EcoRuntimeException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** A config or response field that could not be read: the field, the class reading it, the cause. */
class EcoParametersParsingException @JvmOverloads constructor(
    val field: String?, val className: String? = null, cause: Throwable? = null
) : EcoRuntimeException("Can't parse $field" + (className?.let { " in $it" } ?: ""), cause)

class UnexpectedEcoException(message: String?) : EcoRuntimeException(message)
